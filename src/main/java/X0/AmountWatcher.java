/*
 * TextWatcher that, after each edit of the field it watches, copies that field's whole text into
 * the withdrawal screen's amountInput. The before-change and on-change callbacks do nothing.
 */
package X0;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralrotra.app.activityclass.WithdrawNewActivity;

public class AmountWatcher implements TextWatcher {
    public final WithdrawNewActivity activity;

    public AmountWatcher(WithdrawNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.amountInput.setText(s.toString());
    }
}
