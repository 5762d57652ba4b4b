/*
 * Wraps one SharedPreferences file, opened in private mode through App.appContext, behind a lazily
 * created shared instance. App.appContext must be set before the first getInstance call. One
 * Editor is created up front and reused for every write.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.torvevo.retail.app.App;

public class PrefsStore {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public static PrefsStore instance;

    @SuppressLint("CommitPrefEdits")
    public PrefsStore() {
        prefs = App.appContext.getSharedPreferences("torvevo_retail_prefs", Context.MODE_PRIVATE);
        // This editor is kept for the life of the instance instead of calling edit() for each
        // write.
        editor = prefs.edit();
    }

    public static PrefsStore getInstance() {
        if (instance == null)
            instance = new PrefsStore();
        return instance;
    }

    public Boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // apply() updates memory at once and writes to disk in the background, so callers are not
        // blocked.
        editor.apply();
    }

}
