/*
 * Declares the Retrofit endpoints of the "my" module as POST calls, each sending a caller-built
 * JSON string as the whole request body. Each method returns an RxJava Observable of the
 * BasePgyModel envelope. Calls that expect data give the envelope a payload bean type; calls that
 * only report success or failure use the raw envelope. Callers serialize their own parameters. The
 * Retrofit instance that creates this interface needs a converter able to write a plain String
 * body. Paths starting with "/auth/android" are separate from the "/api/android" ones.
 */
package com.prilevex.my.api;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.my.model.BankCardListBean;
import com.prilevex.my.model.CouponListBean;
import com.prilevex.my.model.ForgetPwdGetImgCodeBean;
import com.prilevex.my.model.ForgetPwdIsOpenImgCodeBean;
import com.prilevex.my.model.ImgCodeBean;
import com.prilevex.my.model.LoanDetailBean;
import com.prilevex.my.model.LoanRecordBean;
import com.prilevex.my.model.RepayPlanInfoBean;
import com.prilevex.my.model.RepaymentRecordBean;
import com.prilevex.my.model.SetPayPwdBean;
import com.prilevex.my.model.UploadPhotoBean;
import com.prilevex.my.model.UserIndexBean;
import com.prilevex.my.model.UserInfoBean;
import com.prilevex.my.model.verifyIsRealNameRegisterBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Api服务列表
 */
public interface ApiService {

    /**
     * 获取用户欢迎言
     */
    @POST("/api/android/appUserIndex/v1/index")
    Observable<BasePgyModel<UserIndexBean>> getUserIndex(@Body String jsonStr);

    /**
     * 注册 获取注册图片验证码
     */
    @POST("/api/android/appVcode/v1/getImgCode")
    Observable<BasePgyModel<ImgCodeBean>> getImgCode(@Body String jsonStr);

    /**
     * 注册 校验图片验证码,发送手机短信验证码
     */
    @POST("/api/android/appVcode/v1/getVerifyCode")
    Observable<BasePgyModel> getVerifyCode(@Body String jsonStr);

    /**
     * 忘记密码 验证手机号码情况
     */
    @POST("/api/android/appVcode/V1/getVerifyCodeToForgetNum")
    Observable<BasePgyModel<ForgetPwdIsOpenImgCodeBean>> getVerifyCodeToForgetNum(@Body String jsonStr);

    /**
     * 忘记密码 获取图片验证码
     */
    @POST("/api/android/appVcode/V1/getImgCodeToForget")
    Observable<BasePgyModel<ForgetPwdGetImgCodeBean>> getImgCodeToForget(@Body String jsonStr);

    /**
     * 忘记密码 校验图片验证码
     */
    @POST("/api/android/appVcode/V1/checkImageCodeToForget")
    Observable<BasePgyModel> checkImageCodeToForget(@Body String jsonStr);

    /**
     * 忘记密码 发送手机短信验证码 忘记密码
     */
    @POST("/api/android/appVcode/V1/getVerifyCodeToForget")
    Observable<BasePgyModel> getVerifyCodeToForget(@Body String jsonStr);

    /**
     * 忘记密码 校验短信
     */
    @POST("/api/android/appVcode/V1/checkVerifyCodeToForget")
    Observable<BasePgyModel> checkVerifyCodeToForget(@Body String jsonStr);

    /**
     * 忘记密码 添加新的支付密码
     */
    @POST("/api/android/appSetPayPwd/v1/add")
    Observable<BasePgyModel> addPayPwd(@Body String jsonStr);

    /**
     * 利用手机号和短信验证码进行登录
     */
    @POST("/api/android/appLogin/v1/phoneLogin")
    Observable<BasePgyModel<UserInfoBean>> phoneLogin(@Body String jsonStr);

    /**
     * 退出登录
     */
    @POST("/api/android/appLogout/v1/out")
    Observable<BasePgyModel> logout(@Body String jsonStr);

    /**
     * 获取优惠券列表
     */
    @POST("/api/android/appCouponList/V1/list")
    Observable<BasePgyModel<CouponListBean>> listCoupons(@Body String jsonStr);

    /**
     * 获取银行卡列表
     */
    @POST("/api/android/appUserBankCard/V1/list")
    Observable<BasePgyModel<BankCardListBean>> listBankCards(@Body String jsonStr);

    /**
     * 设置主卡
     */
    @POST("/api/android/appUserBankCard/V1/setMain")
    Observable<BasePgyModel> setMainBankCard(@Body String jsonStr);

    /**
     * 删除银行卡
     */
    @POST("/api/android/appUserBankCard/V1/delete")
    Observable<BasePgyModel> deleteBankCard(@Body String jsonStr);

    /**
     * 查询借款列表
     */
    @POST("/api/android/appStageBorrowList/V1/list")
    Observable<BasePgyModel<LoanRecordBean>> listLoanRecords(@Body String jsonStr);

    /**
     * 查询还款列表
     */
    @POST("/api/android/appRepaymentList/V1/list")
    Observable<BasePgyModel<RepaymentRecordBean>> listRepaymentRecords(@Body String jsonStr);

    /**
     * 查询借款详情
     */
    @POST("/api/android/appStageBorrowInfo/V1/info")
    Observable<BasePgyModel<LoanDetailBean>> getLoanDetail(@Body String jsonStr);

    /**
     * 图片上传
     */
    @POST("/auth/android/appImg/v1/upload")
    Observable<BasePgyModel<UploadPhotoBean>> uploadImage(@Body String jsonStr);

    /**
     * 意见建议添加
     */
    @POST("/api/android/appFeedback/v1/add")
    Observable<BasePgyModel> addFeedback(@Body String jsonStr);

    /**
     * 是否设置支付密码
     */
    @POST("/api/android/appSetPayPwd/v1/isSetPayPwd")
    Observable<BasePgyModel<SetPayPwdBean>> isSetPayPwd(@Body String jsonStr);

    /**
     * 修改支付密码
     */
    @POST("/api/android/appSetPayPwd/v1/update")
    Observable<BasePgyModel> updatePayPwd(@Body String jsonStr);

    /**
     * 还款 查看还款计划
     */
    @POST("/api/android/appRepayPlan/v1/info")
    Observable<BasePgyModel<RepayPlanInfoBean>> getRepayPlanInfo(@Body String jsonStr);

    /**
     * 实名认证 验证用户是否实名注册
     */
    @POST("/auth/android/appAuthIdCard/v1/state")
    Observable<BasePgyModel<verifyIsRealNameRegisterBean>> getRealNameState(@Body String jsonStr);

    /**
     * Posts a push-message record to the save endpoint. It returns the raw BasePgyModel, so
     * callers get only the envelope with no typed payload, and any data in it must be cast
     * unchecked.
     */
    @POST("/api/android/appPushMsg/v1/save")
    Observable<BasePgyModel> savePushMsg(@Body String jsonStr);
}
