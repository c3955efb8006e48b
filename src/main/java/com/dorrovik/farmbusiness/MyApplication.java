/*
 * Registers the pay SDK environment when the application starts, before any activity runs.
 */
package com.dorrovik.farmbusiness;

import android.app.Application;

import cn.uc.paysdk.SDKCore;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        SDKCore.registerEnvironment(this);
    }

}
