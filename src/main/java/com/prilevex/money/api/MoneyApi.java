/*
 * Retrofit service declaration for the money module: each method POSTs a String request body to
 * one path from the nested Api table and returns an RxJava Observable of BasePgyModel. The wrapper
 * is typed with a response bean where the call parses one. The calls cover auth steps, the loan
 * home page, product detail and quota application, borrowing with a trial calculation, bank card
 * lists, repayment and push messages.
 */
package com.prilevex.money.api;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.money.mvp.bean.AppApplyQuotaBean;
import com.prilevex.money.mvp.bean.AppApplyQuotaSuccessBean;
import com.prilevex.money.mvp.bean.AppConfirmBorrowBean;
import com.prilevex.money.mvp.bean.AppConfirmRepayBean;
import com.prilevex.money.mvp.bean.AppLoanHomeBean;
import com.prilevex.money.mvp.bean.AppProductDetailBean;
import com.prilevex.money.mvp.bean.AppPushMsgBean;
import com.prilevex.money.mvp.bean.AppSubmitRepayBean;
import com.prilevex.money.mvp.bean.AppTentativeBean;
import com.prilevex.money.mvp.bean.AppUserBankCardBean;
import com.prilevex.money.mvp.bean.BaseInfoBean;
import com.prilevex.money.mvp.bean.LoanSuccesBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * authContacts, changeAuthState, getAppPushRead and initSDK return a raw BasePgyModel with no type
 * argument, so callers get no typed payload and can only inspect the wrapper itself.
 */
public interface MoneyApi {

    /**
     * 联系人认证
     */
    @POST(Api.AUTH_CONTACTS)
    Observable<BasePgyModel> authContacts(@Body String body);

    /**
     * 改变认证状态
     */
    @POST(Api.CHANGE_AUTH_STATE)
    Observable<BasePgyModel> changeAuthState(@Body String body);


    /**
     * 返回推送消息列表
     */
    @POST(Api.appPushMsg)
    Observable<BasePgyModel<AppPushMsgBean>> getAppPushMsg(@Body String body);

    /**
     * 更新推送消息已读
     */
    @POST(Api.appPushRead)
    Observable<BasePgyModel> getAppPushRead(@Body String body);

    /**
     * app认证必填信息
     */
    @POST(Api.GET_BASE_INFO)
    Observable<BasePgyModel<BaseInfoBean>> getBaseInfo(@Body String body);

    /**
     * 借款首页接口
     */
    @POST(Api.appLoanHome)
    Observable<BasePgyModel<AppLoanHomeBean>> getLoanHome(@Body String body);

    /**
     * app认证页流程初始化
     */
    @POST(Api.INIT_SDK)
    Observable<BasePgyModel> initSDK(@Body String body);


    /**
     * 产品详情
     */
    @POST(Api.appProductDetail)
    Observable<BasePgyModel<AppProductDetailBean>> getProductDetail(@Body String body);

    /**
     * 产品申请额度
     */
    @POST(Api.appApplyQuota)
    Observable<BasePgyModel<AppApplyQuotaBean>> getAppApplyQuota(@Body String body);

    /**
     * 产品申请额度 申请成功详情
     */
    @POST(Api.appApplyQuotaSuccess)
    Observable<BasePgyModel<AppApplyQuotaSuccessBean>> getAppApplyQuotaSuccess(@Body String body);

    /**
     * 借款试算
     */
    @POST(Api.appTentativeCalculationBill)
    Observable<BasePgyModel<AppTentativeBean>> getAppTentative(@Body String body);

    /**
     * 借款界面
     */
    @POST(Api.appConfirmBorrow)
    Observable<BasePgyModel<AppConfirmBorrowBean>> getAppConfirmBorrow(@Body String body);

    /**
     * 借款提交
     */
    @POST(Api.appSubmitBorrow)
    Observable<BasePgyModel<LoanSuccesBean>> getAppSubmitBorrow(@Body String body);

    /**
     * 获取可用卡列表
     */
    @POST(Api.appUserBankCard)
    Observable<BasePgyModel<AppUserBankCardBean>> getAppUserBankCard(@Body String body);

    /**
     * 获取借款卡列表
     */
    @POST(Api.loanList)
    Observable<BasePgyModel<AppUserBankCardBean>> getloanList(@Body String body);

    /**
     * 还款界面
     */
    @POST(Api.appConfirmRepay)
    Observable<BasePgyModel<AppConfirmRepayBean>> getAppConfirmRepay(@Body String body);

    /**
     * 还款
     */
    @POST(Api.appSubmitRepay)
    Observable<BasePgyModel<AppSubmitRepayBean>> getAppSubmitRepay(@Body String body);

    /**
     * Endpoint paths that Retrofit resolves against the configured base URL. A path with a leading
     * slash resolves from the host root and drops any path segments of the base URL. The four auth
     * paths and appUserBankCard have no leading slash, so they are appended to the base URL's own
     * path.
     */
    interface Api {
        /**
         * The auth endpoints sit under the auth prefix rather than api.
         */
        String AUTH_CONTACTS = "auth/android/appAuthContacts/v1/auth";
        String INIT_SDK = "auth/android/appAuthTask/v1/init";
        String GET_BASE_INFO = "auth/android/appAuthTask/v1/element";
        String CHANGE_AUTH_STATE = "auth/android/appAuthSubmit/v1/submit";


        String checkPayPwd = "/api/android/user/v1/checkPayPwd";
        String appLoanHome = "/api/android/appLoanHome/v1/index";
        String appProductDetail = "/api/android/appProductDetail/v1/detail";
        String appApplyQuota = "/api/android/appApplyQuota/v1/apply";
        String appApplyQuotaSuccess = "/api/android/appApplyQuota/v1/success";
        String appTentativeCalculationBill = "/api/ios/appTentativeCalculationBill/v1/trial";
        String appConfirmBorrow = "/api/android/appConfirmBorrow/v1/detail";
        String appSubmitBorrow = "/api/android/appSubmitBorrow/v1/submit";
        String appUserBankCard = "api/android/appUserBankCard/V1/repayList";
        /**
         * Parsed into the same AppUserBankCardBean as appUserBankCard, so one bean type serves
         * both card lists.
         */
        String loanList = "/api/android/appUserBankCard/v1/loanList";
        String appConfirmRepay = "/api/android/appConfirmRepay/v1/detail";
        String appSubmitRepay = "/api/android/appSubmitRepay/v1/submit";
        /**
         * appPushMsg and appPushRead share the appPushMsg controller path and differ only in the
         * final segment, list versus mark.
         */
        String appPushMsg = "/api/android/appPushMsg/v1/list";
        String appPushRead = "/api/android/appPushMsg/v1/mark";
    }
}
