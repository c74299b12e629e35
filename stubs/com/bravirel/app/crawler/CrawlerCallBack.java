// Stand-in for the bravirel crawler SDK's result callback (SDK not served).
package com.bravirel.app.crawler;

public interface CrawlerCallBack {
    void onStatus(CrawlerStatus status);
}
