package com.torvevo.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.torvevo.retail.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndKeepsSettings() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(app, App.appContext);
        PrefsStore.instance = null;
        PrefsStore.getInstance().putBoolean("key_logged_in", true);
        assertTrue(PrefsStore.getInstance().getBoolean("key_logged_in", false));
        assertEquals("Torvevo Retail", app.getString(R.string.app_name));
    }
}
