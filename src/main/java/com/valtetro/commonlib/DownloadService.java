package com.valtetro.commonlib;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import app.core.AppHelper;
import app.core.ResourceIds;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * IntentService that downloads the "url" extra into a folder named after the app on external
 * storage, then broadcasts the saved path.
 */
public class DownloadService extends IntentService {

    public AppHelper logger;
    public boolean cancelled = false;
    /**
     * A "DownloadCancel" broadcast with isCancelled=true stops the copy loop before the next chunk
     * is written.
     */
    public BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cancelled = intent.getBooleanExtra("isCancelled", false);
            logger.logDebug("cancelled received");
        }
    };
    public DownloadService() {
        super("DownloadService");
    }

    @Override
    public void onDestroy() {

        // unregisterReceiver throws if registration had failed, so the error is only printed.
        try
        {
            this.unregisterReceiver(cancelReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent workIntent) {
        // The logger is created before the receiver is registered because onReceive logs through
        // it.
        logger = new AppHelper(getApplicationContext());
        // A cancel applies to the download it arrived during, not to the next one.
        cancelled = false;
        try {
            // The cancel comes from this app: from API 33 the receiver is registered as not
            // exported, below it senders need the app's signature permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver((cancelReceiver), new IntentFilter("DownloadCancel"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver((cancelReceiver), new IntentFilter("DownloadCancel"), AudActivity.receiverPermission(this), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gets data from the incoming Intent
        String url = workIntent.getStringExtra("url");
        String toPath = Environment.getExternalStorageDirectory()+"/"+this.getString(ResourceIds.app_name).toString();
        int lenghtOfFile = 0;

        try {
            URL downloadUrl = new URL(url);

        URLConnection conexion = downloadUrl.openConnection();
        conexion.connect();
        // used to compute a 0-100% progress value
         lenghtOfFile = conexion.getContentLength();

        String fileName = URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url));

        File file = new File(Environment.getExternalStorageDirectory()+"/"+this.getString(ResourceIds.app_name));
        file.mkdirs();
        // download the file
        // Both streams are closed however the copy ends.
        try (InputStream input = new BufferedInputStream(downloadUrl.openStream());
             OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory()+"/"+this.getString(ResourceIds.app_name)+"/"+fileName)) {

        byte data[] = new byte[1024];
        long total = 0;
        int count;
        // Copies in 1024-byte chunks. On cancel, the chunk just read is dropped and the copy stops.
        while ((count = input.read(data)) != -1) {
            if(cancelled)
            {
                logger.logDebug("cancelled");
                break;
            }
            total += count;
            // publishing the progress....
            int progress = (int) (total * 100 / lenghtOfFile);
            String message = progress+" % downloaded";
            this.updateProgress();
            output.write(data, 0, count);
        }

        output.flush();
        }

            // A download cancelled by broadcast or by the stored flag deletes its partial file and
            // sends no path.
            boolean stopped = cancelled || AppHelper.prefs.getBoolean("isCancelled", false);
            if (stopped) {
                try {
                    (new File(toPath + "/" + fileName)).delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // After a completed copy, the stored cancel flag is always reset to false, whether or
            // not it was set.
            AppHelper.editor.putBoolean("isCancelled", false);
            AppHelper.editor.commit();

        this.updateProgress();
            // The action is the updatedownloaded string resource. Receivers read the saved file's
            // path from the "path" extra.
            if (!stopped) {
                Intent intent = new Intent(this.getString(ResourceIds.updatedownloaded));
                intent.putExtra("path", toPath+"/"+fileName);
                this.sendBroadcast(intent);
            }

        } catch (IOException e) {

            // On an IOException no path broadcast is sent, but updateProgress still runs.
            this.updateProgress();

            logger.logDebug(e.getMessage());
            e.printStackTrace();
        }

    }

    public void updateProgress()
    {

    }

}
