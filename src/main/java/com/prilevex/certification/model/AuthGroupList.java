/*
 * Serializable payload that AuthGroupContract.Model.getAuthGroups yields and View2.showAuthGroups
 * receives: the group list plus an urgent-contact switch.
 */
package com.prilevex.certification.model;

import java.io.Serializable;
import java.util.List;

public class AuthGroupList implements Serializable {

    private List<AuthGroupBean> authList;

    /**
     * A primitive boolean, so it reads false until it is set.
     */
    private boolean urgentContactSwitch;

    public List<AuthGroupBean> getAuthList() {
        return authList;
    }

    public void setAuthList(List<AuthGroupBean> authList) {
        this.authList = authList;
    }

    public boolean isUrgentContactSwitch() {
        return urgentContactSwitch;
    }

    public void setUrgentContactSwitch(boolean urgentContactSwitch) {
        this.urgentContactSwitch = urgentContactSwitch;
    }
}
