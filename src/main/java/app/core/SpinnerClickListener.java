/*
 * Opens a themed dialog listing the spinner's itemTexts when the spinner is clicked. Picking an
 * entry shows its text, records its position and passes the matching entry of items to the
 * spinner's item listener.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.valtetro.commonlib.AudSpinner;

public class SpinnerClickListener implements View.OnClickListener {
    public final AudSpinner spinner;

    public SpinnerClickListener(AudSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(View v) {
        ContextThemeWrapper context = new ContextThemeWrapper(v.getContext(), StyleRes.ValtetroAlertDialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(this.spinner.title);
        DialogInterface.OnClickListener itemClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes both itemTexts and items, so the two must be in the same order.
                SpinnerClickListener.this.spinner.setText(SpinnerClickListener.this.spinner.itemTexts[which]);
                SpinnerClickListener.this.spinner.selectedPos = which;
                if (SpinnerClickListener.this.spinner.itemSelectedListener != null) {
                    SpinnerClickListener.this.spinner.itemSelectedListener.onItemSelected(SpinnerClickListener.this.spinner.items.get(which),which);
                }
            }
        };
        builder.setItems(this.spinner.itemTexts, itemClickListener);
        // The close button has no listener, so it only dismisses the dialog and keeps the previous
        // selection.
        builder.setPositiveButton(ResourceIds.dialog_close_button, null);
        builder.create().show();
    }
}
