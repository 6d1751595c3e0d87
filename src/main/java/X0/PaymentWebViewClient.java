package X0;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ralrotra.app.activityclass.WebViewActivityqr;

public class PaymentWebViewClient extends WebViewClient {
    public final WebViewActivityqr activity;

    public PaymentWebViewClient(WebViewActivityqr activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the page itself.
        if (url.startsWith("http://") || url.startsWith("https://")) return false;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app handles the scheme, the user gets this notice and nothing else happens.
            Toast.makeText(activity, "No app here can open this payment", Toast.LENGTH_LONG).show();
        }
        // true tells the WebView not to load the link, whether or not another app took it.
        return true;
    }
}
