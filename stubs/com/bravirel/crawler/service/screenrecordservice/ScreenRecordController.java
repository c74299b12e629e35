// Stand-in for the bravirel SDK's ScreenRecordController (SDK not served): the recording state and service.
package com.bravirel.crawler.service.screenrecordservice;

import android.content.Context;

public class ScreenRecordController {
    static boolean recording;
    private static ScreenRecordService service;

    public static void setService(ScreenRecordService recordService) {
        service = recordService;
    }

    public static boolean isRecording() {
        return recording;
    }

    public static void stopRecord(Context context) {
        recording = false;
        if (service != null) service.stopSelf();
    }

    public static void reset() {
        recording = false;
        service = null;
    }
}
