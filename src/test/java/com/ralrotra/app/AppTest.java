/*
 * Robolectric tests that run the app's screens against an in-process Backend, created before each
 * test and stopped after it, with token-asha stored as the sign-in token. Most checks go through
 * await, which alternates short sleeps with runs of the main looper so that callbacks posted to
 * the main thread are delivered.
 */
package com.ralrotra.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.*;
import backend.Backend;
import com.ralrotra.app.activityclass.*;
import com.ralrotra.app.responseclass.HistoryResponse.Record;
import com.ralrotra.app.shareprefclass.YourService;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Backend backend;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = new Backend();
        // commit, unlike apply, finishes the write before any screen reads the token.
        app.getSharedPreferences("appName", 0).edit().putString("SignInToken", "token-asha").commit();
    }

    @After
    public void stop() {
        backend.stop();
    }

    // Runs the main looper and its clock until done holds.
    static void await(BooleanSupplier done) throws Exception {
        // The loop gives up after 500 rounds of a 20 ms sleep plus 100 ms of looper time, about
        // ten seconds of real time.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Waits until some activity start is recorded, then removes it and returns its short class
     * name, such as ".activityclass.AuthActivity".
     */
    static String next(Activity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    // The README's start example too.
    @Test
    public void launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Starts whichever activity the manifest names as the launcher.
        String screen = next(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
        System.out.println("The launch reached " + screen);
        // Without the notification permission the launch goes to the permission screen and stores
        // "en" as the language. After the grant, the welcome screen moves on to sign-in.
        assertEquals(".activityclass.NotificationPermissionActivity", screen);
        assertEquals("en", app.getSharedPreferences("appName", 0).getString("SelectedLanguage", ""));
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        assertEquals(".activityclass.AuthActivity", next(Robolectric.setupActivity(WelcomeActivity.class)));
        // Setting the server version to "2.0", which differs from the installed version, must
        // bring up the update notice instead of a launch.
        backend.data.addProperty("version", "2.0");
        WelcomeActivity outdated = Robolectric.setupActivity(WelcomeActivity.class);
        await(() -> outdated.titleText.getText().toString().contains("update"));
        // Runs three seconds of looper time past any launch delay to prove nothing starts.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(outdated).getNextStartedActivity());
    }

    @Test
    public void dashboard() throws Exception {
        // With signinSuccess stored, the welcome screen goes to the dashboard; create alone is
        // enough to trigger that.
        app.getSharedPreferences("appName", 0).edit().putBoolean("signinSuccess", true).commit();
        assertEquals(".activityclass.DashboardActivity", next(Robolectric.buildActivity(WelcomeActivity.class).create().get()));
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        dashboard.buttons.getChildAt(0).performClick();
        assertEquals(".activityclass.WithdrawNewActivity", next(dashboard));
        dashboard.buttons.getChildAt(3).performClick();
        // Child 3 is the 300 button, and the extra key resolves to "history_type".
        assertEquals(300, shadowOf(dashboard).getNextStartedActivity().getIntExtra("history_type", 0));
    }

    @Test
    public void internetNotice() throws Exception {
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        // No active network, so the service's first broadcast says disconnected.
        connectivity.setActiveNetworkInfo(null);
        // A full pause-to-resume cycle must still leave the receiver registered exactly once.
        View notice = Robolectric.buildActivity(WonHistoryActivity.class).setup().pause().stop().restart().start().resume().get().findViewById(R.id.titleText);
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream().filter(w -> w.broadcastReceiver == c1.InternetChecker.receiver).count());
        Robolectric.buildService(YourService.class).create().startCommand(0, 1);
        await(() -> notice.getVisibility() == View.VISIBLE);
        // Simulates a network returning through the registered callbacks, which must hide the
        // notice again.
        connectivity.getNetworkCallbacks().forEach(callback -> callback.onAvailable(null));
        await(() -> notice.getVisibility() == View.GONE);
    }

    @Test
    public void withdraw() throws Exception {
        WithdrawNewActivity activity = Robolectric.setupActivity(WithdrawNewActivity.class);
        // Chooses the bank method, so the request carries method=Bank.
        activity.radioBank.performClick();
        activity.accountNumberField.setText("4021");
        // 5000 is above the wallet and must be refused with the wallet message, leaving the form
        // open. 600 must succeed and close the screen.
        for (String amount : new String[] {"5000", "600"}) {
            activity.amountField.setText(amount);
            activity.findViewById(R.id.proceedButton).performClick();
            await(() -> ("" + ShadowToast.getTextOfLatestToast()).endsWith(amount.equals("600") ? "requested" : "only 2000"));
        }
        assertTrue(activity.isFinishing());
        // Exactly one withdrawal reaches the server. The fields left untouched are sent as empty
        // strings.
        assertEquals("[{account=4021, amount=600, bank_name=, holder=, ifsc=, method=Bank, paytm=, phone=, token=token-asha}]", "" + backend.withdrawals);
    }

    @Test
    public void history() throws Exception {
        String shown = "";
        // Walks history types 600 down to 100 and records each screen's first game plus the first
        // letter of its toolbar title. Type 100 alone gets a W title.
        for (int type = 600; type > 0; type -= 100) {
            WonHistoryActivity activity = Robolectric.buildActivity(WonHistoryActivity.class, new Intent().putExtra("history_type", type)).setup().get();
            await(() -> !activity.refreshLayout.isRefreshing());
            shown += ((Record) activity.items.get(0)).game + activity.toolbar.getTitle().charAt(0) + " ";
            // Only type 100 also checks the date range.
            if (type > 100) continue;
            activity.fromDateListener.onDateSet(null, 2020, 0, 1);
            activity.submitWinHistory(null);
            // An early start date keeps both records. The adapter is checked because each reply
            // installs a new one.
            await(() -> activity.historyList.getAdapter().getItemCount() == 2);
            activity.toDateListener.onDateSet(null, 2021, 0, 1);
            activity.submitWinHistory(null);
            // An end date years in the past leaves no records in range.
            await(() -> activity.items.isEmpty());
            // The display format is zero-padded day-month-year joined by hyphens.
            assertEquals("01-01-2021", activity.toDateText.getText().toString());
        }
        assertEquals("GaliB DesawarB Star 12B Star 11B SrideviB KalyanW ", shown);
    }

    @Test
    public void paymentPage() {
        String url = "https://pay.example/order/7", upi = "upi://pay?pa=shop@upi";
        WebViewActivityqr activity = Robolectric.buildActivity(WebViewActivityqr.class, new Intent().putExtra("payment_url", url)).setup().get();
        WebView view = activity.webView;
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        client.onPageFinished(view, url);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // An https link stays in the WebView, while the upi link is handed off as an ACTION_VIEW
        // intent with the same data.
        assertFalse(client.shouldOverrideUrlLoading(view, url));
        assertTrue(client.shouldOverrideUrlLoading(view, upi));
        assertEquals(upi, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
