package com.brarador.batterysaved;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service that BatterySaved starts on create and Battery's restrict switch stops and
 * starts again. It is started, not bound, and stays running once started.
 */
public class MyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
