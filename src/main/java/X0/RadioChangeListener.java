/*
 * Handles the withdrawal method choice. The checked button's label becomes methodName, and exactly
 * one of the bank, Paytm and UPI detail layouts is visible.
 */
package X0;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralrotra.app.activityclass.WithdrawNewActivity;

public class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final WithdrawNewActivity activity;

    public RadioChangeListener(WithdrawNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checked = group.findViewById(checkedId);
        // For example, checking radioBank makes methodName "Bank", which is what the withdraw
        // request then sends as method.
        activity.methodName = checked.getText().toString();
        boolean bank = checked == activity.radioBank, paytm = checked == activity.radioOptionFour;
        activity.layoutBank.setVisibility(bank ? View.VISIBLE : View.GONE);
        activity.layoutPaytm.setVisibility(paytm ? View.VISIBLE : View.GONE);
        // UPI details show for any button other than radioBank and radioOptionFour.
        activity.layoutUpi.setVisibility(bank || paytm ? View.GONE : View.VISIBLE);
    }
}
