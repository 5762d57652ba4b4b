/*
 * Runs the main shopping screen: a toolbar with a side drawer, a bottom navigation bar tied to a
 * pager of fragments, and a cart icon whose badge follows a live item count. initialize builds the
 * views and fills profileImage, which onResume then reloads each time the screen returns to the
 * front. Drawer items open other screens, fetch a document through loadMisc and open it in a web
 * view, or log out after a confirmation dialog. The cart badge gets its click handler in
 * onCreateOptionsMenu and sends it on to onOptionsItemSelected, so both menu paths end in the same
 * branch.
 */
package com.torvevo.retail.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.torvevo.retail.R;
import com.torvevo.retail.custom.LockableViewPager;
import com.torvevo.retail.model.microservice.misc.MiscResponse;

import app.dao.CartInfoDaoImpl;
import app.store.core.adapters.MainPagerAdapter;
import app.repository.CartRepository;
import app.prefs.PrefsStore;
import app.listeners.BottomNavListener;
import app.listeners.MainPageChangeListener;
import app.network.signing.ApiClient;
import app.util.UserTypeStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    public Context context;
    public BottomNavigationView bottomNav;
    public LockableViewPager viewPager;
    public MainPagerAdapter pagerAdapter;
    public MenuItem menuItem;
    public PrefsStore prefManager = PrefsStore.getInstance();
    public ImageView profileImage;

    @Override
    public void initialize(Bundle savedInstanceState) {

        context = this;
        // The adapter uses the support fragment manager, so the pager's pages are fragments owned
        // by this activity.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's home button to the drawer; syncState below makes the icon
        // match whether the drawer starts open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The drawer header is inflated by the NavigationView, so its child views are looked up on
        // the header rather than on the activity.
        View header = navigationView.getHeaderView(0);
        ImageView navHeaderImage = header.findViewById(R.id.ivNavHeader);
        TextView userName = header.findViewById(R.id.tvUserName);
        profileImage = header.findViewById(R.id.ivProfile);

        Glide.with(this).load(R.drawable.img_navigation_drawer_header_image).into(navHeaderImage);
        // UserTypeStore.attribute must already be set when this screen starts, or getFullName()
        // throws here.
        userName.setText(getString(R.string.greet_user, UserTypeStore.attribute.getFullName()));

        viewPager = findViewById(R.id.vpMain);
        bottomNav = findViewById(R.id.bottomNav);

        viewPager.setSwipeLocked(true);

        // A limit of 4 keeps up to four pages on each side of the current one alive, so switching
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        bottomNav.setOnNavigationItemSelectedListener(new BottomNavListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);


        MenuItem cart = menu.findItem(R.id.action_cart);
        // The cart item uses a custom action view whose root must be a FrameLayout holding
        // cart_badge; a different layout makes this cast or lookup fail.
        FrameLayout badgeLyt = (FrameLayout) cart.getActionView();
        final TextView badge = badgeLyt.findViewById(R.id.cart_badge);

        ((CartInfoDaoImpl) CartRepository.getInstance()
                .database.getCartInfoDao())
                .observeItemCount(UserTypeStore.userName)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer itemCount) {

                        // A null or zero count hides the badge; 1 to 99 shows the number, for
                        // example 7 shows "7", and any larger count such as 150 shows the
                        // ninety_nine_plus string instead.
                        if (itemCount == null || itemCount == 0) badge.setVisibility(View.GONE);
                        else {
                            if (itemCount <= 99) badge.setText(String.valueOf(itemCount));
                            else badge.setText(getString(R.string.ninety_nine_plus));
                            badge.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // A menu item with a custom action view does not deliver its own taps to
        // onOptionsItemSelected, so this listener forwards them by hand.
        badgeLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(cart);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        // A saved profile image path is loaded when present; with no stored path the placeholder
        // drawable is shown instead.
        String url = PrefsStore.getInstance().prefs.getString("profile_image_path", null);

        RequestManager requestManager = Glide.with(MainActivity.this);
        RequestBuilder<Drawable> drawableRequestBuilder =
                (url != null) ? requestManager.load(url) : requestManager.load(R.drawable.ic_profile_placeholder);
        drawableRequestBuilder.into(profileImage);

        super.onResume();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every branch, including unknown ids, falls through to closing the drawer and returning
        // true, so the selection is always treated as handled.
        switch (item.getItemId()) {
            case R.id.action_notice:
                openActivity(NoticeListActivity.class);
                break;
            case R.id.action_faq:
                loadMisc("faqs");
                break;
            case R.id.action_tnc:
                loadMisc("terms-and-conditions");
                break;
            case R.id.action_return_refund:
                loadMisc("return-and-refund-policy");
                break;
            case R.id.action_helpline:
                openActivity(HelplineActivity.class);
                break;
            case R.id.action_my_orders:
                openActivity(MyOrderActivity.class);
                break;
            case R.id.action_logout:
                showDialog(getString(R.string.confirm_logout), true, getString(R.string.logout), getString(R.string.cancel), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The logged-in flag is cleared and written with apply before leaving for
                        // the login screen.
                        prefManager.editor.putBoolean("key_logged_in", false);
                        prefManager.editor.apply();
                        navigateTo(LoginActivity.class, true);
                    }
                }, null, null);
                break;
            default:
                break;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public final void loadMisc(String type) {
        // The base address comes from a system property with a built-in default, and the misc path
        // is appended to it; the type argument picks which document the server returns.
        String url = System.getProperty("torvevo.api.url", "https://store.example/") + "retailer/api/v1/misc";

        Call<MiscResponse> miscResponseCall = ApiClient.getApiService().getMisc(url, type);
        miscResponseCall.enqueue(new Callback<MiscResponse>() {
            @Override
            public void onResponse(Call<MiscResponse> call, Response<MiscResponse> response) {
                if (response.isSuccessful()) {
                    // Only the first entry's content is used, and it is passed as the page to load
                    // with loading_pdf set to true; a successful reply with no entries shows
                    // no_data instead.
                    if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                        startActivity(new Intent(context, WebViewActivity.class)
                                .putExtra("url_to_load", response.body().getData().get(0).getContent())
                                .putExtra("loading_pdf", true));
                    } else showMessage(context.getString(R.string.no_data), false);
                } else showMessage(context.getString(R.string.failed_get_data), false);
            }

            @Override
            public void onFailure(Call<MiscResponse> call, Throwable t) {
                // Network or parsing failures reach here, and the throwable's message is shown as
                // the error.
                showError(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; with the drawer shut it finishes this activity
        // directly rather than calling the default back handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the cart and search ids open screens here; every id, handled or not, is still
        // passed on to the superclass.
        if (id == R.id.action_cart) {
            openActivity(CartActivity.class);
        } else if (id == R.id.action_search) {
            openActivity(SearchActivity.class);
        }

        return super.onOptionsItemSelected(item);
    }
}
