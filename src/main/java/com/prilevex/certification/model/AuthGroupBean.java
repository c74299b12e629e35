package com.prilevex.certification.model;

import java.io.Serializable;
import java.util.List;

/**
 * 认证分组: 已完成数 progress, 总数 number
 */
public class AuthGroupBean implements Serializable {

    private String groupName;
    private int progress;
    private int number;
    private List<AuthItemBean> authConfigList;

    public String getGroupName() {
        return groupName;
    }

    public int getProgress() {
        return progress;
    }

    public int getNumber() {
        return number;
    }

    public List<AuthItemBean> getAuthConfigList() {
        return authConfigList;
    }
}
