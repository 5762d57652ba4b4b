package app.retail.ui.transactions;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torvevo.retail.activity.WebViewActivity;

/**
 * Click listener for document links.
 */
public class DocumentLinksClickListener implements View.OnClickListener {

    private final AdditionalCardsFragment fragment;

    public DocumentLinksClickListener(AdditionalCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only bannerImage is checked; bannerLink and bannerSubtitle are passed even when null.
        if (fragment.bannerImage != null) {
            fragment.startActivity(new Intent(fragment.activity2, WebViewActivity.class)
                    .putExtra("html_to_load", fragment.bannerImage)
                    .putExtra("pdf_url", fragment.bannerLink)
                    .putExtra("doc_url", fragment.bannerSubtitle));
        } else {
            Toast.makeText(fragment.context, "Not available.", Toast.LENGTH_SHORT).show();
        }
    }
}
