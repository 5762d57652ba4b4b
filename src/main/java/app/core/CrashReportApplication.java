/*
 * Sets up the process at launch. onCreate installs a cookie manager that accepts all cookies as
 * the default handler, wraps the platform's uncaught-exception handler with one that saves crash
 * traces, and starts a StartupTask that builds helper in the background. The crash handler stores
 * each trace in shared preferences, can also write it to a file through writeLogFile, and then
 * hands the crash to the saved handler.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.multidex.MultiDex;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class CrashReportApplication extends Application {
    public AppHelper helper;
    public CookieManager manager;
    public Thread.UncaughtExceptionHandler defaultUEH;

    public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {
        public CustomExceptionHandler() {
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // A fresh AppHelper also reassigns the static editor used just below, so saving the
            // trace does not rely on the startup task having finished.
            CrashReportApplication.this.helper = new AppHelper(CrashReportApplication.this.getApplicationContext());
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            Log.d("debug4", stringWriter.toString());
            AppHelper.editor.putString("crashreport", stringWriter.toString());
            // commit() writes synchronously, so the trace is stored before control passes to the
            // default handler.
            AppHelper.editor.commit();
            if (CrashReportApplication.this.getString(ResourceIds.crash_report).equalsIgnoreCase("1")) {
                CrashReportApplication.this.writeLogFile(stringWriter.toString());
            }
            // Passing the crash on to the handler saved before replacement keeps the platform's
            // usual crash behaviour.
            CrashReportApplication.this.defaultUEH.uncaughtException(t, e);
        }
    }

    public class StartupListener implements LoadListener {
        public void onLoadStart()   {}
        public void onLoadFinished(boolean result)   {}

        // the enclosing application, used by StartupTask
        public CrashReportApplication getApplication() {
            return CrashReportApplication.this;
        }
    }

    public void writeLogFile(String str) {
        new File(Environment.getExternalStorageDirectory() + "/" + getString(ResourceIds.app_name)).mkdirs();
        // Each report gets its own file, named by the current time in milliseconds, inside a
        // folder named after the app_name resource.
        File file = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().toString())).append("/").append(getString(ResourceIds.app_name)).append("/").append(System.currentTimeMillis()).append(".txt").toString());
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, true));
            bufferedWriter.append(str);
            bufferedWriter.newLine();
            bufferedWriter.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.manager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(this.manager);
        // The handler is captured before it is replaced, so the custom handler can delegate to it
        // without calling itself.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler());
        new StartupTask(new StartupListener());
    }
}
