/*
 * Starts itself from its constructor and reports start and finish to callback. In between, it
 * builds the application's AppHelper off the main thread and always yields false.
 */
package app.core;

import android.os.AsyncTask;

public class StartupTask extends AsyncTask<String, Void, Boolean> {
    public LoadListener callback;

    public StartupTask(LoadListener callback) {
        this.callback = callback;
        execute(new String[0]);
    }

    @Override
    public void onPreExecute() {
        this.callback.onLoadStart();
        super.onPreExecute();
    }

    @Override
    public Boolean doInBackground(String... args) {
        // callback must be a CrashReportApplication.StartupListener; any other LoadListener makes
        // this cast throw.
        CrashReportApplication application = ((CrashReportApplication.StartupListener) this.callback).getApplication();
        application.helper = new AppHelper(application.getApplicationContext());
        return Boolean.valueOf(false);
    }

    @Override
    public void onPostExecute(Boolean result) {
        this.callback.onLoadFinished(result.booleanValue());
        super.onPostExecute(result);
    }
}
