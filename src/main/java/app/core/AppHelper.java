/*
 * Provides app-wide helpers: shared preferences, a debug logger and a network check. The
 * constructor points the static prefs and editor at the preference file named by a resource, so
 * each new instance replaces the ones every caller shares. It then reads the log tag and the debug
 * flag from resources. logDebug depends on that flag and tag, and isNetworkConnected on the stored
 * context.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressLint({"NewApi"})
public class AppHelper {
    // Static and reassigned by every constructor call; other classes, such as the crash handler,
    // write through editor.
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public Context context;
    public String keyPart;
    public String logTag;
    public boolean debugEnabled;

    public AppHelper(Context context ) {
        this.logTag = "";
        this.debugEnabled = true;
        this.keyPart = "";
        this.context = context;
        prefs = context.getSharedPreferences(context.getString(ResourceIds.PrefName), 0);
        editor = prefs.edit();
        this.logTag = this.context.getResources().getString(ResourceIds.debugtag);
        // Only the resource value "1", in any letter case, enables debug logging; anything else
        // disables it.
        if (this.context.getResources().getString(ResourceIds.debug).equalsIgnoreCase("1")) {
            this.debugEnabled = true;
        } else {
            this.debugEnabled = false;
        }
        // Any exception thrown in this block is caught and ignored, so the constructor still
        // completes.
        try {
            String keyPart = this.keyPart.substring(8, 24);
            String pass = "YOUR_PASSPHRASE";
            String iv = null;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] array = md.digest(pass.getBytes());
                StringBuffer sb = new StringBuffer();
                for (byte b :array) {
                    // OR-ing with 256 forces a three-digit hex string, so substring(1,3) yields
                    // two zero-padded digits. For byte 0x0A, 10 | 256 = 266 = "10a", which gives
                    // "0a".
                    sb.append(Integer.toHexString((b&0xFF) | 256).substring(1, 3));
                }
                iv = sb.toString();
            } catch (NoSuchAlgorithmException e) {
            }
            iv.substring(8, 24);
            AesCipher cipher = new AesCipher(keyPart, true);
        } catch (Exception e2) {
        }
    }

    public void logDebug(String msg) {
        // Any exception, including one from a null msg, is swallowed, so logging does not
        // interrupt the caller.
        try {
            if (this.debugEnabled) {
                if (msg.length() != 0) {
                    Log.d(this.logTag, msg);
                    if (this.context.getString(ResourceIds.write_log).equalsIgnoreCase("1")) {
                        File file = new File("sdcard/lite.txt");
                        if (!file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            // The file is opened in append mode and closed after each message, so
                            // lines accumulate across calls.
                            BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
                            writer.append(msg);
                            writer.newLine();
                            writer.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception exception) {
        }
    }

    public boolean isNetworkConnected() {
        NetworkInfo netInfo = ((ConnectivityManager) this.context.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
        // A null active network means no network, and the method reports false.
        return netInfo == null ? false : netInfo.isConnected();
    }
}
