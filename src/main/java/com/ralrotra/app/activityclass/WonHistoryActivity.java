/*
 * Shows a user's win and bid history for a date range. The int extra named by
 * R.string.key_history_type picks one of six endpoints, and three paths fetch them: loadHistory
 * for 100/200, loadStarLineHistory for 300/400, and an inline branch in onCreate for 500/600. Each
 * path turns the two dates into whole-day query strings, starts the refresh spinner and enqueues a
 * HistoryCallback. fromDate and toDate open pickers bounded by the screen's creation time,
 * submitWinHistory re-runs the first two paths, and the shared InternetChecker receiver is
 * registered in onResume and unregistered in onPause.
 */
package com.ralrotra.app.activityclass;

import S0.HistoryCallback;
import S0.SharedPrefs;

import X0.DateSetListener;
import X0.NavClickListener;
import X0.ReceiverCompat;
import X0.ScreenCallback;

import Z0.ApiService;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c1.InternetChecker;

import com.ralrotra.app.R;
import com.ralrotra.app.shareprefclass.YourService;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class WonHistoryActivity extends AppCompatActivity
{
    public MaterialToolbar toolbar;
    public MaterialTextView fromDateText, toDateText;
    /**
     * Each field holds the latest call of its group: desawarCall for 500/600, winsCall for 100/200
     * and starLineCall for 300/400.
     */
    public Call desawarCall, winsCall, starLineCall;
    public IntentFilter internetFilter;

    /**
     * displayFormat is what the two date labels show; queryFormat builds the strings sent to the
     * server.
     */
    public final SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    public final SimpleDateFormat queryFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public final Calendar fromCalendar = Calendar.getInstance();
    public final Calendar toCalendar = Calendar.getInstance();
    /**
     * This is captured when the activity is created and used as the maximum for both pickers, so
     * no day after that moment can be chosen.
     */
    public final Calendar maxCalendar = Calendar.getInstance();

    public RecyclerView historyList;
    // 100/200: wins/bids, 300/400: star line, 500/600: desawar
    public int historyType = 0;
    public ShapeableImageView headerImage;
    public List items = new ArrayList<>();
    public List winItems = new ArrayList<>();
    public List bidItems = new ArrayList<>();

    /**
     * One listener class serves both pickers; selector 0 goes with toDate's dialog and 1 with
     * fromDate's.
     */
    public final DateSetListener toDateListener = new DateSetListener(this, 0);
    public final DateSetListener fromDateListener = new DateSetListener(this, 1);

    public Date startDate;
    public Date endDate;
    public SwipeRefreshLayout refreshLayout;

    public final void loadStarLineHistory(WonHistoryActivity context, Date startParam, Date endParam)
    {
        // Appending fixed times widens each day to its full span: when start and end fall on the
        // same day, the query covers that day from 00:00:00 through 23:59:59.
        String startDatef = queryFormat.format(startParam) + " 00:00:00";
        String endDatef = queryFormat.format(endParam) + " 23:59:59";
        refreshLayout.setRefreshing(true);

        // Type 300 uses HistorySLBids and 400 uses starLineBidHistory; both take the token from
        // SharedPrefs.getToken of the given context.
        switch (historyType) 
        {
            case 300:
                starLineCall = ApiService.getInstance().HistorySLBids(SharedPrefs.getToken(context), startDatef, endDatef);
                break;
            case 400:
                starLineCall = ApiService.getInstance().starLineBidHistory(SharedPrefs.getToken(context), startDatef, endDatef);
        }

        starLineCall.enqueue(new HistoryCallback(this));
    }

    public void fromDate(View view)
    {
        // The picker opens on fromCalendar's day in the Holo light panel style, and the maximum
        // date and background colour are then applied to the dialog's DatePicker.
        DatePickerDialog picker = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Panel, fromDateListener, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
        picker.show();
        picker.getDatePicker().setMaxDate(maxCalendar.getTime().getTime());
        picker.setCanceledOnTouchOutside(true);
        picker.getDatePicker().setBackgroundColor(getResources().getColor( R.color.dialog_background_color ));
        picker.show();
    }

    public void toDate(View view)
    {
        DatePickerDialog picker = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Panel, toDateListener, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
        picker.show();
        picker.getDatePicker().setMaxDate(maxCalendar.getTime().getTime());
        picker.setCanceledOnTouchOutside(true);
        picker.getDatePicker().setBackgroundColor( getResources().getColor(R.color.dialog_background_color) );
        picker.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_win_bid_history );

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor( R.color.status_bar_color ));

        toolbar = findViewById( R.id.toolbar );
        fromDateText = findViewById( R.id.fromDateText );
        toDateText = findViewById( R.id.toDateText );

        historyList = findViewById(R.id.historyList);
        headerImage = findViewById( R.id.headerImage );
        refreshLayout = findViewById( R.id.refreshLayout );
        MaterialTextView titleText = findViewById(R.id.titleText);

        new InternetChecker( titleText );

        internetFilter = new IntentFilter();
        internetFilter.addAction("checkingInternet");

        Intent serviceIntent = new Intent( this, YourService.class );
        startService(serviceIntent);

        // Both ends start at the current moment, so the first load covers today only.
        startDate = Calendar.getInstance().getTime();
        endDate = Calendar.getInstance().getTime();

        fromDateText.setText( displayFormat.format( startDate ) );
        toDateText.setText( displayFormat.format( endDate ) );

        // The default 0 matches none of the paths below, so nothing is fetched and the toolbar
        // shows the bid history title.
        historyType = getIntent().getIntExtra( getString( R.string.key_history_type ), 0);

        if ((historyType == 100) || (historyType == 200)) loadHistory(this, startDate, endDate);
        if (historyType == 300 || historyType == 400) loadStarLineHistory(this, startDate, endDate);

        if (historyType == 500 || (historyType == 600)) {
            String startDatef = queryFormat.format(startDate) + " 00:00:00";
            String endDatef = queryFormat.format(endDate) + " 23:59:59";
            refreshLayout.setRefreshing(true);

            switch (historyType) {
                case 500:
                    // This branch reads SignInToken directly through SharedPrefs.getPrefs, while
                    // the two loader methods use SharedPrefs.getToken.
                    desawarCall = ApiService.getInstance().deasawarBidHistory(SharedPrefs.getPrefs(this).getString("SignInToken", null), startDatef, endDatef);
                    break;
                case 600:
                    desawarCall = ApiService.getInstance().desawarWinHistory(SharedPrefs.getPrefs(this).getString("SignInToken", null), startDatef, endDatef);
                    break;
            }

            desawarCall.enqueue(new HistoryCallback(this));
        }

        // Only type 100 gets the won title; every other type shows the bid history title.
        if ( historyType == 100 ) toolbar.setTitle( getString( R.string.won_history_title ) );
        else toolbar.setTitle( getString( R.string.bid_history_title ) );
        toolbar.setNavigationOnClickListener( new NavClickListener( this ) );

        // Pull-to-refresh is handled by a ScreenCallback built with this activity.
        refreshLayout.setOnRefreshListener( new ScreenCallback( this ) );
    }

    public final void loadHistory(WonHistoryActivity context, Date startParam, Date endParam)
    {
        String startDatef = queryFormat.format(startParam) + " 00:00:00";
        String endDatef = queryFormat.format(endParam) + " 23:59:59";
        refreshLayout.setRefreshing(true);

        // Type 100 asks HistoryOfWins and 200 asks HistoryOfBids, both with the same whole-day
        // range strings.
        switch (historyType) {
            case 100:
                winsCall = ApiService.getInstance().HistoryOfWins(SharedPrefs.getToken(context), startDatef, endDatef);
                break;
            case 200:
                winsCall = ApiService.getInstance().HistoryOfBids(SharedPrefs.getToken(context), startDatef, endDatef);
                break;
        }

        winsCall.enqueue(new HistoryCallback(this));
    }

    /**
     * This reloads only types 100 to 400 with the current startDate and endDate; the 500 and 600
     * histories are requested only once, in onCreate.
     */
    public void submitWinHistory(View view)
    {
        if ((historyType == 100) || (historyType == 200)) loadHistory(this, startDate, endDate);
        if (historyType == 300 || historyType == 400) loadStarLineHistory(this, startDate, endDate);
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        unregisterReceiver( InternetChecker.receiver );
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // From API 33 the receiver goes through ReceiverCompat.registerReceiverCompat; older
        // versions call registerReceiver directly with the same filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ReceiverCompat.registerReceiverCompat( this , InternetChecker.receiver , internetFilter );
        else registerReceiver( InternetChecker.receiver , internetFilter );
    }
}
