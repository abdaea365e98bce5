/*
 * Runs once per process when Android creates the application object, logging Global.appid and
 * passing it to VivoUnionSDK.initSdk before any activity starts.
 */
package com.tallanex.helper;

import android.app.Application;
import android.util.Log;

import com.vivo.unionsdk.open.VivoUnionSDK;

/** Initializes the Vivo union SDK at application startup. */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(Global.TAG, "VivoUnionSDK.initSdk  Global.appid\u3000-----------> " + Global.appid);
        VivoUnionSDK.initSdk(this, Global.appid, false);
    }
}
