/*
 * Builds its screen in code as a vertical column of seven buttons. The first opens the withdrawal
 * screen, and the others open the history screen with an extra named by key_history_type, holding
 * a type from 100 to 600.
 */
package com.ralrotra.app.activityclass;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrotra.app.R;

public class DashboardActivity extends AppCompatActivity {
    public LinearLayout buttons;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        // Type runs 0, 100, …, 600, so the button at index 3 carries type 300 and is labelled
        // "History 300".
        for (int type = 0; type <= 600; type += 100) {
            Intent intent = type == 0 ? new Intent(this, WithdrawNewActivity.class)
                    : new Intent(this, WonHistoryActivity.class).putExtra(getString(R.string.key_history_type), type);
            Button button = new Button(this);
            button.setText(type == 0 ? "Withdraw" : "History " + type);
            // intent is declared inside the loop, so each click listener keeps its own intent.
            button.setOnClickListener(view -> startActivity(intent));
            buttons.addView(button);
        }
        setContentView(buttons);
    }
}
