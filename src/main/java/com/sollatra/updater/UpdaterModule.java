/*
 * Exposes an AppUpdater to JavaScript as the native module UpdaterModule. One method queries
 * update info and another starts an update on the current activity. requestUpdateInfo hands its
 * promise to the updater, while startUpdate resolves it with the updater's return value; thrown
 * exceptions and a missing updater or activity become rejections. An inner listener is registered
 * in the constructor, removed in invalidate and forwards activity results to the same updater.
 * invalidate clears the updater, after which both calls reject with Missing updater and activity
 * results are dropped.
 */
package com.sollatra.updater;

import updater.AppUpdater;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class UpdaterModule extends ReactContextBaseJavaModule {
    private AppUpdater updater;
    private final UpdaterActivityListener activityEventListener;

    @Override
    public String getName() {
        return "UpdaterModule";
    }

    public UpdaterModule(ReactApplicationContext context) {
        super(context);
        this.updater = new AppUpdater(context);
        this.activityEventListener = new UpdaterActivityListener();
        context.addActivityEventListener(activityEventListener);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        this.getReactApplicationContext().removeActivityEventListener(this.activityEventListener);
        this.updater = null;
    }

    @ReactMethod
    public final void requestUpdateInfo(Promise promise) {
        // The field is read once into a local, so an invalidate that nulls it cannot slip in
        // between the check and the call.
        AppUpdater updater = this.updater;
        if (updater != null) {
            try {
                updater.requestUpdateInfo(promise);
            } catch (Exception exception) {
                promise.reject(null, exception);
            }
        } else {
            promise.reject(null, "Missing updater");
        }
    }

    @ReactMethod
    public final void startUpdate(boolean isForce, Promise promise) {
        // The activity is checked before the updater, so when neither is present the rejection
        // says Missing activity.
        Activity currentActivity = this.getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(null, "Missing activity");
            return;
        }
        AppUpdater updater = this.updater;
        if (updater != null) {
            try {
                promise.resolve(updater.startUpdate(isForce, currentActivity));
            } catch (Exception exception) {
                promise.reject(null, exception);
            }
        } else {
            promise.reject(null, "Missing updater");
        }
    }

    private final class UpdaterActivityListener extends BaseActivityEventListener {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            if (activity != null) {
                AppUpdater updater = UpdaterModule.this.updater;
                if (updater != null) {
                    updater.onActivityResult(activity, requestCode, resultCode);
                }
            }
        }
    }
}
