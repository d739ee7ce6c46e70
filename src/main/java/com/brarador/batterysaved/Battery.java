/*
 * Shows the battery level as text and an icon, and offers three switches that control
 * notifications, MyService and ads. A battery receiver is registered in onCreate and removed in
 * onDestroy, and it repaints the level on each ACTION_BATTERY_CHANGED broadcast. One switch stops
 * or starts MyService and clears notifications. Another posts an ongoing power-mode notification
 * and shows an interstitial when one is loaded, and the third posts a notification under the same
 * id and opens BatterySaverMod. The interstitial is loaded at creation and again after each close.
 */
package com.brarador.batterysaved;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.NotificationCompat;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Battery extends AppCompatActivity {

    InterstitialAd mInterstitialAd;

    /**
     * Runs on the main thread for every battery broadcast and looks the views up on each call, so
     * it depends on setContentView having run before the registration in onCreate.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            TextView yuz = (TextView)findViewById(R.id.yuzdesi);
            ImageView img = (ImageView)findViewById(R.id.img);
            // The level is read without EXTRA_SCALE and shown as if it were a percent; a missing
            // extra defaults to 0, which falls into the lowest icon band.
            int yuze = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                yuz.setText("%"+yuze);
            // Bands are tested from low to high, so each needs only an upper bound: up to 25 gives
            // sarj10, 26-40 sarj30, 41-60 sarj50, 61-99 sarj70 and exactly 100 sarj100. For
            // example, 55 fails the first two tests and stops at sarj50. Above 100 nothing matches
            // and the previous image stays.
            if (yuze<=25) {
                img.setImageResource(R.drawable.sarj10);
            }else if(yuze<=40){
            img.setImageResource(R.drawable.sarj30);
            }else if(yuze<=60){
            img.setImageResource(R.drawable.sarj50);
            }else if (yuze<=99){
                img.setImageResource(R.drawable.sarj70);
            }else if (yuze==100){
                img.setImageResource(R.drawable.sarj100);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery);
        registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        final Switch guca = (Switch)findViewById(R.id.guc);
        final Switch arka = (Switch)findViewById(R.id.ark);
     final Switch ustt = (Switch)findViewById(R.id.ust);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // load the next interstitial once the current one is closed
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();

        arka.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking this switch stops MyService and clears every notification the app has
            // posted, including those from the other two switches; unchecking starts the service
            // again.
            if(arka.isChecked()){
                Toast.makeText(Battery.this,"Operations restricted",Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(getApplicationContext(),MyService.class);
                stopService(intent);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();

            }else{
                Toast.makeText(Battery.this,"removed",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(),MyService.class);
                   startService(intent);
                Toast.makeText(Battery.this,"Service Started",Toast.LENGTH_SHORT).show();
            }

           }
       });


       guca.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // The ad is shown only when a load has finished; otherwise a toast appears, and the
               // notification is posted either way.
               if(guca.isChecked()) {
                   Toast.makeText(Battery.this, "Battery Saving Mode on", Toast.LENGTH_SHORT).show();

                   if (mInterstitialAd.isLoaded()) {
                       mInterstitialAd.show();
                   }else {
                       Toast.makeText(Battery.this, "No Internet connection", Toast.LENGTH_SHORT).show();
                   }

                   Intent intent = new Intent();
                   // Casting the millisecond clock to int keeps its low 32 bits, which still
                   // differ between taps, so each PendingIntent gets its own request code; the
                   // wrapped Intent names no target.
                   PendingIntent pIntent = PendingIntent.getActivity(Battery.this, (int) System.currentTimeMillis(),intent, 0);

                   NotificationCompat.Builder mBuilder = (NotificationCompat.Builder) new NotificationCompat.Builder(Battery.this)
                           .setSmallIcon(R.drawable.batery)
                           .setContentTitle("Power Mode Enabled")
                           .setOngoing(true)
                           .setContentIntent(pIntent);
                   mBuilder.setAutoCancel(true);
                   NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                   // Id 0 is shared with the superior-mode switch, so turning either one on
                   // replaces the other's notification instead of adding a second one.
                   notificationManager.notify(0, mBuilder.build());

               }else {
                   NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                   // cancelAll removes every notification from the app, not only the one this
                   // switch posted.
                   notificationManager.cancelAll(); Toast.makeText(Battery.this, "Removed", Toast.LENGTH_SHORT).show();

               }
           }
       });






        ustt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (ustt.isChecked()){

                Intent intentt = new Intent();
                PendingIntent pIntentt = PendingIntent.getActivity(Battery.this, (int) System.currentTimeMillis(),intentt, 0);

                NotificationCompat.Builder mBuildert = (NotificationCompat.Builder) new NotificationCompat.Builder(Battery.this)
                        .setSmallIcon(R.drawable.batery)
                        .setContentTitle("Superior Power Mode Enabled")
                        .setOngoing(true)
                        .setContentIntent(pIntentt);
                mBuildert.setAutoCancel(true);
                NotificationManager notificationManagert = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManagert.notify(0, mBuildert.build());

                Intent i = new Intent(getBaseContext(), BatterySaverMod.class);
                startActivity(i);

            }else {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                Toast.makeText(Battery.this, "Removed", Toast.LENGTH_SHORT).show();



            }
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver stays tied to a
        // destroyed activity and Android reports a leaked receiver.
        unregisterReceiver(mBatInfoReceiver);
        super.onDestroy();
    }

    /**
     * Builds a fresh AdRequest for each load; it is called once from onCreate and again from
     * onAdClosed, so a new ad starts loading after each one is closed.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
