/*
 * Drives the Battery power modes screen under Robolectric with a discharging battery at 57
 * percent. Tests flip switches through a setChecked helper, which fires the switch listeners. They
 * then check the level image, started or stopped services, toasts and the notifications held by
 * the shadowed notification manager, fetched once per test in setup.
 */
package com.brarador.batterysaved;

import static com.brarador.batterysaved.BatterySavedTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BatteryTest {

    private Battery battery;
    private ShadowNotificationManager notifications;

    @Before
    public void startPowerModes() {
        Start.postBattery(57, 318, 3800, "Li-ion", BatteryManager.BATTERY_STATUS_DISCHARGING);
        battery = Robolectric.buildActivity(Battery.class).setup().get();
        notifications = shadowOf((NotificationManager) battery.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void flip(int id, boolean on) {
        ((Switch) battery.findViewById(id)).setChecked(on);
    }

    private String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void levelReadoutFollowsTheSarjBands() {
        assertEquals("%57", ((TextView) battery.findViewById(R.id.yuzdesi)).getText().toString());
        ImageView img = (ImageView) battery.findViewById(R.id.img);
        // Level edges for the sarj images: 0 to 25 sarj10, 26 to 40 sarj30, 41 to 60 sarj50, 61 to
        // 99 sarj70, exactly 100 sarj100. A level of 101 is expected to give sarj70.
        int[][] levels = {{0, R.drawable.sarj10}, {25, R.drawable.sarj10}, {26, R.drawable.sarj30},
                {40, R.drawable.sarj30}, {41, R.drawable.sarj50}, {60, R.drawable.sarj50},
                {61, R.drawable.sarj70}, {99, R.drawable.sarj70}, {101, R.drawable.sarj70},
                {100, R.drawable.sarj100}};
        for (int[] level : levels) {
            Start.postBattery(level[0], 318, 3800, "Li-ion", BatteryManager.BATTERY_STATUS_DISCHARGING);
            assertEquals("level " + level[0], level[1], image(img));
        }
    }

    @Test
    public void restrictSwitchStopsAndStartsMyService() {
        // The saving switch goes on first and posts notification 0, so the zero count after ark
        // shows that restricting clears it.
        flip(R.id.guc, true);
        flip(R.id.ark, true);
        assertEquals(MyService.class.getName(), shadowOf(battery).getNextStoppedService().getComponent().getClassName());
        assertEquals(0, notifications.size());
        assertEquals("Operations restricted", ShadowToast.getTextOfLatestToast());

        flip(R.id.ark, false);
        assertEquals(MyService.class.getName(), shadowOf(battery).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void savingSwitchPostsAndClearsThePowerModeNotification() {
        flip(R.id.guc, true);
        Notification notification = notifications.getNotification(0);
        assertEquals("Power Mode Enabled", title(notification));
        // The ongoing flag keeps the notification from being swiped away while the mode is on.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());

        flip(R.id.guc, false);
        assertEquals(0, notifications.size());
    }

    @Test
    public void superiorSwitchReplacesTheNotificationAndOpensBatterySaverMod() {
        flip(R.id.guc, true);
        flip(R.id.ust, true);
        // Exactly one notification with id 0 remains, so the superior title replaces the saving
        // one instead of adding a second.
        assertEquals(1, notifications.size());
        assertEquals("Superior Power Mode Enabled", title(notifications.getNotification(0)));
        Intent saverMode = shadowOf(battery).getNextStartedActivity();
        assertEquals(BatterySaverMod.class.getName(), saverMode.getComponent().getClassName());

        BatterySaverMod screen = Robolectric.buildActivity(BatterySaverMod.class, saverMode).setup().get();
        // One child in the content frame shows the screen inflated its layout when started from
        // that intent.
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());

        flip(R.id.ust, false);
        // Switching superior off clears every notification rather than restoring the saving one.
        assertEquals(0, notifications.size());
    }
}
