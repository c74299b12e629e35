/*
 * Holds a repayment trial calculation: a total amount and a list of bill rows. totalAmount is a
 * boxed Double, so it can be null, and unboxing a null throws NullPointerException. Each bill
 * keeps its amounts, dates and nper numbers as Strings.
 */
package com.prilevex.money.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class AppTentativeBean implements Serializable {

    /**
     * totalAmount : 1002.0
     * billList : [{"billAmount":"501.0","gmtExpire":"2019 - 04 - 13","billNper":"1","rateAmount":"0.05","nper":"1","capitalAmount":"500"},{"billAmount":"501.0","gmtExpire":"2019 - 04 - 14","billNper":"2","rateAmount":"0.05","nper":"1","capitalAmount":"500"}]
     */

    private Double totalAmount;
    private List<BillListBean> billList;

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<BillListBean> getBillList() {
        return billList;
    }

    public void setBillList(List<BillListBean> billList) {
        this.billList = billList;
    }

    /**
     * Every field is a String, for example billAmount "501.0" and capitalAmount "500", so sums or
     * comparisons need Double.parseDouble or similar first. Nothing in this class checks that the
     * bill amounts add up to totalAmount.
     */
    public static class BillListBean implements Serializable {
        /**
         * billAmount : 501.0
         * gmtExpire : 2019 - 04 - 13
         * billNper : 1
         * rateAmount : 0.05
         * nper : 1
         * capitalAmount : 500
         */

        private String billAmount;
        private String gmtExpire;
        /**
         * billNper and nper are numbers stored as Strings, so they compare as text unless parsed;
         * as Strings, "10" sorts before "2".
         */
        private String billNper;
        private String rateAmount;
        private String nper;
        private String capitalAmount;

        public String getBillAmount() {
            return billAmount;
        }

        public void setBillAmount(String billAmount) {
            this.billAmount = billAmount;
        }

        public String getGmtExpire() {
            return gmtExpire;
        }

        public void setGmtExpire(String gmtExpire) {
            this.gmtExpire = gmtExpire;
        }

        public String getBillNper() {
            return billNper;
        }

        public void setBillNper(String billNper) {
            this.billNper = billNper;
        }

        public String getRateAmount() {
            return rateAmount;
        }

        public void setRateAmount(String rateAmount) {
            this.rateAmount = rateAmount;
        }

        public String getNper() {
            return nper;
        }

        public void setNper(String nper) {
            this.nper = nper;
        }

        public String getCapitalAmount() {
            return capitalAmount;
        }

        public void setCapitalAmount(String capitalAmount) {
            this.capitalAmount = capitalAmount;
        }
    }
}
