package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/** Stand-in for the Unity engine's player: a plain view, and a UnitySendMessage that logs what it is sent. */
public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String obj, String method, String message) {
        Log.d("UnityPlayer", "UnitySendMessage " + obj + "." + method + ": " + message);
    }
}
