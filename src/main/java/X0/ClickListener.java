/*
 * Click handler for buttons on WithdrawNewActivity. Its type picks the action: 0 opens the system
 * picker for any image and returns with pickImageCode, 1 closes the screen, and any other value
 * submits the withdrawal form.
 */
package X0;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrotra.app.R;
import com.ralrotra.app.activityclass.WithdrawNewActivity;

public class ClickListener implements View.OnClickListener {
    public final WithdrawNewActivity activity;
    public final int type;

    public ClickListener(WithdrawNewActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), WithdrawNewActivity.pickImageCode);
        } else if (type == 1) {
            activity.finish();
        } else if (activity.methodName.isEmpty()) {
            Toast.makeText(activity, "Choose a withdrawal method", Toast.LENGTH_SHORT).show();
        } else {
            // The arguments go in this order: method, holder, account, IFSC, an empty fifth value,
            // phone, Paytm. The phone and Paytm fields are looked up by id on each click.
            activity.submitWithdrawal(activity.methodName, text(activity.holderNameField), text(activity.accountNumberField),
                    text(activity.ifscField), "", text(activity.findViewById(R.id.phoneField)), text(activity.findViewById(R.id.paytmField)));
        }
    }

    static String text(TextView field) {
        return field.getText().toString();
    }
}
