package app.retail.ui.transactions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.CheckoutHelper;
import app.adapters.AdditionalCardAdapter;
import app.network.signing.ApiClient;

import com.torvevo.retail.R;
import com.torvevo.retail.model.expressDashboard.DashboardResponse;
import com.torvevo.retail.model.expressDashboard.ExpressCard;
import com.torvevo.retail.model.microservice.additionalcards.AdditionalCard;
import com.torvevo.retail.model.microservice.additionalcards.AdditionalCardsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows request cards plus dashboard cards in one list. Each load appends to that list.
 */
public class AdditionalCardsFragment extends BaseNetworkFragment {

    public RecyclerView cardsList;
    public AdditionalCardAdapter cardsAdapter;
    public LinearLayoutManager layoutManager;
    public AdditionalCardsResponse cardsResponse;
    public CardView usefulLinksCard, faqCard;
    /**
     * This same list instance is handed to the adapter, so mutate it in place rather than
     * replacing it.
     */
    public List<AdditionalCard> additionalCards = new ArrayList<>();
    public Context context;
    public Activity activity2;
    public String bannerImage, bannerTitle, bannerSubtitle, bannerLink;
    public ProgressBar loadingBar;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_offers, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {

        context = J();
        activity2 = I();
        // The adapter is built before the list view is wired so that setAdapter below receives it.
        cardsAdapter = new AdditionalCardAdapter(additionalCards, d.d.a.c_2.a(this));
        layoutManager = new LinearLayoutManager(context);
        usefulLinksCard = view.findViewById(R.id.cvUsefulLinks);
        faqCard = view.findViewById(R.id.cvFaq);
        loadingBar = view.findViewById(R.id.progressBar);
        cardsList = view.findViewById(R.id.rvCards);
        cardsList.setLayoutManager(layoutManager);
        cardsList.setAdapter(cardsAdapter);
        usefulLinksCard.setOnClickListener(new HtmlLinkClickListener(this));
        faqCard.setOnClickListener(new DocumentLinksClickListener(this));
        cardsAdapter.listener = new AdditionalCardClickListener(this);
    }

    @Override
    public void e(boolean isVisibleToUser) {
        super.e(isVisibleToUser);

        // Any exception is swallowed here, including when the adapter is still null because the
        // view was never set up.
        if (!isVisibleToUser) {
            try {
                cardsAdapter.a_4.a();

            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Static entry point for the callback; it only loads the dashboard.
     */
    public static void reload(AdditionalCardsFragment owner) {

        owner.loadDashboard();

    }

    /**
     * Appends dashboard cards without clearing first, so a second call duplicates them.
     */
    public final void loadDashboard() {


        j.b_2<DashboardResponse> call = ApiClient.getApiService().getExpressDashboard(CheckoutHelper.authorizationHeader());
        call.a(new j.d_2<DashboardResponse>() {
            @Override
            public void a(j.b_2<DashboardResponse> call, j.d0<DashboardResponse> response) {
                // The progress bar hides on every outcome.
                loadingBar.setVisibility(View.GONE);
                if (response.a()) {

                    DashboardResponse dashboard = response.b;

                    // Express, its banner and the special-offer, popular-item, free-delivery and
                    // tutorial blocks must all be non-null. A missing one throws inside this
                    // callback.
                    bannerTitle = dashboard.getData().getExpress().getTitle();
                    bannerImage = dashboard.getData().getExpress().getBanner().getImage();
                    bannerLink = dashboard.getData().getExpress().getBanner().getLink();
                    bannerSubtitle = dashboard.getData().getExpress().getBanner().getSubtitle();

                    // Server cards come first, in server order, followed by four fixed cards.
                    if (dashboard.getData().getCards() != null)
                        if (!dashboard.getData().getCards().isEmpty()) {
                            for (ExpressCard c : dashboard.getData().getCards()) {

                                // Server cards get type other; the fixed ones below use image or
                                // youtube.
                                AdditionalCard ac = new AdditionalCard(c.getImage(), "other", c.getTitle(), c.getLink());
                                additionalCards.add(ac);
                            }
                        }

                    AdditionalCard headsup = new AdditionalCard(dashboard.getData().getExpress().getSpecialOffer().getImage(), "image", "Special Offer", dashboard.getData().getExpress().getSpecialOffer().getLink());
                    additionalCards.add(headsup);

                    AdditionalCard popular = new AdditionalCard(dashboard.getData().getExpress().getPopularItem().getImage(), "image", "Most Popular Item", dashboard.getData().getExpress().getPopularItem().getLink());
                    additionalCards.add(popular);

                    AdditionalCard freeDelivery = new AdditionalCard(dashboard.getData().getExpress().getFreeDelivery().getImage(), "image", "Free Delivery", dashboard.getData().getExpress().getFreeDelivery().getLink());
                    additionalCards.add(freeDelivery);

                    // The tutorial card carries an empty link.
                    AdditionalCard tutorial = new AdditionalCard(dashboard.getData().getExpress().getTutorial().getImage(), "youtube", "Tutorial", "");
                    additionalCards.add(tutorial);

                    cardsAdapter.a_4.a();
                    // The link cards become visible only after a successful load.
                    faqCard.setVisibility(View.VISIBLE);
                    usefulLinksCard.setVisibility(View.VISIBLE);

                } else {
                    // A non-successful response shows a generic toast, not a parsed message.
                    Toast.makeText(context, "ERROR", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void a(j.b_2<DashboardResponse> call, Throwable t) {
                loadingBar.setVisibility(View.GONE);
                // Goes through showErrorMessage, so offline the no-internet layout appears instead
                // of the text.
                showErrorMessage(t.getLocalizedMessage());
            }
        });
    }


}
