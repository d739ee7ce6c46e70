package com.brarador.batterysaved;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host: posts the sticky battery broadcast that a phone
 * holds, starts BatterySaved as the launcher does and prints the dashboard's readouts. Run it
 * with {@code mvn -q test -Dtest=Start}; -Dlevel, -Dtemperature (tenths of a degree), -Dvoltage
 * (mV), -Dtechnology and -Dstatus (charging, or anything else for discharging) set the battery.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Posts the sticky ACTION_BATTERY_CHANGED that a phone always holds, and delivers it. */
    static void postBattery(int level, int temperature, int voltage, String technology, int status) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, technology)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() {
        postBattery(Integer.getInteger("level", 57), Integer.getInteger("temperature", 317),
                Integer.getInteger("voltage", 3800), System.getProperty("technology", "Li-ion"),
                "charging".equals(System.getProperty("status", "charging"))
                        ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        BatterySaved dashboard = Robolectric.buildActivity(BatterySaved.class, launcher).setup().get();
        for (int id : new int[] {R.id.yuzde, R.id.derece, R.id.model, R.id.mhh, R.id.chars}) {
            System.out.println(((TextView) dashboard.findViewById(id)).getText());
        }
    }
}
