package com.prilevex.money.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推送消息列表
 */
public class AppPushMsgBean implements Serializable {
    private List<PushListBean> pushList;

    public List<PushListBean> getPushList() {
        return pushList;
    }

    public static class PushListBean implements Serializable {
        private String title;
        private String content;
        private long addTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getAddTime() {
            return addTime;
        }
    }
}
