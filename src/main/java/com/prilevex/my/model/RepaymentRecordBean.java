/*
 * Holds the repayment history list that LoanRecordContract.Model.getRepaymentRecords wraps in a
 * BasePgyModel, with one nested bean per repayment. Unlike the String amounts in
 * RepayPlanInfoBean, each record keeps its amount as a double and its state as an int.
 */
package com.prilevex.my.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：RepaymentRecordBean
 */

public class RepaymentRecordBean implements Serializable {

    /** 还款记录列表 */
    private List<RepaymentRecordInfoBean> repayList;

    /**
     * Returns the stored list reference without a copy; the value is null until setRepayList is
     * called.
     */
    public List<RepaymentRecordInfoBean> getRepayList() {
        return repayList;
    }

    public void setRepayList(List<RepaymentRecordInfoBean> repayList) {
        this.repayList = repayList;
    }

    /**
     * 还款记录每条记录信息
     */
    public static class RepaymentRecordInfoBean implements Serializable {
        /** 借款id */
        private String borrowId;

        /** 产品名称 */
        private String productName;

        /** 还款账户 */
        private String repayAccount;

        /** 还款金额 */
        private double repayAmount;

        /** 还款状态 */
        private int repayState;

        /** 还款时间 */
        private String repayTime;

        public String getRepayTime() {
            return repayTime;
        }

        public void setRepayTime(String repayTime) {
            this.repayTime = repayTime;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getRepayAccount() {
            return repayAccount;
        }

        public void setRepayAccount(String repayAccount) {
            this.repayAccount = repayAccount;
        }

        /**
         * Arithmetic on the double amount is binary floating point: for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        public double getRepayAmount() {
            return repayAmount;
        }

        public void setRepayAmount(double repayAmount) {
            this.repayAmount = repayAmount;
        }

        /**
         * Returns the int as stored, 0 for a record whose state was never set.
         */
        public int getRepayState() {
            return repayState;
        }

        public void setRepayState(int repayState) {
            this.repayState = repayState;
        }

        public String getBorrowId() {
            return borrowId;
        }

        public void setBorrowId(String borrowId) {
            this.borrowId = borrowId;
        }
    }
}
