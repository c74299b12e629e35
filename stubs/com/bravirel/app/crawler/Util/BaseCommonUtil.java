// Stand-in for the bravirel crawler SDK's BaseCommonUtil (SDK not served).
package com.bravirel.app.crawler.Util;

import com.bravirel.app.crawler.CrawlerStatus;

import java.util.HashMap;
import java.util.Map;

public class BaseCommonUtil {
    /** The status as log parameters; a new mutable map each call. */
    public static Map<String, String> crawlerStatustoLogParam(CrawlerStatus status) {
        Map<String, String> map = new HashMap<>();
        if (status == null) return map;
        map.put("type", status.getType());
        map.put("status", String.valueOf(status.getStatus()));
        map.put("errorcode", String.valueOf(status.getErrorcode()));
        return map;
    }
}
