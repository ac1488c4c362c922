// Stand-in for React Native's ReactActivity, without AppCompat or JavaScript.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
    private ReactActivityDelegate delegate;

    protected abstract ReactActivityDelegate createReactActivityDelegate();

    public ReactActivityDelegate getReactActivityDelegate() {
        return this.delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, so it is null before that; React Native's ReactActivity creates it in
        // its constructor.
        this.delegate = this.createReactActivityDelegate();
        ((ReactApplication) this.getApplication()).getReactNativeHost().getCurrentReactContext().onHostResume(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((ReactApplication) this.getApplication()).getReactNativeHost().getCurrentReactContext().onActivityResult(this, requestCode, resultCode, data);
    }
}
