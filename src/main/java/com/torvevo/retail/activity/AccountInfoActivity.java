/*
 * Shows the signed-in user's profile fields and picture, read from UserTypeStore's static
 * attribute and circle info, once the views have been looked up. initActivity binds every view
 * first and then calls showAccountInfo, which only writes into those views.
 */
package com.torvevo.retail.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvevo.retail.R;

import app.util.UserTypeStore;

/**
 * The signed-in user's profile as UserTypeStore holds it: name, e-mail, phone and POS code from the
 * attribute, circle, region and distributor from the circle info.
 */
public class AccountInfoActivity extends BaseActivity {
    /**
     * The views are public so that the static showAccountInfo can reach them through the activity
     * it is given.
     */
    public ImageView profileImage;
    public TextView nameView, emailView, phoneView, posCodeView, circleView, regionView, distributorView;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_info);
        setToolbarTitle(getString(R.string.label_account_info));
        setupToolbar();

        profileImage = findViewById(R.id.ivProfile);
        nameView = findViewById(R.id.tvName);
        emailView = findViewById(R.id.tvEmail);
        phoneView = findViewById(R.id.tvPhone);
        posCodeView = findViewById(R.id.tvPosCode);
        circleView = findViewById(R.id.tvCircleName);
        regionView = findViewById(R.id.tvRegionName);
        distributorView = findViewById(R.id.tvDistributorName);

        // This must come after every findViewById above, because showAccountInfo writes into these
        // fields and would hit null otherwise.
        showAccountInfo(this);
    }

    /**
     * Fills the screen from UserTypeStore, which must hold the user (Splash or login load it).
     */
    public static void showAccountInfo(AccountInfoActivity activity) {
        // attribute and circleInfo must both be non-null here; nothing in this method checks them.
        activity.nameView.setText(UserTypeStore.attribute.getFullName());
        activity.emailView.setText(UserTypeStore.attribute.getEmail());
        activity.phoneView.setText(UserTypeStore.attribute.getPhone());
        activity.posCodeView.setText(UserTypeStore.attribute.getPosCode());
        activity.circleView.setText(UserTypeStore.circleInfo.getCircleName());
        activity.regionView.setText(UserTypeStore.circleInfo.getRegionName());
        activity.distributorView.setText(UserTypeStore.circleInfo.getDistributorName());
        // Glide shows the placeholder drawable until the image has loaded into the view.
        Glide.with(activity).load(UserTypeStore.attribute.image).placeholder(R.drawable.ic_profile_placeholder).into(activity.profileImage);
    }
}
