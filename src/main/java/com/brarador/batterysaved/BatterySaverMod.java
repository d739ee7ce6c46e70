package com.brarador.batterysaved;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Saver-mode screen, opened by Battery when the superior power mode is switched on.
 */
public class BatterySaverMod extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_saver_mod);
    }
}
