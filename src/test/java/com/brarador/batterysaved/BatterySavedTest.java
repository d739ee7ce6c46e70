/*
 * Drives the BatterySaved dashboard under Robolectric and checks what the user sees and what it
 * starts. Each test begins from a charging battery at 57 percent, 318 tenths of a degree and 3800
 * mV. It then posts further battery states or clicks views. It reads back text, drawable resource
 * ids, started intents, toasts and the shadowed system services.
 */
package com.brarador.batterysaved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BatterySavedTest {

    private BatterySaved dashboard;

    @Before
    public void startDashboard() {
        // Posted before the activity is built, so the sticky battery intent already exists when
        // the dashboard starts and the readouts below have a known battery to reflect.
        Start.postBattery(57, 318, 3800, "Li-ion", BatteryManager.BATTERY_STATUS_CHARGING);
        dashboard = Robolectric.buildActivity(BatterySaved.class).setup().get();
    }

    /**
     * Static and package-visible so BatteryTest can import it; it compares by the resource id the
     * drawable was created from, so assertions use R.drawable constants.
     */
    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    private ImageView view(int id) {
        return (ImageView) dashboard.findViewById(id);
    }

    /**
     * Temperature stays at 318 and technology at Li-ion, so only level, voltage and status change
     * between posts.
     */
    private void battery(int level, int voltage, int status) {
        Start.postBattery(level, 318, voltage, "Li-ion", status);
    }

    @Test
    public void readoutsShowTheBattery() {
        assertEquals("%57", text(R.id.yuzde));
        // Temperature arrives in tenths of a degree: 318 is expected as 31°C, so the fraction is
        // dropped rather than rounded up.
        assertEquals("31°C", text(R.id.derece));
        assertEquals("Li-ion", text(R.id.model));
        assertEquals("3800 mV", text(R.id.mhh));
        assertEquals("Battery charging!", text(R.id.chars));

        battery(57, 3800, BatteryManager.BATTERY_STATUS_FULL);
        assertEquals("Not charging!", text(R.id.chars));
    }

    @Test
    public void imagesFollowTheLevelChargingAndVoltageBands() {
        // Charging status wins over the level: at 57 percent the image is the charging one, not a
        // level band.
        assertEquals(R.drawable.charget, image(view(R.id.imagep)));
        // Level edges and expected images: up to 20 gives s10, 21 to 40 s30, 41 to 60 s50, 61 to
        // 99 s70, and only 100 s100. Discharging is posted so the charging image cannot hide the
        // bands.
        int[][] levels = {{20, R.drawable.s10}, {21, R.drawable.s30},
                {40, R.drawable.s30}, {41, R.drawable.s50}, {60, R.drawable.s50},
                {61, R.drawable.s70}, {99, R.drawable.s70}, {100, R.drawable.s100}};
        for (int[] level : levels) {
            battery(level[0], 3800, BatteryManager.BATTERY_STATUS_DISCHARGING);
            assertEquals("level " + level[0], level[1], image(view(R.id.imagep)));
        }
        // Same edge check for voltage in mV on the second image: up to 1000 ss10, 1001 to 2000
        // ss30, 2001 to 3500 ss50, 3501 to 3999 ss70, from 4000 ss100.
        int[][] voltages = {{1000, R.drawable.ss10}, {1001, R.drawable.ss30}, {2000, R.drawable.ss30},
                {2001, R.drawable.ss50}, {3500, R.drawable.ss50}, {3501, R.drawable.ss70},
                {3999, R.drawable.ss70}, {4000, R.drawable.ss100}};
        for (int[] voltage : voltages) {
            battery(50, voltage[0], BatteryManager.BATTERY_STATUS_DISCHARGING);
            assertEquals("voltage " + voltage[0], voltage[1], image(view(R.id.im)));
        }

        // A notification is posted first, so the zero count after the level drops to 0 shows that
        // an empty battery clears existing notifications.
        NotificationManager notifications = (NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(0, new Notification());
        battery(0, 3800, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void launchStartsMyService() {
        assertEquals(MyService.class.getName(), shadowOf(dashboard).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void powerModesButtonOpensBatteryWithoutAnAd() {
        dashboard.findViewById(R.id.tikla).performClick();
        assertEquals(Battery.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // The button is expected to open Battery straight away and show this toast, with no ad in
        // between.
        assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundToggleSilencesThenRestores() {
        AudioManager audio = (AudioManager) dashboard.getSystemService(Context.AUDIO_SERVICE);
        view(R.id.sound).performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(R.drawable.solumoff, image(view(R.id.sound)));
        view(R.id.sound).performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(R.drawable.solonn, image(view(R.id.sound)));
    }

    @Test
    public void wifiToggleTurnsOnThenOff() {
        WifiManager wifi = (WifiManager) dashboard.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is forced off first so the two clicks toggle from a known state, off to on and
        // back.
        wifi.setWifiEnabled(false);
        view(R.id.wifi).performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(R.drawable.wifion, image(view(R.id.wifi)));
        view(R.id.wifi).performClick();
        assertFalse(wifi.isWifiEnabled());
        assertEquals(R.drawable.wifioff, image(view(R.id.wifi)));
    }

    @Test
    public void bluetoothToggleFollowsTheAdapterState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter state is set directly before each click. The click flips an on or off
        // adapter, and an in-between state such as turning on gives only the error toast.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        view(R.id.air).performClick();
        assertFalse(adapter.isEnabled());
        assertEquals(R.drawable.bluetoothoff, image(view(R.id.air)));

        shadowOf(adapter).setState(BluetoothAdapter.STATE_OFF);
        view(R.id.air).performClick();
        assertTrue(adapter.isEnabled());
        assertEquals(R.drawable.bluetoothonn, image(view(R.id.air)));

        shadowOf(adapter).setState(BluetoothAdapter.STATE_TURNING_ON);
        view(R.id.air).performClick();
        assertEquals("Bluetooth Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortcutsOpenLocationAndAirplaneSettings() {
        view(R.id.vib).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(dashboard).getNextStartedActivity().getAction());
        view(R.id.airre).performClick();
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(dashboard).getNextStartedActivity().getAction());
    }

    @Test
    public void backOpensHomeAndKeepsTheDashboard() {
        // Back is expected to launch the home screen instead of finishing, so the dashboard keeps
        // running.
        dashboard.onBackPressed();
        Intent home = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(dashboard.isFinishing());
    }
}
