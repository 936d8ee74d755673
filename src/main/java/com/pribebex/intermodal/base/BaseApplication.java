/*
 * Publishes the application context through MCUtils.con when the process starts, before any
 * activity runs.
 */
package com.pribebex.intermodal.base;

import android.app.Application;

import com.pribebex.intermodal.tools.MCUtils;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MCUtils.con = this;
    }
}
