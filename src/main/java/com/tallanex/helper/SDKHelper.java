/*
 * Static bridge that Unity code calls to reach Android and Vivo SDK features through one stored
 * activity. init must run first, because each method that uses _unityActivity dereferences it,
 * including the permission check, exit, version lookups and toasts. initAD goes to initSdk either
 * directly or through checkPermission, depending on the OS level and which permissions are already
 * granted. callUnity sends strings back to Unity by reflection. Channel and ad flags are read from
 * Global rather than stored here.
 */
package com.tallanex.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Static helper methods bridging Unity and the Vivo SDK. */
public class SDKHelper {
    /**
     * Set only by init and null until then, so any earlier call that uses it fails.
     */
    private static Activity _unityActivity = null;

    public static void init(UnityPlayerActivity activity) {
        _unityActivity = activity;
    }

    /**
     * Looks up UnityPlayer.UnitySendMessage by reflection. It returns true only when the call
     * completes. A missing class or method, an access failure or an exception thrown inside the
     * target yields false instead of propagating.
     */
    static boolean callUnity(String obj, String method, String message) {
        try {
            Class<?> clazz = Class.forName("com.unity3d.player.UnityPlayer");
            Method m = clazz.getMethod("UnitySendMessage", String.class, String.class, String.class);
            // UnitySendMessage is static, so the receiver passed to invoke is ignored.
            m.invoke(clazz, obj, method, message);
            return true;
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        return false;
    }

    public static void initAD() throws Exception {
        // Above API 22 (Android 6.0 and later), dangerous permissions are granted at runtime, so
        // they are checked first. For example, API 22 skips the check and calls initSdk directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkPermission();
        } else
            initSdk();
    }

    private static void checkPermission() {
        Log.d(Global.TAG, "checkPermission -------------------> 1");
        List<String> permissions = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(_unityActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(_unityActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Only permissions not yet granted were collected. When both are already held,
        // initialization proceeds immediately.
        if (permissions.size() == 0) {
            Log.d(Global.TAG, "checkPermission -------------------> 3");
            initSdk();
        } else {
            String[] pArray = new String[permissions.size()];
            permissions.toArray(pArray);
            Log.d(Global.TAG, "checkPermission -------------------> 4");
            // initSdk is not called on this path. The grant result comes back later through the
            // activity's permission-result callback under request code 1024.
            ActivityCompat.requestPermissions(_unityActivity, pArray, 1024);
        }
        Log.d(Global.TAG, "checkPermission -------------------> 2");
    }

    public static void showInterstitial(String placeID) throws Exception {
    }

    public static void showBanner(String pid) {
    }

    public static void removeBannerAd() {
    }

    public static void initSdk() {
    }

    public static void exitGame() {
        // Posted to the UI thread so the SDK exit flow runs there whatever thread made the call.
        _unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(Global.TAG, "exitGame -------------------> 1");
                VivoUnionSDK.exit(_unityActivity, new VivoExitCallback() {
                    @Override
                    public void onExitConfirm() {
                        // On confirmation the activity is finished and the process terminated.
                        // Cancelling does nothing, so the game keeps running.
                        _unityActivity.finish();
                        System.exit(0);
                    }

                    @Override
                    public void onExitCancel() {

                    }
                });
                Log.d(Global.TAG, "exitGame -------------------> 2");
            }
        });
    }

    public static String getVersionCode() {
        String str = "";
        PackageManager manager = _unityActivity.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(_unityActivity.getPackageName(), 0);
            // Appending the int gives its decimal text, so a versionCode of 12 becomes "12". If
            // the package lookup fails, the empty string is returned.
            str += info.versionCode; //获取版本号（内部识别号）
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String getVersionName() {
        String str = "";
        PackageManager manager = _unityActivity.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(_unityActivity.getPackageName(), 0);
            // Returns whatever versionName the package declares, or the empty string if the lookup
            // fails.
            str = info.versionName; //获取版本名称
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static void showToast(String info, int length) {
        Toast toast = Toast.makeText(_unityActivity, info, Toast.LENGTH_LONG);
        // Only a length of 1 centers the toast. Any other value keeps the default position.
        if (1 == length) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    public static int getChannelId() {
        return Global.channelId;
    }

    public static boolean getAdEnable() {
        return Global.enableAd;
    }
}
