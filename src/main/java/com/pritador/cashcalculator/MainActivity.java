package com.pritador.cashcalculator;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    private final Timer timer = new Timer();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Portrait is requested after the layout is set; the splash has no landscape handling.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Hide the action bar on the splash screen
        getSupportActionBar().hide();

        // Splash screen: open CalculatorPageActivity after a short delay
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivity.this, CalculatorPageActivity.class);
                startActivity(intent);
                // Finishing drops the splash from the back stack, so Back from the calculator
                // never returns to it.
                finish();
            }
        }, 1000);
    }

    // Leaving the splash before the delay ends cancels the pending open, and ends the timer's thread.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
