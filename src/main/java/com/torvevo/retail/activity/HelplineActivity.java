/*
 * A static helpline screen that sets its layout and title and turns on up navigation.
 */
package com.torvevo.retail.activity;

import android.os.Bundle;

import com.torvevo.retail.R;

/**
 * Helpline screen opened from the drawer: the layout's heading and number fields; nothing is loaded.
 */
public class HelplineActivity extends BaseActivity {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_helpline);
        setToolbarTitle(getString(R.string.label_helpline));
        // Same as setupToolbar, so it must follow setContentView.
        enableBackNavigation();
    }
}
