/*
 * Date picker handler for the history screen. Type 1 sets the start of the range and any other
 * type sets the end. It writes the picked day into the matching Calendar, stores the result in
 * startDate or endDate, and shows it through displayFormat.
 */
package X0;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralrotra.app.activityclass.WonHistoryActivity;

import java.util.Calendar;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final WonHistoryActivity activity;
    public final int type;

    public DateSetListener(WonHistoryActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = type == 1 ? activity.fromCalendar : activity.toCalendar;
        // The month arrives zero-based from the picker. Calendar.set keeps the calendar's current
        // time of day.
        calendar.set(year, month, dayOfMonth);
        if (type == 1) activity.fromDateText.setText(activity.displayFormat.format(activity.startDate = calendar.getTime()));
        else activity.toDateText.setText(activity.displayFormat.format(activity.endDate = calendar.getTime()));
    }
}
