/*
 * Hosts the React Native component registered as sollatra. Its delegate turns Fabric on or off
 * according to the default new-architecture entry point, and the boot splash theme is installed
 * before the activity's own creation runs.
 */
package com.sollatra;

import app.SplashResources;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.zoontek.rnbootsplash.RNBootSplash;

public final class MainActivity extends ReactActivity {
    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new DefaultReactActivityDelegate(this, this.getMainComponentName(), DefaultNewArchitectureEntryPoint.getFabricEnabled());
    }

    /**
     * createReactActivityDelegate reads this name, so it must match the component name the
     * JavaScript bundle registers.
     */
    protected String getMainComponentName() {
        return "sollatra";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Splash screen is set up before the activity is created
        RNBootSplash.init(this, SplashResources.theme);
        // Saved instance state is not passed on
        super.onCreate(null);
    }
}
