package app.retail.ui.transactions;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvevo.retail.activity.WebViewActivity;

/**
 * Click listener for HTML link.
 */
public class HtmlLinkClickListener implements View.OnClickListener {

    private final AdditionalCardsFragment fragment;

    public HtmlLinkClickListener(AdditionalCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // bannerTitle is sent as the HTML content to load; when it is null a short toast appears
        // instead.
        if (fragment.bannerTitle != null) {
            fragment.startActivity(new Intent(fragment.activity2, WebViewActivity.class)
                    .putExtra("html_to_load", fragment.bannerTitle));
        } else {
            Toast.makeText(fragment.context, "Not available.", Toast.LENGTH_SHORT).show();
        }
    }
}
