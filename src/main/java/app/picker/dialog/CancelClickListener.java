package app.picker.dialog;

import android.content.DialogInterface;
import android.view.View;

import app.picker.calendar.CalendarDay;
import app.picker.calendar.type.CalendarType;

public final class CancelClickListener implements View.OnClickListener {
    public final ChartDataPresenter dialog;

    public CancelClickListener(ChartDataPresenter dialog, CalendarType calendarType, String typefacePath, CalendarDay currentDate) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The static cancel listener is optional and receives null in place of a DialogInterface.
        // dialog.dismiss() runs whether or not it is set.
        DialogInterface.OnCancelListener listener = ChartDataPresenter.onCancelListener;
        if (listener != null) {
            listener.onCancel(null);
        }
        dialog.dismiss();
    }
}
