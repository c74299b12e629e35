// Stand-in for the bravirel crawler SDK's CrawlerStatusAndCallBackManager (SDK not served): holds the current
// run's status and the app's callback.
package com.bravirel.app.crawler;

public class CrawlerStatusAndCallBackManager {
    private static final CrawlerStatusAndCallBackManager INSTANCE = new CrawlerStatusAndCallBackManager();
    private final CrawlerStatus crawlerStatus = new CrawlerStatus();
    private CrawlerCallBack crawlerCallBack;

    public static CrawlerStatusAndCallBackManager getInstance() {
        return INSTANCE;
    }

    public CrawlerStatus getCrawlerStatus() {
        return crawlerStatus;
    }

    public CrawlerCallBack getCrawlerCallBack() {
        return crawlerCallBack;
    }

    public void setCrawlerCallBack(CrawlerCallBack crawlerCallBack) {
        this.crawlerCallBack = crawlerCallBack;
    }
}
