/*
 * Serializable result that AuthUrlContract.Model.getAuthUrl yields and View2.showAuthUrl receives,
 * holding three plain strings.
 */
package com.prilevex.certification.model;

import java.io.Serializable;

public class AuthUrlBean implements Serializable {

    private String url;
    private String matchStr;
    /**
     * A free String rather than an enum, so any value passes through this class unchecked.
     */
    private String matchType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMatchStr() {
        return matchStr;
    }

    public void setMatchStr(String matchStr) {
        this.matchStr = matchStr;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }
}
