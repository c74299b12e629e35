// Stand-in for the bravirel SDK's screen-recording service (SDK not served): while started it counts as
// recording in ScreenRecordController; it captures nothing.
package com.bravirel.crawler.service.screenrecordservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ScreenRecordService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ScreenRecordController.setService(this);
        ScreenRecordController.recording = true;
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
