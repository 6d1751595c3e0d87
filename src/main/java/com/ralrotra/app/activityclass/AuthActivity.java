package com.ralrotra.app.activityclass;

import androidx.appcompat.app.AppCompatActivity;

// Its content is outside this code.
public class AuthActivity extends AppCompatActivity {
}
