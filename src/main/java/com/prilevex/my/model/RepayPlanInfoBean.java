/*
 * Groups a repayment plan into three parts: a header bean for the loan as a whole, a list of
 * pending instalment beans and a list of finished instalment beans.
 * RepayPlanContract.RepayPlanModel.getRepayPlan wraps this bean in a BasePgyModel. Amounts, dates,
 * terms and states are all kept as Strings, so any arithmetic or date handling must parse them
 * first. The pending and finished beans declare the same fields and public isSelect and isShow
 * flags (both false at creation) but are separate types, so neither list accepts the other's
 * elements. Every accessor stores or returns values unchanged.
 */
package com.prilevex.my.model;

import java.io.Serializable;
import java.util.List;

/**
 *  描述：还款计划信息响应
 */

public class RepayPlanInfoBean implements Serializable {

    /** 贷款信息 */
    private RepayPlanInfoHeaderBean repayPlan;

    /** 待还信息 */
    private List<RepayPlanInfoWaitRepayBean> waitRepay;

    /** 已还记录 */
    private List<RepayPlanInfoFinishRepayBean> finishRepay;

    /**
     * Returns null until a header is set; the header and both lists are independent, so any of
     * them can be missing while the others are present.
     */
    public RepayPlanInfoHeaderBean getRepayPlan() {
        return repayPlan;
    }

    public void setRepayPlan(RepayPlanInfoHeaderBean repayPlan) {
        this.repayPlan = repayPlan;
    }

    /**
     * Returns the stored list reference itself; callers that reorder or edit it change this bean's
     * contents.
     */
    public List<RepayPlanInfoWaitRepayBean> getWaitRepay() {
        return waitRepay;
    }

    public void setWaitRepay(List<RepayPlanInfoWaitRepayBean> waitRepay) {
        this.waitRepay = waitRepay;
    }

    /**
     * Same behaviour as getWaitRepay but for finished instalments; the bean keeps no link between
     * the two lists, so one bill can appear in both if it is set that way.
     */
    public List<RepayPlanInfoFinishRepayBean> getFinishRepay() {
        return finishRepay;
    }

    public void setFinishRepay(List<RepayPlanInfoFinishRepayBean> finishRepay) {
        this.finishRepay = finishRepay;
    }

    /**
     * 贷款信息
     */
    public static class RepayPlanInfoHeaderBean implements Serializable {
        /** 产品ID */
        private String productId;

        /** 借款ID */
        private String borrowId;

        /** 产品名称 */
        private String produceName;

        /** 借款时间 */
        private String borrowTime;

        /** 未还款结清金额 */
        private String remainAmount;

        /** 是否严重逾期 */
        private boolean seriousOverdue = false;

        /**
         * The boolean getter takes the "is" prefix and returns false until set, matching the
         * explicit initializer on the field.
         */
        public boolean isSeriousOverdue() {
            return seriousOverdue;
        }

        public void setSeriousOverdue(boolean seriousOverdue) {
            this.seriousOverdue = seriousOverdue;
        }

        /**
         * The accessor names follow the field name produceName, so keep the field and both
         * accessors in step if any of them is renamed.
         */
        public String getProduceName() {
            return produceName;
        }

        public void setProduceName(String produceName) {
            this.produceName = produceName;
        }

        public String getBorrowTime() {
            return borrowTime;
        }

        public void setBorrowTime(String borrowTime) {
            this.borrowTime = borrowTime;
        }

        /**
         * The remaining amount is a String, so a sum needs parsing first, for example new
         * BigDecimal("1200.50") before adding.
         */
        public String getRemainAmount() {
            return remainAmount;
        }

        public void setRemainAmount(String remainAmount) {
            this.remainAmount = remainAmount;
        }

        public String getBorrowId() {
            return borrowId;
        }

        public void setBorrowId(String borrowId) {
            this.borrowId = borrowId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

    /** 待还结算 */
    public static class RepayPlanInfoWaitRepayBean implements Serializable{
        /** 是否选中 */
        public  boolean isSelect = false;
        /** 是否显示详请 */
        public  boolean isShow = false;
        /** 借据id */
        private String billId;
        /** 借据号 */
        private String billNo;
        /** 期限类型 */
        private String nper;
        /** 期次 */
        private String billNper;

        /** 到期还款日 */
        private String gmtExpire;

        /** 待还金额 */
        private String billAmount;

        /** 逾期费用 */
        private String overdueAmount;

        /** 利息 */
        private String billRateAmount;

        /** 本金 */
        private String billCapitalAmount;

        /** 还款状态 */
        private String billState;

        /**
         * billId and billNo are separate values with separate setters; setting one never fills the
         * other.
         */
        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        /**
         * nper and billNper are separate strings: the first holds the term type and the second the
         * instalment number, with no relation enforced between them.
         */
        public String getNper() {
            return nper;
        }

        public void setNper(String nper) {
            this.nper = nper;
        }

        public String getBillNper() {
            return billNper;
        }

        public void setBillNper(String billNper) {
            this.billNper = billNper;
        }

        public String getGmtExpire() {
            return gmtExpire;
        }

        public void setGmtExpire(String gmtExpire) {
            this.gmtExpire = gmtExpire;
        }

        /**
         * billAmount is stored as given and is not derived here: setting billCapitalAmount to
         * "1000" and billRateAmount to "50" leaves billAmount as whatever was set before.
         */
        public String getBillAmount() {
            return billAmount;
        }

        public void setBillAmount(String billAmount) {
            this.billAmount = billAmount;
        }

        public String getOverdueAmount() {
            return overdueAmount;
        }

        public void setOverdueAmount(String overdueAmount) {
            this.overdueAmount = overdueAmount;
        }

        public String getBillRateAmount() {
            return billRateAmount;
        }

        public void setBillRateAmount(String billRateAmount) {
            this.billRateAmount = billRateAmount;
        }

        public String getBillCapitalAmount() {
            return billCapitalAmount;
        }

        public void setBillCapitalAmount(String billCapitalAmount) {
            this.billCapitalAmount = billCapitalAmount;
        }

        /**
         * The state is a raw String, so comparisons must match the exact text that was stored.
         */
        public String getBillState() {
            return billState;
        }

        public void setBillState(String billState) {
            this.billState = billState;
        }
    }

    /**
     * 已还记录信息
     */
    public static class RepayPlanInfoFinishRepayBean implements Serializable{
        /** 是否选中 */
        public  boolean isSelect = false;
        /** 是否显示详请 */
        public  boolean isShow = false;
        /** 借据id */
        private String billId;
        /** 借据号 */
        private String billNo;
        /** 期限类型 */
        private String nper;
        /** 期次 */
        private String billNper;

        /** 到期还款日 */
        private String gmtExpire;

        /** 待还金额 */
        private String billAmount;

        /** 逾期费用 */
        private String overdueAmount;

        /** 利息 */
        private String billRateAmount;

        /** 本金 */
        private String billCapitalAmount;

        /** 还款状态 */
        private String billState;

        /**
         * These accessors mirror those of RepayPlanInfoWaitRepayBean one for one; a field added to
         * either type has to be added to the other separately.
         */
        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getNper() {
            return nper;
        }

        public void setNper(String nper) {
            this.nper = nper;
        }

        public String getBillNper() {
            return billNper;
        }

        public void setBillNper(String billNper) {
            this.billNper = billNper;
        }

        public String getGmtExpire() {
            return gmtExpire;
        }

        public void setGmtExpire(String gmtExpire) {
            this.gmtExpire = gmtExpire;
        }

        public String getBillAmount() {
            return billAmount;
        }

        public void setBillAmount(String billAmount) {
            this.billAmount = billAmount;
        }

        public String getOverdueAmount() {
            return overdueAmount;
        }

        public void setOverdueAmount(String overdueAmount) {
            this.overdueAmount = overdueAmount;
        }

        public String getBillRateAmount() {
            return billRateAmount;
        }

        public void setBillRateAmount(String billRateAmount) {
            this.billRateAmount = billRateAmount;
        }

        public String getBillCapitalAmount() {
            return billCapitalAmount;
        }

        public void setBillCapitalAmount(String billCapitalAmount) {
            this.billCapitalAmount = billCapitalAmount;
        }

        public String getBillState() {
            return billState;
        }

        public void setBillState(String billState) {
            this.billState = billState;
        }
    }
}
