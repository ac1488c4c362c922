/*
 * Robolectric tests of the app's startup wiring and the updater bridge. They take the app's
 * MainApplication, look up UpdaterModule by name through its ReactNativeHost, and check the host
 * flags, the launcher activity and its theme, the self-finishing stub activity, and the reject,
 * resolve and finish paths of updates. The update test swaps in a FakeAppUpdateManager, so no Play
 * Store is needed.
 */
package updater;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Promise;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallException;
import com.sollatra.*;
import com.sollatra.updater.UpdaterModule;
import java.lang.reflect.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final ReactNativeHost host = app.getReactNativeHost();
    private final UpdaterModule module = (UpdaterModule) host.getNativeModule("UpdaterModule");
    private final Promise promise = mock(Promise.class);

    /**
     * Looks the method up on the host's concrete class, because getDeclaredMethod ignores
     * inherited methods, and opens it so that non-public methods can be invoked.
     */
    private Object call(String name) throws Exception {
        Method method = host.getClass().getDeclaredMethod(name);
        method.setAccessible(true);
        return method.invoke(host);
    }

    @Test
    public void hostHasHermesWithoutNewArchitecture() throws Exception {
        assertEquals(true, call("isHermesEnabled"));
        assertEquals(false, call("isNewArchEnabled"));
    }

    @Test
    public void launcherShowsMainComponentUnderBootTheme() {
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage("com.sollatra").getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("sollatra", activity.getReactActivityDelegate().getMainComponentName());
        assertEquals(R.style.BootTheme, (int) shadowOf(activity).callGetThemeResId());
        assertSame(activity, host.getCurrentReactContext().getCurrentActivity());
    }

    @Test
    public void stubActivityFinishesItself() {
        StubActivity activity = Robolectric.buildActivity(StubActivity.class).setup().get();
        assertEquals("sollatra_stub", activity.getReactActivityDelegate().getMainComponentName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reactHostSharesTheContext() {
        assertSame(host.getCurrentReactContext(), app.getReactHost().getCurrentReactContext());
    }

    @Test
    public void withoutPlayStoreInfoRequestRejects() {
        module.requestUpdateInfo(promise);
        // Task listeners run on the main looper, and draining it delivers the failure before the
        // verify.
        shadowOf(getMainLooper()).idle();
        verify(promise).reject(isNull(), any(InstallException.class));
    }

    @Test
    public void withoutActivityOrAfterInvalidateCallsReject() {
        module.startUpdate(true, promise);
        // No activity has been created in this test, so startUpdate rejects before it reaches the
        // updater.
        verify(promise).reject(null, "Missing activity");
        module.invalidate();
        // After invalidate the module has no updater, so even the info request rejects.
        module.requestUpdateInfo(promise);
        verify(promise).reject(null, "Missing updater");
    }

    @Test
    public void onlyDeclinedForcedUpdateFinishesActivity() throws Exception {
        FakeAppUpdateManager store = new FakeAppUpdateManager(app);
        // Version code 7 is offered, which makes the availability UPDATE_AVAILABLE (2) once the
        // info is fetched.
        store.setUpdateAvailable(7);
        Field updater = UpdaterModule.class.getDeclaredField("updater");
        updater.setAccessible(true);
        // Replaces the module's private updater so that every flow runs against the fake store.
        updater.set(module, new AppUpdater(store));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No info has been requested yet, so the cached info is null and startUpdate resolves
        // false.
        module.startUpdate(false, promise);
        verify(promise).resolve(false);
        module.requestUpdateInfo(promise);
        shadowOf(getMainLooper()).idle();
        verify(promise).resolve(2); // UPDATE_AVAILABLE
        module.startUpdate(false, promise);
        // A resultCode of 0 is RESULT_CANCELED, and a declined flexible flow must leave the
        // activity open.
        shadowOf(activity).callOnActivityResult(AppUpdater.REQUEST_CODE, 0, null);
        assertFalse(activity.isFinishing());
        module.startUpdate(true, promise);
        // The flexible start and the forced start both resolved true because cached info now
        // exists.
        verify(promise, times(2)).resolve(true);
        shadowOf(activity).callOnActivityResult(AppUpdater.REQUEST_CODE, 0, null);
        assertTrue(activity.isFinishing());
    }
}
