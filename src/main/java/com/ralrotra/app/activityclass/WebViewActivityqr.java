/*
 * Loads a payment page in a WebView. The URL, amount, order id and gateway arrive as Intent
 * extras, JavaScript and DOM storage are enabled for the page, and page navigation is handed to a
 * PaymentWebViewClient built with this activity.
 */
package com.ralrotra.app.activityclass;

import X0.PaymentWebViewClient;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrotra.app.R;

public class WebViewActivityqr extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;

    /**
     * onCreate passes this value from the "payment_url" extra unchanged to loadUrl. It also reads
     * the other three extras into fields but never uses them itself.
     */
    public String paymentUrl;
    public String paymentAmount;
    public String orderId;
    public String gateway;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        // ✅ Get all data from Intent
        paymentUrl = getIntent().getStringExtra("payment_url");
        paymentAmount = getIntent().getStringExtra("payment_amount");
        orderId = getIntent().getStringExtra("order_id");
        gateway = getIntent().getStringExtra("gateway");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PaymentWebViewClient(this));

        webView.loadUrl(paymentUrl);
    }
}
