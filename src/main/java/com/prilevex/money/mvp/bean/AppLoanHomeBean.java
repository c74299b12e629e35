/*
 * Holds the loan home screen data: a push-message flag, a payment-password flag, the list of
 * borrow states, help-and-about entries and banners. StateDetailBean carries one borrow per entry,
 * with ids, amounts and messages mostly kept as Strings. The help and banner entries share one
 * field layout but are separate classes. Every nested class is Serializable, which Java
 * serialization needs in order to write the outer object's lists.
 */
package com.prilevex.money.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class AppLoanHomeBean implements Serializable {

    /**
     * stateDetail : [{"state":1,"borrowId":20190619211930280,"productId":1,"productCode":"shouxin","nper":1,"stateMsg":"审核中","promptMsg":"平台已收到您的借款申请和相关资料，正在审核中。","showAmount":"700","showTips":"实际到账 ￥700"},{"state":6,"borrowId":20190618155211466,"productId":1,"productCode":"shouxin","nper":1,"stateMsg":"审核未通过","promptMsg":"非常遗憾，您的借款申请审核未通过，您可以尝试查看其他贷款项目哦","showAmount":"700","showTips":""},{"state":3,"borrowId":20190612215229609,"productId":1,"productCode":"shouxin","nper":1,"stateMsg":"已放款成功","promptMsg":"您的借款已放款，请在绑定的银行卡中查收，请保持手机畅通，如有问题客服会与您电话联系","showAmount":"700","showTips":"实际到账 ￥700"},{"state":3,"borrowId":20190612212347956,"productId":1,"productCode":"shouxin","nper":1,"stateMsg":"已放款成功","promptMsg":"您的借款已放款，请在绑定的银行卡中查收，请保持手机畅通，如有问题客服会与您电话联系","showAmount":"3800","showTips":""},{"state":3,"borrowId":20190612210427663,"productId":1,"productCode":"shouxin","nper":1,"stateMsg":"已放款成功","promptMsg":"您的借款已放款，请在绑定的银行卡中查收，请保持手机畅通，如有问题客服会与您电话联系","showAmount":"3800","showTips":""}]
     */
    private int hasPushMsg;//是否开启推送消息 0不开启 1:开启

    public int getHasPushMsg() {
        return hasPushMsg;
    }

    public void setHasPushMsg(int hasPushMsg) {
        this.hasPushMsg = hasPushMsg;
    }

    /**
     * An int flag like hasPushMsg; it reads 0 until the response sets it.
     */
    private int hasSetPwd;

    public int getHasSetPwd() {
        return hasSetPwd;
    }

    public void setHasSetPwd(int hasSetPwd) {
        this.hasSetPwd = hasSetPwd;
    }

    /**
     * Each list is null until set, so callers that iterate them need a null check.
     */
    private List<StateDetailBean> stateDetail;
    private List<HelpAndAboutBean> helpAndAbout;
    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<HelpAndAboutBean> getHelpAndAbout() {
        return helpAndAbout;
    }

    public void setHelpAndAbout(List<HelpAndAboutBean> helpAndAbout) {
        this.helpAndAbout = helpAndAbout;
    }

    public List<StateDetailBean> getStateDetail() {
        return stateDetail;
    }

    public void setStateDetail(List<StateDetailBean> stateDetail) {
        this.stateDetail = stateDetail;
    }

    /**
     * One borrow record per entry. Ids such as borrowId are Strings: the sample id
     * 20190619211930280 exceeds the int range, and a String keeps all its digits without parsing.
     */
    public static class StateDetailBean implements Serializable {
        /**
         * state : 1
         * borrowId : 20190619211930280
         * productId : 1
         * productCode : shouxin
         * nper : 1
         * stateMsg : 审核中
         * promptMsg : 平台已收到您的借款申请和相关资料，正在审核中。
         * showAmount : 700
         * showTips : 实际到账 ￥700
         */

        private String loanState;
        private String borrowId;
        private String productId;
        private String productCode;
        /**
         * nper and billNper are ints, while borrowNper and nperMsg are Strings. The class does not
         * relate them, so each must be set on its own.
         */
        private int nper;
        private String stateMsg;
        private String promptMsg;
        /**
         * showAmount and showTips are display Strings. In the sample, showTips can be empty while
         * showAmount still holds a value.
         */
        private String showAmount;
        private int billNper;
        /**
         * A date kept as a String; nothing here parses it.
         */
        private String gmtExpire;
        private String showTips;
        private String productName;
        private String nperMsg;//借款期数描述


        /**
         * URLs kept as plain Strings. Nothing here checks their format, and they are null when
         * absent.
         */
        private String loanShopH5Url;
        private String offlineRepayH5Url;


        private String showDayRate;
        /**
         * A single String; this class does not split it into separate ids.
         */
        private String billIds;

        public String getBillIds() {
            return billIds;
        }

        public void setBillIds(String billIds) {
            this.billIds = billIds;
        }

        public String getShowDayRate() {
            return showDayRate;
        }

        public void setShowDayRate(String showDayRate) {
            this.showDayRate = showDayRate;
        }

        public String getOfflineRepayH5Url() {
            return offlineRepayH5Url;
        }

        public void setOfflineRepayH5Url(String offlineRepayH5Url) {
            this.offlineRepayH5Url = offlineRepayH5Url;
        }

        public String getStateMsg() {
            return stateMsg;
        }

        public void setStateMsg(String stateMsg) {
            this.stateMsg = stateMsg;
        }

        public String getNperMsg() {
            return nperMsg;
        }

        public void setNperMsg(String nperMsg) {
            this.nperMsg = nperMsg;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getGmtExpire() {
            return gmtExpire;
        }

        public void setGmtExpire(String gmtExpire) {
            this.gmtExpire = gmtExpire;
        }

        public int getBillNper() {
            return billNper;
        }

        public void setBillNper(int billNper) {
            this.billNper = billNper;
        }

        public String getShowAmount() {
            return showAmount;
        }

        public void setShowAmount(String showAmount) {
            this.showAmount = showAmount;
        }

        public String getBorrowId() {
            return borrowId;
        }

        public void setBorrowId(String borrowId) {
            this.borrowId = borrowId;
        }

        public String getLoanState() {
            return loanState;
        }

        public void setLoanState(String loanState) {
            this.loanState = loanState;
        }

        public int getNper() {
            return nper;
        }

        public void setNper(int nper) {
            this.nper = nper;
        }


        public String getShowTips() {
            return showTips;
        }

        public void setShowTips(String showTips) {
            this.showTips = showTips;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getLoanShopH5Url() {
            return loanShopH5Url;
        }

        public void setLoanShopH5Url(String loanShopH5Url) {
            this.loanShopH5Url = loanShopH5Url;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        /**
         * Declared late in the class but starts as null like the other fields. Note that it is a
         * String, unlike the int nper.
         */
        private String borrowNper;//借款期数

        public String getBorrowNper() {
            return borrowNper;
        }

        public void setBorrowNper(String borrowNper) {
            this.borrowNper = borrowNper;
        }

        public String getPromptMsg() {
            return promptMsg;
        }

        public void setPromptMsg(String promptMsg) {
            this.promptMsg = promptMsg;
        }
    }

    /**
     * Help or about entry with a title, type, redirect URL, image URL, needLogin flag, id and sort
     * value. It has the same fields as BannerListBean, but the two are separate types, so a List
     * of one cannot be assigned to the other.
     */
    public static class HelpAndAboutBean implements Serializable {
        /**
         * titleName : 404
         * needLogin : 0
         * id : 1
         * sort : 1
         */

        private String titleName;
        private String type;
        private String redirectUrl;
        private String imageUrl;
        /**
         * needLogin is an int flag, 0 in the sample. sort is an int too, and nothing here orders
         * the list by it, so any sorting happens where the list is used.
         */
        private int needLogin;
        private int id;
        private int sort;

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getNeedLogin() {
            return needLogin;
        }

        public void setNeedLogin(int needLogin) {
            this.needLogin = needLogin;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Banner entry with the same layout as HelpAndAboutBean. A change to one class does not carry
     * over to the other.
     */
    public static class BannerListBean implements Serializable {
        /**
         * titleName : 404
         * needLogin : 0
         * id : 1
         * sort : 1
         */

        private String titleName;
        private String type;
        private String redirectUrl;
        private String imageUrl;
        /**
         * As in HelpAndAboutBean, needLogin and sort are plain ints, and the list keeps whatever
         * order it was set with.
         */
        private int needLogin;
        private int id;
        private int sort;

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getNeedLogin() {
            return needLogin;
        }

        public void setNeedLogin(int needLogin) {
            this.needLogin = needLogin;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
