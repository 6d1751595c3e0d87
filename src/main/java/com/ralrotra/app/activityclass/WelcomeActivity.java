/*
 * Acts as the launch gate: it applies the saved UI language (defaulting to English), sends an
 * already signed-in user straight to DashboardActivity, and otherwise shows the welcome layout,
 * starts YourService and requests app_version.php asynchronously with a ScreenCallback.
 * openNextScreen picks the next activity from the notification permission state, and
 * startAfterDelay schedules a DelayedLaunch two seconds later. The shared InternetChecker receiver
 * is registered in onResume and unregistered in onPause, so that pair must stay balanced.
 */
package com.ralrotra.app.activityclass;

import F.DelayedLaunch;

import S0.SharedPrefs;

import X0.ReceiverCompat;
import X0.ScreenCallback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import c1.ApiConfig;
import c1.InternetChecker;

import com.ralrotra.app.R;
import com.ralrotra.app.shareprefclass.YourService;
import com.google.android.material.textview.MaterialTextView;

import h.NightMode;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WelcomeActivity extends AppCompatActivity
{
    public static final int INITIAL_STATE = 0;

    public ProgressBar progressBar;
    public MaterialTextView titleText;
    public IntentFilter internetFilter;

    /**
     * Uses the no-argument Handler, which binds to the calling thread's Looper, so this must be
     * called from a thread that has one, such as the main thread.
     */
    public static void startAfterDelay( WelcomeActivity activity )
    {
        // Runs the delayed launch after a 2-second delay
        new Handler().postDelayed(new DelayedLaunch( activity ), 2000L );
    }

    public final void openNextScreen()
    {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // prompt screen and go straight to AuthActivity.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS ) != PackageManager.PERMISSION_GRANTED )
        {
            // Open NotificationPermissionActivity
            Intent intent = new Intent(this, NotificationPermissionActivity.class );
            // CLEAR_TASK together with NEW_TASK empties the task first, so Back from the next
            // screen cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        else
        {
            // Open AuthActivity
            Intent intent = new Intent(this, AuthActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // On first run no language is stored, so "en" is saved along with IsLanguageSet=true, and
        // later launches reuse the stored value.
        String lang = getSharedPreferences( "appName" , Context.MODE_PRIVATE).getString( "SelectedLanguage" , null );
        if (lang == null)
        {
            lang = "en";
            SharedPrefs.putString( this , "SelectedLanguage" , lang );
            SharedPrefs.putBoolean( this , "IsLanguageSet" , true );
        }
        LanguageActivity.applyLanguage( this , lang ); // language apply karo pehele

        super.onCreate(savedInstanceState);
        // A signed-in user leaves before the layout, the internet filter, the service and the
        // version request are set up.
        boolean isSignedIn = getSharedPreferences( "appName" , Context.MODE_PRIVATE).getBoolean( "signinSuccess" , false );
        if ( isSignedIn )
        {
            Intent intent = new Intent( this , DashboardActivity.class );
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK );
            startActivity(intent);
            finish();
            return;
        }

        NightMode.off();

        setContentView( R.layout.activity_welcome);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor( R.color.status_bar_color ));

        progressBar = findViewById( R.id.progressBar );
        titleText = findViewById( R.id.titleText );
        new InternetChecker( titleText );

        internetFilter = new IntentFilter();
        internetFilter.addAction("checkingInternet");

        Intent serviceIntent = new Intent( this, YourService.class );
        startService(serviceIntent);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(ApiConfig.baseUrl() + "app_version.php").build();

        client.newCall(request).enqueue(new ScreenCallback(this));
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Undoes the registration made in onResume; the receiver is a static field that
        // WonHistoryActivity registers and unregisters in the same way.
        unregisterReceiver( InternetChecker.receiver );
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ReceiverCompat.registerReceiverCompat(this,  InternetChecker.receiver , internetFilter);
        else
            registerReceiver( InternetChecker.receiver , internetFilter);
    }
}
