/*
 * Holds one static receiver that uses the most recently given text view as a "No internet
 * connection" notice. The notice is visible when the broadcast's isConnected extra is false, and
 * hidden when the extra is true or missing. Creating an InternetChecker only changes which view
 * that is.
 */
package c1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public class InternetChecker {
    public static MaterialTextView noticeView;

    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            noticeView.setText("No internet connection");
            noticeView.setVisibility(intent.getBooleanExtra("isConnected", true) ? View.GONE : View.VISIBLE);
        }
    };

    public InternetChecker(MaterialTextView noticeView) {
        InternetChecker.noticeView = noticeView;
    }
}
