/*
 * Retrofit callback for the user-info request on the withdrawal screen. A reply with status true
 * stores its data, which holds the wallet amount, in userData. A false status shows the server
 * message and leaves userData unchanged, and a failed call shows the error message.
 */
package X0;

import android.widget.Toast;

import com.ralrotra.app.activityclass.WithdrawNewActivity;
import com.ralrotra.app.responseclass.DataLogIN;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoCallback implements Callback<DataLogIN> {
    public final WithdrawNewActivity activity;

    public UserInfoCallback(WithdrawNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DataLogIN> call, Response<DataLogIN> response) {
        if (response.body().status) activity.userData = response.body().data;
        else Toast.makeText(activity, response.body().message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Call<DataLogIN> call, Throwable t) {
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
