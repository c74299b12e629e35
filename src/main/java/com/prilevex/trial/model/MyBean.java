/*
 * Carries the counts shown on the "my" page: footprints, items awaiting receipt or shipment, bank
 * cards, favorites, refunds and newNum. Every field is a primitive int with a plain getter and
 * setter, and no check on range or sign.
 */
package com.prilevex.trial.model;

/**
 * 我的页面接口
 */
public class MyBean {


    /**
     * footprintNum : 0
     * waitReceiveNum : 0
     * bankNum : 0
     * favoritNum : 0
     * undeliveredNum : 0
     * refundNum : 0
     * newNum : 6
     */

    private int footprintNum;	//足迹数量
    private int waitReceiveNum;	//待收货数量
    private int bankNum;	//银行卡数量
    private int favoritNum;	//收藏数量
    private int undeliveredNum;	//待发货数量
    private int refundNum;	//待退款数量
    /**
     * Unlike the others it has no label of its own; the sample above shows it as the only nonzero
     * value, 6.
     */
    private int newNum;

    public int getFootprintNum() {
        return footprintNum;
    }

    public void setFootprintNum(int footprintNum) {
        this.footprintNum = footprintNum;
    }

    public int getWaitReceiveNum() {
        return waitReceiveNum;
    }

    public void setWaitReceiveNum(int waitReceiveNum) {
        this.waitReceiveNum = waitReceiveNum;
    }

    public int getBankNum() {
        return bankNum;
    }

    public void setBankNum(int bankNum) {
        this.bankNum = bankNum;
    }

    public int getFavoritNum() {
        return favoritNum;
    }

    public void setFavoritNum(int favoritNum) {
        this.favoritNum = favoritNum;
    }

    public int getUndeliveredNum() {
        return undeliveredNum;
    }

    public void setUndeliveredNum(int undeliveredNum) {
        this.undeliveredNum = undeliveredNum;
    }

    public int getNewNum() {
        return newNum;
    }

    public void setNewNum(int newNum) {
        this.newNum = newNum;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }
}
