/*
 * Click handler that finishes the WonHistoryActivity it holds, whichever view was clicked.
 */
package X0;

import android.view.View;

import com.ralrotra.app.activityclass.WonHistoryActivity;

public class NavClickListener implements View.OnClickListener {
    public final WonHistoryActivity activity;

    public NavClickListener(WonHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
