package app.core;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.valtetro.commonlib.AudSpinner;

/**
 * Shows the spinner's itemTexts as a dialog list and applies the chosen entry.
 */
public class SpinnerClickListener implements View.OnClickListener {
    public final AudSpinner spinner;

    public SpinnerClickListener(AudSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(View v) {
        c.b.o.c_2 context = new c.b.o.c_2(v.getContext(), StyleRes.ValtetroAlertDialog);
        c.b.k.l.a b = new c.b.k.l.a(context);
        b.a.f = this.spinner.title;
        String[] s = this.spinner.itemTexts;
        DialogInterface.OnClickListener itemClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes both itemTexts and items, so the two lists must match in length
                // and order.
                SpinnerClickListener.this.spinner.setText(SpinnerClickListener.this.spinner.itemTexts[which]);
                SpinnerClickListener.this.spinner.selectedPos = which;
                // The selection listener is optional. Text and position update either way.
                if (SpinnerClickListener.this.spinner.itemSelectedListener != null) {
                    SpinnerClickListener.this.spinner.itemSelectedListener.onItemSelected(SpinnerClickListener.this.spinner.items.get(which),which);
                }
            }
        };
        AlertController.b_2 params = b.a;
        params.v = s;
        params.x = itemClickListener;
        // The dismiss button label comes from a resource.
        params.i = params.a.getText(ResourceIds.dialog_close_button);
        b.a.k = null;
        b.a().show();
    }
}
