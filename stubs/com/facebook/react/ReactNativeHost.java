// Stand-in for React Native's ReactNativeHost, without JavaScript.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.*;

public abstract class ReactNativeHost {
    private final Application application;
    private final Map<String, NativeModule> modules = new HashMap<>();
    private ReactApplicationContext context;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract String getJSMainModuleName();

    protected abstract List<ReactPackage> getPackages();

    /**
     * Built synchronously on the first call with modules registered by name, unlike React Native,
     * whose instance manager sets up the context in the background.
     */
    public ReactApplicationContext getCurrentReactContext() {
        if (this.context == null) {
            this.context = new ReactApplicationContext(this.application);
            for (ReactPackage reactPackage : this.getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(this.context)) {
                    this.modules.put(module.getName(), module);
                }
            }
        }
        return this.context;
    }

    public NativeModule getNativeModule(String name) {
        this.getCurrentReactContext();
        return this.modules.get(name);
    }
}
