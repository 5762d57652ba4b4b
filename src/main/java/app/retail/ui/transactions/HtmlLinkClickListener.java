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
        // usefulLinks is sent as the HTML content to load; when it is null a short toast appears
        // instead.
        if (fragment.usefulLinks != null) {
            fragment.startActivity(new Intent(fragment.hostActivity, WebViewActivity.class)
                    .putExtra("html_to_load", fragment.usefulLinks));
        } else {
            Toast.makeText(fragment.context, "Not available.", Toast.LENGTH_SHORT).show();
        }
    }
}
