/*
 * Shows the about layout and, unlike both calculator pages, leaves the action bar showing and the
 * screen orientation free.
 */
package com.pritador.cashcalculator;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

/**
 * About screen: shows the app's name under the action bar.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about_us);
    }
}
