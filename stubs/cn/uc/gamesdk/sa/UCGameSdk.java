// Stand-in for the UC game SDK (a platform sign-in service, not rebuilt): keeps the callbacks by type,
// answers init as a success, logs the lifecycle and answers exit as confirmed by the player.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

public class UCGameSdk {

    private static final UCGameSdk SDK = new UCGameSdk();
    private final Map<Integer, Object> listeners = new HashMap<>();

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void setCallback(int type, Object listener) {
        listeners.put(type, listener);
    }

    @SuppressWarnings("unchecked")
    public void init(Activity activity, Bundle params) {
        ((UCCallbackListener<String>) listeners.get(0)).callback(0, params.getString("app_id"));
        ((SDKCallbackListener) listeners.get(1)).onSuccessful(0, new Response(100));
    }

    public void lifeCycle(Activity activity, ActivityLifeCycle value) {
        Log.d("UCGameSdk", value.name());
    }

    public void exit(Activity activity, UCCallbackListener<String> listener) {
        listener.callback(10, "exit");
    }
}
