package com.prilevex.certification.model;

import java.io.Serializable;

/**
 * 联系人关系: labelType 为 "1" 时是直系亲属
 */
public class RelationShipBean implements Serializable {

    private String id;
    private String labelName;
    private String labelType;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelType() {
        return labelType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
