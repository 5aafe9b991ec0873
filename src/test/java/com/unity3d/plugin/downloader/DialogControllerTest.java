/*
 * Robolectric tests of DialogController: starting the activities publishes them, init keeps the
 * first context, both message methods show a fixed non-cancelable "Notice" dialog whose OK button
 * finishes the downloader, and ExitApp finishes both activities. Every test drives activities
 * through Robolectric's lifecycle, and the shared contexts are wiped before each one so that no
 * test sees another's activity.
 */
package com.unity3d.plugin.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;

import java.lang.reflect.Field;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogControllerTest {
    private final DialogController controller = DialogController.getInstance();

    /**
     * The controller is a process-wide singleton that keeps its first context, so without clearing
     * its private appContext by reflection here, a later test would still see an earlier test's
     * activity; renaming that field makes every test fail in this method.
     */
    @Before
    public void forgetContexts() throws Exception {
        Field appContext = DialogController.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(controller, null);
        NetworkCheckActivity.mContext = null;
    }

    /**
     * setup() runs create, start and resume, so onCreate has already published the activity when
     * this returns.
     */
    private static <T extends Activity> T start(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    @Test
    public void startHandsTheActivitiesOn() {
        assertSame(start(UnityDownloaderActivity.class), DialogController.get());
        assertSame(start(NetworkCheckActivity.class), NetworkCheckActivity.mContext);
    }

    @Test
    public void initKeepsTheFirstContext() {
        assertNull(DialogController.get());
        // The application is registered first, so the init call made by the downloader's onCreate
        // must leave it in place.
        controller.init(RuntimeEnvironment.getApplication());
        start(UnityDownloaderActivity.class);
        assertSame(RuntimeEnvironment.getApplication(), DialogController.get());
    }

    @Test
    public void alertMessageShowsAndExits() {
        Activity downloader = start(UnityDownloaderActivity.class);
        controller.ShowAlertMessage("No network connection.");
        assertDialogExits("No network connection.", downloader);
    }

    @Test
    public void errorMessageShowsTheCodeAndExits() {
        Activity downloader = start(UnityDownloaderActivity.class);
        controller.ShowErrorMessage(5);
        // The code follows a fixed sentence, a newline and "Error Code : ", so code 5 ends the
        // message with "5".
        assertDialogExits("The download failed for an unknown reason.\nError Code : 5", downloader);
    }

    @Test
    public void exitAppFinishesBothTasks() {
        Activity check = start(NetworkCheckActivity.class);
        Activity downloader = start(UnityDownloaderActivity.class);
        controller.ExitApp();
        assertTrue(check.isFinishing() && downloader.isFinishing());
    }

    private static void assertDialogExits(String message, Activity downloader) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        assertEquals("Notice", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        Button confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("OK", confirm.getText().toString());
        confirm.performClick();
        // The button's click reaches its listener through a message on the main looper, so idling
        // the looper runs it before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(downloader.isFinishing());
    }
}
