/*
 * The object serves three activities, and each entry point casts the held activity to the screen
 * it expects, so each interface may only be used from that screen. The okhttp pair compares a
 * plain-text version reply with the installed versionName, and the Retrofit pair reports a
 * withdrawal result.
 */
package X0;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrotra.app.activityclass.WelcomeActivity;
import com.ralrotra.app.activityclass.WonHistoryActivity;
import com.ralrotra.app.responseclass.DataLogIN;

import java.io.IOException;

// The app version on WelcomeActivity, the withdrawal on WithdrawNewActivity, pull to refresh on WonHistoryActivity.
public class ScreenCallback implements okhttp3.Callback, retrofit2.Callback<DataLogIN>, SwipeRefreshLayout.OnRefreshListener {
    public final AppCompatActivity activity;

    public ScreenCallback(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        try {
            // The reply is trimmed and must equal versionName exactly. A server value of "2.0"
            // against any other installed version shows the update notice and starts nothing.
            boolean same = response.body().string().trim().equals(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
            // okhttp calls back on a background thread, so all view work is posted to the UI
            // thread.
            activity.runOnUiThread(() -> {
                if (same) WelcomeActivity.startAfterDelay((WelcomeActivity) activity);
                else showNotice("A new version is out: please update the app");
            });
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package entry is rethrown as IOException, the only checked exception this
            // override may throw.
            throw new IOException(e);
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        // A network failure leaves the welcome screen on this notice with no launch.
        activity.runOnUiThread(() -> showNotice("The server can't be reached"));
    }

    void showNotice(String text) {
        ((WelcomeActivity) activity).titleText.setText(text);
        ((WelcomeActivity) activity).titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(retrofit2.Call<DataLogIN> call, retrofit2.Response<DataLogIN> response) {
        // The server message is always shown. The screen closes only when status is true, so a
        // refused amount leaves the form open for another try.
        Toast.makeText(activity, response.body().message, Toast.LENGTH_LONG).show();
        if (response.body().status) activity.finish();
    }

    @Override
    public void onFailure(retrofit2.Call<DataLogIN> call, Throwable t) {
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Stops the spinner at once and reloads with submitWinHistory(null). HistoryCallback stops the
     * spinner again when the reply arrives.
     */
    @Override
    public void onRefresh() {
        ((WonHistoryActivity) activity).refreshLayout.setRefreshing(false);
        ((WonHistoryActivity) activity).submitWinHistory(null);
    }
}
