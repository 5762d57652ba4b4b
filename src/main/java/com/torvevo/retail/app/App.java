/*
 * Keeps the running application object in a static field so that code without a Context can reach
 * it.
 */
package com.torvevo.retail.app;

import android.app.Application;

import app.core.CrashReportApplication;

public class App extends CrashReportApplication {

    public static Application appContext;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so any code the parent runs during startup can already
        // read it.
        appContext = this;
        super.onCreate();
    }

}
