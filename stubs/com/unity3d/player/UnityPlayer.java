// Stand-in for Unity's engine player (not rebuilt): holds the current activity and logs what is sent to the game.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    public static Activity currentActivity;

    /**
     * This stub only logs the call, unlike Unity's UnitySendMessage, which delivers the message to
     * the named GameObject in the running scene.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
