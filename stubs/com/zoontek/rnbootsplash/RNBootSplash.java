// Stand-in for react-native-bootsplash: sets the boot theme.
package com.zoontek.rnbootsplash;

import android.app.Activity;

public final class RNBootSplash {
    public static void init(Activity activity, int themeResId) {
        activity.setTheme(themeResId);
    }
}
