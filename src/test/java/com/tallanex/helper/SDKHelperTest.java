/*
 * Robolectric tests of SDKHelper and app start-up. Each test that needs an activity launches the
 * one the manifest names as launcher, whose onCreate passes itself to SDKHelper.init, and then
 * calls SDKHelper's static methods. The effects are checked through Robolectric shadows: requested
 * permissions, dialogs and toasts, plus log lines searched with logged.
 */
package com.tallanex.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {
    /**
     * Short names for the two permissions; the order PHONE then STORAGE is the order initAD is
     * expected to request them in.
     */
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Starts the manifest's launcher activity, as the device does. */
    private UnityPlayerActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Needs a launcher entry in the manifest; if its class is not a UnityPlayerActivity,
        // asSubclass throws ClassCastException.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create and resume, so SDKHelper.init has run before
        // the test uses SDKHelper.
        return Robolectric.buildActivity(launcher.asSubclass(UnityPlayerActivity.class), intent)
                .setup().get();
    }

    /**
     * Matches by substring, so "initSdk " plus an app id counts as a hit for the app id alone.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void appStartInitialisesUnionSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Passes only if VivoUnionSDK.initSdk was called with Global.appid while the application
        // was created.
        assertTrue(logged("VivoUnionSDK", Global.appid));
    }

    @Test
    public void mainScreenShowsUnityPlayer() throws Exception {
        UnityPlayerActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 of the content frame is the view given to setContentView in onCreate.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void initAdRequestsOnlyMissingPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UnityPlayerActivity activity = launch();
        // With neither permission granted, both are expected in a single request with code 1024.
        SDKHelper.initAD();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{PHONE, STORAGE}, request.requestedPermissions);
        assertEquals(1024, request.requestCode);

        // Grants are held by the application shadow, so they carry over to the next launch, while
        // the new activity starts with no recorded request.
        shadowOf(app).grantPermissions(PHONE);
        activity = launch();
        SDKHelper.initAD();
        assertArrayEquals(new String[]{STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(STORAGE);
        activity = launch();
        SDKHelper.initAD();
        // With both permissions granted, no request is made and the expected log line appears
        // instead.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(logged(Global.TAG, "checkPermission -------------------> 3"));
    }

    @Test
    public void exitGameShowsDialogAndCancelKeepsRunning() throws Exception {
        UnityPlayerActivity activity = launch();
        SDKHelper.exitGame();
        // Runs tasks queued on the main looper, so a dialog shown from a posted task is in place
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // The negative button is the one that should leave the game running: the dialog closes and
        // the activity is not finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void versionComesFromManifest() throws Exception {
        launch();
        assertEquals("1", SDKHelper.getVersionCode());
        assertEquals("1.0", SDKHelper.getVersionName());
    }

    @Test
    public void showToastIsLongAndCentresOnlyForOne() throws Exception {
        UnityPlayerActivity activity = launch();
        SDKHelper.showToast("hello", 1);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals(Gravity.CENTER, toast.getGravity());

        SDKHelper.showToast("again", 0);
        // The default gravity comes from a fresh toast, so the test does not hard-code the
        // platform value.
        int defaultGravity = Toast.makeText(activity, "", Toast.LENGTH_SHORT).getGravity();
        assertEquals(defaultGravity, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void callUnityReachesThePlayer() {
        assertTrue(SDKHelper.callUnity("GameManager", "OnAd", "done"));
        // The player logs "UnitySendMessage GameManager.OnAd: done", so this substring check
        // confirms all three arguments arrived in order.
        assertTrue(logged("UnityPlayer", "GameManager.OnAd: done"));
    }
}
