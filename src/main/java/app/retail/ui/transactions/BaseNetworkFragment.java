package app.retail.ui.transactions;

import android.view.View;
import android.widget.LinearLayout;

import app.core.BaseFragment;

import com.torvevo.retail.R;
import com.torvevo.retail.model.ErrorBody;

public class BaseNetworkFragment extends BaseFragment {

    /**
     * With a connection the message is shown. Offline, the message is dropped and the no-internet
     * layout is shown instead, if it exists.
     */
    public void showErrorMessage(String message) {
        if (helper.isNetworkAvailable()) {
            activity.showMessage(message, false);
        } else {
            LinearLayout noInternetLayout = H.findViewById(R.id.lytNoInternet);
            if (noInternetLayout != null) {
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Offline, the given message is replaced by a fixed text.
     */
    public void showToast(String message) {
        if (helper.isNetworkAvailable()) {
            activity.showMessage(message, false);
        } else {
            activity.showMessage("No internet connection available.", false);
        }
    }

    /**
     * Does nothing if the layout is absent.
     */
    public void hideNoInternetLayout() {
        LinearLayout noInternetLayout = H.findViewById(R.id.lytNoInternet);
        if (noInternetLayout != null) {
            noInternetLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the message from the error body. If any step throws, including on a null body or a
     * missing errors object, it returns a fixed fallback text.
     */
    public String parseErrorMessage(g.h0 responseBody) {
        try {
            // Read the error body as JSON into an ErrorBody
            d.h.c.j_2 gson = new d.h.c.j_2();
            d.h.c.e0.a reader = gson.a(responseBody.a());
            Object parsed = gson.a(reader, ErrorBody.class);
            d.h.c.j_2.a(parsed, reader);
            return ((ErrorBody) d.h.c.c0.u.a(ErrorBody.class).cast(parsed)).getErrors().getMessage();

        } catch (Exception e) {
            return "Error retrieving data.";
        }
    }
}
