package com.ralrotra.app.activityclass;

import androidx.appcompat.app.AppCompatActivity;

// Its screen is outside this code.
public class NotificationPermissionActivity extends AppCompatActivity {
}
