/*
 * Serializable wrapper around the label list that RelationShipContract.Model.getRelationShipList
 * yields for View2.showRelationShips.
 */
package com.prilevex.certification.model;

import java.io.Serializable;
import java.util.List;

public class RelationShipList implements Serializable {

    private List<RelationShipBean> labelList;

    public List<RelationShipBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<RelationShipBean> labelList) {
        this.labelList = labelList;
    }
}
