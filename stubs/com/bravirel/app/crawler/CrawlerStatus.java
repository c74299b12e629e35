// Stand-in for the bravirel crawler SDK's run status (SDK not served): type of the run, status and error code.
package com.bravirel.app.crawler;

public class CrawlerStatus {
    private String type;
    private int status;
    private int errorcode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }
}
