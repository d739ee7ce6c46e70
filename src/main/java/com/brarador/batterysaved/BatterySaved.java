/*
 * Acts as a dashboard that shows battery level, temperature, voltage, technology and charging
 * state, with quick toggles for sound, Wi-Fi and Bluetooth and shortcuts to the location and
 * airplane-mode settings. onCreate registers a battery receiver that refreshes the labels and
 * icons on each update, starts MyService, loads a banner and an interstitial, and wires the
 * buttons. The sound and Wi-Fi toggles keep their on/off state in one-element arrays captured by
 * their listeners, while Bluetooth reads the adapter's real state on each tap. One button opens
 * the Battery activity and shows the interstitial when it is loaded, and Back sends the user home
 * instead of finishing this activity.
 */
package com.brarador.batterysaved;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BatterySaved extends AppCompatActivity {

    InterstitialAd mInterstitialAd;
    /**
     * Looks views up on every broadcast, so it depends on setContentView running before
     * registerReceiver in onCreate; the same final instance is unregistered in onDestroy.
     */
    public final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){


        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context context, Intent intent) {
            TextView yuz = (TextView)findViewById(R.id.yuzde);
            TextView der = (TextView)findViewById(R.id.derece);
            TextView mod = (TextView)findViewById(R.id.model);
            TextView sarjdurumu = (TextView)findViewById(R.id.chars);
            TextView volt = (TextView)findViewById(R.id.mhh);
            ImageView image = (ImageView)findViewById(R.id.imagep);
            ImageView im = (ImageView)findViewById(R.id.im);


            // read the sticky battery intent to get the charging status
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Passing a null receiver registers nothing and only returns the last sticky battery
            // broadcast, which is read here for the charging status while the other values come
            // from the delivered intent.
            Intent batteryStatus = context.registerReceiver(null, ifilter);
            assert batteryStatus != null;
            // Only BATTERY_STATUS_CHARGING counts as charging; full, discharging, not charging,
            // unknown and the -1 default all take the non-charging path.
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;


            // The extra is in tenths of a degree and integer division drops the fraction, so 287
            // shows as 28°C.
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)/10;
            String tekno = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            int yuzez = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

            // Voltage arrives in millivolts and defaults to 0 when absent, which selects the
            // lowest voltage icon.
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE,0);



            der.setText(temperature+"°C");
            yuz.setText("%"+yuzez);
            mod.setText(tekno);
            volt.setText(voltage+" mV");

            // Ranges are up to 1000 mV for ss10, 1001-2000 for ss30, 2001-3500 for ss50, 3501-3999
            // for ss70, and 4000 and above for ss100. For example, 3850 passes the first three
            // tests and stops at ss70. The last test is always true when reached, so every voltage
            // sets an image.
            if (voltage<=1000) {
                im.setImageResource(R.drawable.ss10);
            }else if(voltage<=2000){
                im.setImageResource(R.drawable.ss30);
            }else if(voltage<=3500){
                im.setImageResource(R.drawable.ss50);
            }else if (voltage<=3999){
                im.setImageResource(R.drawable.ss70);
            }else if (voltage>=4000){
                im.setImageResource(R.drawable.ss100);
            }


            // The label is reset to the non-charging text first and overwritten only when
            // charging, so each broadcast leaves exactly one of the two messages.
            sarjdurumu.setText("Not charging!");
            // Charging takes priority over the level: while charging, the charge image is shown
            // whatever the level, and the whole level chain is skipped.
            if(isCharging){
                image.setImageResource(R.drawable.charget);
                sarjdurumu.setText("Battery charging!");

                } else if(yuzez==1){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==2){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==3){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==4) {
                image.setImageResource(R.drawable.s10);
                }else if(yuzez==5){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==6){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==7){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==8){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==9) {
                image.setImageResource(R.drawable.s10);
                }else if(yuzez==10) {
                image.setImageResource(R.drawable.s10);
                }else if(yuzez==11){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==12){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==13){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==14) {
                image.setImageResource(R.drawable.s10);
                }else if(yuzez==15){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==16){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==17){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==18){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==19){
                image.setImageResource(R.drawable.s10);}
                else if(yuzez==20){
                image.setImageResource(R.drawable.s10);} else if(yuzez==21){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==22){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==23){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==24) {
                image.setImageResource(R.drawable.s30);
                }else if(yuzez==25){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==26){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==27){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==28){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==29) {
                image.setImageResource(R.drawable.s30);
                }else if(yuzez==30) {
                image.setImageResource(R.drawable.s30);
                }else if(yuzez==31){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==32){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==33){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==34) {
                image.setImageResource(R.drawable.s30);
                }else if(yuzez==35){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==36){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==37){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==38){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==39){
                image.setImageResource(R.drawable.s30);}
                else if(yuzez==40){
                image.setImageResource(R.drawable.s30);} else if(yuzez==41){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==42){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==43){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==44) {
                image.setImageResource(R.drawable.s50);
                }else if(yuzez==45){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==46){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==47){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==48){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==49) {
                image.setImageResource(R.drawable.s50);
                }else if(yuzez==50) {
                image.setImageResource(R.drawable.s50);
                }else if(yuzez==51){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==52){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==53){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==54) {
                image.setImageResource(R.drawable.s50);
                }else if(yuzez==55){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==56){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==57){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==58){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==59){
                image.setImageResource(R.drawable.s50);}
                else if(yuzez==60){
                image.setImageResource(R.drawable.s50); } else if(yuzez==61){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==62){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==63){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==64) {
                image.setImageResource(R.drawable.s70);
                }else if(yuzez==65){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==66){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==67){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==68){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==69){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==70){
                image.setImageResource(R.drawable.s70);} else if(yuzez==71){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==72){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==73){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==74) {
                image.setImageResource(R.drawable.s70);
                }else if(yuzez==75){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==76){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==77){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==78){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==79){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==80){
                image.setImageResource(R.drawable.s70); } else if(yuzez==81){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==82){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==83){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==84) {
                image.setImageResource(R.drawable.s70);
                }else if(yuzez==85){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==86){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==87){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==88){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==89){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==90){
                image.setImageResource(R.drawable.s70); } else if(yuzez==91){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==92){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==93){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==94) {
                image.setImageResource(R.drawable.s70);
                }else if(yuzez==95){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==96){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==97){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==98){
                image.setImageResource(R.drawable.s70);}
                else if(yuzez==99){
                image.setImageResource(R.drawable.s70);} else if(yuzez==100) {
                image.setImageResource(R.drawable.s100);
                }else if (yuzez<100){
                NotificationManager notificationManagerr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManagerr.cancelAll();
            }
        }

    };

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_saved);
        // The sticky battery broadcast is delivered on registration, so the labels fill at once
        // from the layout set just before.
        registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));


final ImageView wifii = (ImageView)findViewById(R.id.wifi);
final ImageView bluetooth = (ImageView)findViewById(R.id.air);
final ImageView soundd = (ImageView)findViewById(R.id.sound);
final ImageView location = (ImageView)findViewById(R.id.vib);
final ImageView ucak = (ImageView)findViewById(R.id.airre);
        Button bt = (Button)findViewById(R.id.tikla);


        // MyService is started on every creation of this activity, regardless of any switch.
        Intent intent2 = new Intent(getApplicationContext(),MyService.class);
        startService(intent2);

        // The listener reads mInterstitialAd only on click, which cannot happen before onCreate
        // returns, so assigning the field further down is still in time.
        bt.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        // Battery is started first; the interstitial is then shown only if it has finished
        // loading, otherwise a toast is shown.
        Intent i = new Intent(getBaseContext(),Battery.class);
        startActivity(i);

        if (mInterstitialAd.isLoaded()) {
        mInterstitialAd.show();
        }else {Toast.makeText(BatterySaved.this, "No Internet connection", Toast.LENGTH_SHORT).show();}


        }
        });

        // Created once per activity; onAdClosed reloads into this same object so later clicks can
        // show another ad.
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


        // The banner gets its own request and does not depend on the interstitial loads.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        // sound toggle state: 1 = next click mutes, 0 = next click unmutes
        final int[] i = {0};
        // Raising the counter from 0 to 1 makes the first tap silence the device. The array form
        // lets the listener change a local it captures, since captured locals must be effectively
        // final.
        i[0]++;
soundd.setOnClickListener(new View.OnClickListener() {
@SuppressLint("SetTextI18n")
@Override
public void onClick(View v) {
        AudioManager amanager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The counter alone decides the action, not the AudioManager's current ringer mode, so a
        // ringer change made elsewhere is not seen and each tap just does the opposite of the last
        // one.
        if (i[0]==1) {
        // Silent mode plus five muted streams; the unmute branch reverses the same five streams,
        // so edits must keep both lists matching.
        amanager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        amanager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
        amanager.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
        amanager.setStreamMute(AudioManager.STREAM_ALARM, true);
        amanager.setStreamMute(AudioManager.STREAM_RING, true);
        amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        soundd.setImageResource(R.drawable.solumoff);
        // Flipping between 1 and 0 after each branch keeps the taps alternating; the error toast
        // runs only if the value ever leaves that range.
        i[0]--;
        }
        else if (i[0]==0){
        amanager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        amanager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
        amanager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
        amanager.setStreamMute(AudioManager.STREAM_ALARM, false);
        amanager.setStreamMute(AudioManager.STREAM_RING, false);
        amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        soundd.setImageResource(R.drawable.solonn);
        i[0]++;
        }else
        {Toast.makeText(BatterySaved.this, "Sound Error", Toast.LENGTH_SHORT).show();

        }}});

location.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        // Only opens the system location settings screen and changes nothing itself; request code
        // 0 is shared with the airplane-mode shortcut.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 0);


        }
        });

        ucak.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        // Opens the airplane-mode settings screen rather than switching the mode directly.
        Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        startActivityForResult(intent, 0);


        }
        });

        // wifi toggle state: 1 = next click enables, 0 = next click disables
        final int[] s = {0};
        // Starts at 1, so the first click enables Wi-Fi and sets the wifion image. The clicks
        // then alternate, tracked only in this array.
        s[0]++;
wifii.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {



        // As with sound, the counter alone decides the action, so Wi-Fi turned on or off elsewhere
        // is not read back.
        if (s[0]==1) {


        // The WifiManager comes from the application context rather than the activity, so the
        // service keeps no reference to this activity.
        WifiManager wifie = (WifiManager) BatterySaved.this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifie.setWifiEnabled(true);
        wifii.setImageResource(R.drawable.wifion);
        s[0]--;


        }
        else if (s[0]==0){

        WifiManager wifie = (WifiManager) BatterySaved.this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifie.setWifiEnabled(false);
        wifii.setImageResource(R.drawable.wifioff);
        // After disabling, the counter goes back to 1, so the next tap enables Wi-Fi again.
        s[0]++;

        }else{
        Toast.makeText(BatterySaved.this, "Wifi Error", Toast.LENGTH_SHORT).show();
        }




            }
        });
bluetooth.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        // Unlike sound and Wi-Fi, this reads the adapter's current state on each tap, so it
        // follows changes made outside the app. A null adapter means the device has no Bluetooth,
        // and the tap does nothing.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        if (adapter != null) {
        // enable and disable only start the change, so the icon is set before the adapter
        // finishes; a tap during STATE_TURNING_ON or STATE_TURNING_OFF shows the error toast
        // instead.
        if (adapter.getState() == BluetoothAdapter.STATE_ON) {
        adapter.disable();
        bluetooth.setImageResource(R.drawable.bluetoothoff);

        }

        else if (adapter.getState() == BluetoothAdapter.STATE_OFF) {
        adapter.enable();
        bluetooth.setImageResource(R.drawable.bluetoothonn);

        }else{
        Toast.makeText(BatterySaved.this, "Bluetooth Error", Toast.LENGTH_SHORT).show();
        }
        }


        }
        });

        }



/**
 * Builds a fresh AdRequest for each load; it is called from onCreate and from onAdClosed, so
 * mInterstitialAd must be assigned before the first call.
 */
private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
        .build();

        mInterstitialAd.loadAd(adRequest);
        }

@Override
protected void onDestroy() {
    // Removes the same receiver instance that onCreate registered, so the two must stay paired.
    unregisterReceiver(mBatInfoReceiver);
    super.onDestroy();
}

// go to the home screen instead of closing the activity
@Override
public void onBackPressed() {
    // Because super.onBackPressed is not called, the activity is not finished, and it and its
    // battery receiver stay alive in the background until the system destroys it.
    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
    homeIntent.addCategory( Intent.CATEGORY_HOME );
    homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(homeIntent);
        }



        }
