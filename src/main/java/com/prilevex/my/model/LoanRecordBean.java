package com.prilevex.my.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：借款记录
 */
public class LoanRecordBean implements Serializable {

    /** 借款记录列表 */
    private List<LoanRecordInfoBean> borrowList;

    public List<LoanRecordInfoBean> getBorrowList() {
        return borrowList;
    }

    /**
     * 借款记录每条记录信息
     */
    public static class LoanRecordInfoBean implements Serializable {
        /** 借款编号 */
        private String borrowNo;

        /** 借款日期 */
        private String borrowDate;

        /** 状态 0 申请，1 已结清，2 打款中，3 打款失败，4 关闭，5 待还款 */
        private int borrowState;

        /** 产品名称 */
        private String productName;

        /** 借款金额 */
        private String amount;

        public String getBorrowNo() {
            return borrowNo;
        }

        public String getBorrowDate() {
            return borrowDate;
        }

        public int getBorrowState() {
            return borrowState;
        }

        public String getProductName() {
            return productName;
        }

        public String getAmount() {
            return amount;
        }
    }
}
