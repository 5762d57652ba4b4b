/*
 * Opens the additional card at the pager position it is given. Cards whose content type is exactly
 * "other" load their links in WebViewActivity, and every other type goes through the shared link
 * opener.
 */
package app.retail.ui.transactions;

import android.content.Intent;

import com.torvevo.retail.activity.WebViewActivity;
import com.torvevo.retail.model.microservice.additionalcards.AdditionalCard;

import app.callbacks.PageChangeListener;

public class AdditionalCardClickListener implements PageChangeListener {

    private final AdditionalCardsFragment fragment;

    public AdditionalCardClickListener(AdditionalCardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageChanged(int position) {
        // position indexes fragment.additionalCards directly, so it must be inside the list's
        // current bounds.
        AdditionalCard additionalCard = fragment.additionalCards.get(position);
        // The comparison is case-sensitive, and a card with a null content type would throw here.
        if (additionalCard.getContentType().equals("other")) {
            fragment.startActivity(new Intent(fragment.hostActivity, WebViewActivity.class)
                    .putExtra("url_to_load", additionalCard.getLinks()));
        } else {
            // Every other content type hands the links to c.w.AppUtils.openLink with the activity.
            c.w.AppUtils.openLink(fragment.hostActivity, fragment.additionalCards.get(position).getLinks());
        }
    }
}
