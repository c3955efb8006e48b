// Stand-in for Unity's player activity (not rebuilt): makes itself the current activity, as the engine does.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub only records itself, unlike Unity's activity, which also creates and shows a
        // UnityPlayer that runs the engine.
        UnityPlayer.currentActivity = this;
    }
}
