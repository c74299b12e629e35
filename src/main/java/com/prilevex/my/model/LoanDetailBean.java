package com.prilevex.my.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：借款详情
 */
public class LoanDetailBean implements Serializable {

    /** 借款信息, 第一项为头部(产品名称、金额、状态) */
    private List<LoanDetailBorrowBean> borrow;

    /** 账单列表 */
    private List<LoanDetailBillsBean> bills;

    /** 协议列表 */
    private List<LoanDetailProtocolBean> protocol;

    public List<LoanDetailBorrowBean> getBorrow() {
        return borrow;
    }

    public List<LoanDetailBillsBean> getBills() {
        return bills;
    }

    public List<LoanDetailProtocolBean> getProtocol() {
        return protocol;
    }

    /**
     * 借款信息项
     */
    public static class LoanDetailBorrowBean implements Serializable {
        private String key;
        private String value;
        /** 状态 "0".."7" */
        private String status;
        private String text;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getStatus() {
            return status;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * 账单
     */
    public static class LoanDetailBillsBean implements Serializable {
        /** 当前期数 */
        private String billNper;
        /** 总期数 */
        private String nper;
        /** 账单金额 */
        private String billAmount;
        /** 到期日 */
        private String gmtExpire;

        public String getBillNper() {
            return billNper;
        }

        public String getNper() {
            return nper;
        }

        public String getBillAmount() {
            return billAmount;
        }

        public String getGmtExpire() {
            return gmtExpire;
        }
    }

    /**
     * 协议: key 为名称, value 为地址
     */
    public static class LoanDetailProtocolBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
