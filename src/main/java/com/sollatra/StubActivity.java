/*
 * Creates a React activity for the sollatra_stub component and finishes it within its own
 * onCreate, so it ends as soon as it has been created.
 */
package com.sollatra;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;

public final class StubActivity extends ReactActivity {
    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new DefaultReactActivityDelegate(this, this.getMainComponentName(), DefaultNewArchitectureEntryPoint.getFabricEnabled());
    }

    protected String getMainComponentName() {
        // A different component name from MainActivity's sollatra.
        return "sollatra_stub";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first so the React delegate is set up before finish is requested,
        // and the activity then closes through its normal lifecycle.
        super.onCreate(savedInstanceState);
        // Closes itself right after being created
        this.finish();
    }
}
