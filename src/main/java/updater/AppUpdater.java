/*
 * Wraps the Play Core in-app update API: requestUpdateInfo caches the latest AppUpdateInfo and
 * resolves its availability code, startUpdate launches a flow from that cache, and
 * onActivityResult finishes the activity when a forced flow returns anything but RESULT_OK. A
 * successful requestUpdateInfo must come before startUpdate.
 */
package updater;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.facebook.react.bridge.Promise;
import com.google.android.play.core.appupdate.*;
import com.google.android.play.core.install.model.AppUpdateType;

public final class AppUpdater {
    static final int REQUEST_CODE = 1201;
    private final AppUpdateManager manager;
    private AppUpdateInfo info;
    private boolean isForce;

    public AppUpdater(Context context) {
        this(AppUpdateManagerFactory.create(context));
    }

    AppUpdater(AppUpdateManager manager) {
        this.manager = manager;
    }

    public void requestUpdateInfo(Promise promise) {
        this.manager.getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    this.info = info;
                    promise.resolve(info.updateAvailability());
                })
                .addOnFailureListener(exception -> promise.reject(null, exception));
    }

    public boolean startUpdate(boolean isForce, Activity activity) throws IntentSender.SendIntentException {
        // No info has been fetched yet, so nothing is launched and the caller gets false.
        if (this.info == null) {
            return false;
        }
        this.isForce = isForce;
        AppUpdateOptions options = AppUpdateOptions.defaultOptions(isForce ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE);
        return this.manager.startUpdateFlowForResult(this.info, activity, options, REQUEST_CODE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode) {
        // Only forced (immediate) flows close the app; a declined flexible update leaves it
        // running.
        if (requestCode == REQUEST_CODE && this.isForce && resultCode != Activity.RESULT_OK) {
            activity.finish();
        }
    }
}
