// Stand-in for React Native's DefaultReactHost.
package com.facebook.react.defaults;

import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;

public final class DefaultReactHost {
    public static ReactHost getDefaultReactHost(Context context, ReactNativeHost reactNativeHost) {
        // Context argument ignored; just forwards to reactNativeHost.
        return reactNativeHost::getCurrentReactContext;
    }
}
