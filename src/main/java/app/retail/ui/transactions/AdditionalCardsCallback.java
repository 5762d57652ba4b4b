package app.retail.ui.transactions;

import com.torvevo.retail.model.microservice.additionalcards.AdditionalCardsResponse;

/**
 * Handles the additional cards result. On success it appends the returned cards, and it goes on to
 * load the dashboard in every case.
 */
public class AdditionalCardsCallback implements j.d_2<AdditionalCardsResponse> {
    public final AdditionalCardsFragment owner;

    public AdditionalCardsCallback(AdditionalCardsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(j.b_2<AdditionalCardsResponse> call, Throwable t) {
        // A failed request still loads the dashboard.
        AdditionalCardsFragment.reload(owner);
    }

    @Override
    public void a(j.b_2<AdditionalCardsResponse> call, j.d0<AdditionalCardsResponse> response) {

        // Only a successful response with a non-empty list changes the card list.
        if (response.a()) {

            owner.cardsResponse = response.b;
            if (owner.cardsResponse.getData() != null) {
                if (!response.b.getData().isEmpty()) {
                    owner.additionalCards.addAll(response.b.getData());
                    owner.cardsAdapter.a_4.a();
                }
            }
        }
        AdditionalCardsFragment.reload(owner);
    }
}
