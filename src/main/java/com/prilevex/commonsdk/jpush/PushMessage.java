/*
 * Serializable holder for a push notification's JSON extra, carrying only the H5 link.
 */
package com.prilevex.commonsdk.jpush;

import java.io.Serializable;

public class PushMessage implements Serializable {

    /**
     * 需要跳转的H5链接
     */
    private String linkx;

    public String getLinkx() {
        return linkx;
    }

    public void setLinkx(String linkx) {
        this.linkx = linkx;
    }
}
