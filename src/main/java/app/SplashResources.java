/*
 * Exposes the boot theme style id as a static constant.
 */
package app;

import com.sollatra.R;

public final class SplashResources {
    public static final int theme = R.style.BootTheme;
}
