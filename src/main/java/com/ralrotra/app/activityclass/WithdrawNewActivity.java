/*
 * Collects a withdrawal request. The user chooses a method in a radio group whose changes go to
 * RadioChangeListener, enters an amount and account details, and may attach a receipt image
 * returned through onActivityResult. One ClickListener class is wired to three views with selector
 * numbers 0 (upload area), 1 (toolbar navigation) and 2 (proceed button), and the user's info is
 * loaded through GetUserInfo. Finally, submitWithdrawal posts the request with the stored
 * SignInToken and hands the reply to a ScreenCallback.
 */
package com.ralrotra.app.activityclass;

import H.ImageProcessor;

import X0.AmountWatcher;
import X0.ClickListener;
import X0.RadioChangeListener;
import X0.ScreenCallback;
import X0.UserInfoCallback;

import Z0.ApiService;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralrotra.app.R;
import com.ralrotra.app.responseclass.DataLogIN;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;

public class WithdrawNewActivity extends AppCompatActivity
{
    public static final int INITIAL_STATE = 0;

    public MaterialToolbar toolbar;
    public LinearLayout layoutUpi, layoutBank, layoutPaytm;
    public EditText amountField, accountNumberField, amountInput, ifscField, holderNameField, confirmField;
    public LinearLayout uploadLayout;
    /**
     * onActivityResult matches this request code before it uses a picked image. The field is
     * static and not final, so changing it changes which results are accepted.
     */
    public static int pickImageCode = 101;
    public ImageView receiptImage;
    public RadioButton radioBank, radioOptionOne, radioOptionTwo, radioOptionThree, radioOptionFour;
    public RadioGroup methodGroup;
    public TextView amountHint;

    public DataLogIN.Data userData;

    /**
     * Both start as empty strings rather than null.
     */
    public String methodName = "", remarks = "";

    @Override
    public final void onActivityResult( int requestCode , int resultCode , Intent data )
    {
        super.onActivityResult( requestCode , resultCode , data );
        // Handles only request code pickImageCode with RESULT_OK and a non-null Uri; a cancelled pick
        // or any other request code is ignored.
        if ( requestCode == pickImageCode && resultCode == RESULT_OK && data != null && data.getData() != null )
        {
            receiptImage.setImageURI( data.getData() );
            Uri receiptUri = data.getData();

            // The picked Uri goes to an ImageProcessor on a new thread, so that work stays off the
            // main thread while the preview is already shown.
            new Thread( new ImageProcessor( this , receiptUri ) ).start();
        }
    }

    @Override
    public final void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        setContentView( R.layout.activity_withdraw );

        toolbar = findViewById( R.id.toolbar );

        layoutUpi = findViewById( R.id.layoutUpi );
        layoutBank = findViewById( R.id.layoutBank );
        layoutPaytm = findViewById( R.id.layoutPaytm );
        radioBank = findViewById(R.id.radioBank);

        uploadLayout = findViewById( R.id.uploadLayout );
        receiptImage = findViewById( R.id.receiptImage );
        uploadLayout.setOnClickListener( new ClickListener( this , 0 ) );

        methodGroup = findViewById(R.id.methodGroup);
        amountField = findViewById(R.id.amountField);
        accountNumberField = findViewById(R.id.accountNumberField);
        amountInput = findViewById( R.id.amountInput );
        ifscField = findViewById( R.id.ifscField );
        holderNameField = findViewById( R.id.holderNameField );
        confirmField = findViewById( R.id.confirmField );

        radioOptionOne = findViewById(R.id.radioOptionOne);
        radioOptionTwo = findViewById( R.id.radioOptionTwo );
        radioOptionThree = findViewById( R.id.radioOptionThree );
        radioOptionFour = findViewById( R.id.radioOptionFour );

        amountHint = findViewById( R.id.amountHint );
        // The stored minimum is put straight into the hint, so a stored "500" gives "Enter Amount
        // (Min 500)".
        String minAmount = getSharedPreferences( "appName" , MODE_PRIVATE ).getString( "minextractcoins" , null );
        String dynamicAmountHint = "Enter Amount (Min " + minAmount + ")";
        amountHint.setText(dynamicAmountHint);

        toolbar.setNavigationOnClickListener( new ClickListener( this , 1 ) );

        methodGroup.setOnCheckedChangeListener( new RadioChangeListener( this ) );

        // The user info request uses the same stored SignInToken with an empty second argument,
        // runs asynchronously, and delivers its reply to UserInfoCallback.
        ApiService.getInstance().GetUserInfo( getSharedPreferences( "appName" , MODE_PRIVATE ).getString( "SignInToken" , null ) , "" ).enqueue( new UserInfoCallback( this ) );

        amountField.addTextChangedListener( new AmountWatcher( this ) );

        findViewById( R.id.proceedButton ).setOnClickListener( new ClickListener( this , 2 ) );
    }

    public final void submitWithdrawal( String methodName , String accountHolder , String accountNumber , String ifsc,
                                   String bankName , String phoneNumber , String paytmNumber )
    {
        String token = getSharedPreferences( "appName" , MODE_PRIVATE ).getString( "SignInToken" , null );
        // amountInput follows amountField (AmountWatcher); the amount is passed on unchecked.
        String withdrawalAmount = amountInput.getText().toString();

        // withdraw takes its arguments in a different order from this method's parameters: token,
        // method, holder, account, Paytm number, amount, bank name, IFSC, phone. Keep both lists
        // in step when editing either one.
        Call call = ApiService.getInstance().withdraw(
            token , methodName , accountHolder , accountNumber , paytmNumber , withdrawalAmount , bankName , ifsc , phoneNumber
        );
        call.enqueue( new ScreenCallback( this ) );
    }
}
