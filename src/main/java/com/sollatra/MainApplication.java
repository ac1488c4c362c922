/*
 * Supplies the process-wide React Native host: developer support is off, the bundle entry module
 * is index, Hermes is on, and the packages are the autolinked ones plus CustomPackage.
 * getReactHost wraps that same host through DefaultReactHost, and onCreate initialises SoLoader so
 * native libraries can be loaded once React starts.
 */
package com.sollatra;

import app.CustomPackage;

import android.app.Application;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactHost;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.soloader.SoLoader;

import java.util.List;

public final class MainApplication extends Application implements ReactApplication {
    private final ReactNativeHost reactNativeHost = new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, the bundle is loaded from the app rather than from a
            // development server.
            return false;
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }

        private final boolean hermesEnabled = true;

        @Override
        protected Boolean isHermesEnabled() {
            return this.hermesEnabled;
        }

        // Never assigned, so it keeps its default of false and isNewArchEnabled reports the old
        // architecture.
        private boolean newArchEnabled;

        @Override
        protected boolean isNewArchEnabled() {
            return this.newArchEnabled;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // The autolinked list is extended in place, with CustomPackage added last.
            List<ReactPackage> packages = new PackageList(this).getPackages();
            packages.add(new CustomPackage());
            return packages;
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return this.reactNativeHost;
    }

    @Override
    public ReactHost getReactHost() {
        return DefaultReactHost.getDefaultReactHost(this.getApplicationContext(), this.getReactNativeHost());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SoLoader.init(this, false);
    }
}
