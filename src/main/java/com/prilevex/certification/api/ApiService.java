package com.prilevex.certification.api;

import com.prilevex.certification.model.AuthCacheBean;
import com.prilevex.certification.model.AuthGroupList;
import com.prilevex.certification.model.AuthUrlBean;
import com.prilevex.certification.model.BankBeanList;
import com.prilevex.certification.model.BannerBeanList;
import com.prilevex.certification.model.BindCardResultBean;
import com.prilevex.certification.model.FaceResultBean;
import com.prilevex.certification.model.IDCardBean;
import com.prilevex.certification.model.RelationShipList;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.money.mvp.bean.BaseInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 认证模块 Api 服务列表
 */
public interface ApiService {

    /**
     * 认证列表
     */
    @POST("/auth/android/appAuthList/v1/list")
    Observable<BasePgyModel<AuthGroupList>> getAuthGroups(@Body String jsonStr);

    /**
     * 认证页轮播图
     */
    @POST("/auth/android/appAuthBanner/v1/list")
    Observable<BasePgyModel<BannerBeanList>> getBanners(@Body String jsonStr);

    /**
     * app认证必填信息
     */
    @POST("/auth/android/appAuthTask/v1/element")
    Observable<BasePgyModel<BaseInfoBean>> getBaseInfo(@Body String jsonStr);

    /**
     * 联系人认证 (通讯录和紧急联系人)
     */
    @POST("/auth/android/appAuthContacts/v1/auth")
    Observable<BasePgyModel> saveContacts(@Body String jsonStr);

    /**
     * app认证页流程初始化
     */
    @POST("/auth/android/appAuthTask/v1/init")
    Observable<BasePgyModel> submitAuthItem(@Body String jsonStr);

    /**
     * 改变认证状态
     */
    @POST("/auth/android/appAuthSubmit/v1/submit")
    Observable<BasePgyModel> getAuthItemDetail(@Body String jsonStr);

    /**
     * 联系人关系列表
     */
    @POST("/auth/android/appAuthContacts/v1/labels")
    Observable<BasePgyModel<RelationShipList>> getRelationShipList(@Body String jsonStr);

    /**
     * H5认证地址
     */
    @POST("/auth/android/appAuthH5/v1/url")
    Observable<BasePgyModel<AuthUrlBean>> getAuthUrl(@Body String jsonStr);

    /**
     * 已缓存的身份证和银行卡信息
     */
    @POST("/auth/android/appAuthCache/v1/info")
    Observable<BasePgyModel<AuthCacheBean>> getAuthCache(@Body String jsonStr);

    /**
     * 可绑定的银行列表
     */
    @POST("/auth/android/appAuthBankCard/v1/bankList")
    Observable<BasePgyModel<BankBeanList>> getBankList(@Body String jsonStr);

    /**
     * 绑卡 发送短信验证码
     */
    @POST("/auth/android/appAuthBankCard/v1/bind")
    Observable<BasePgyModel<BindCardResultBean>> bindCard(@Body String jsonStr);

    /**
     * 绑卡 校验短信验证码
     */
    @POST("/auth/android/appAuthBankCard/v1/confirm")
    Observable<BasePgyModel<BindCardResultBean>> confirmBindCard(@Body String jsonStr);

    /**
     * 身份证识别
     */
    @POST("/auth/android/appAuthIdCard/v1/ocr")
    Observable<BasePgyModel<IDCardBean>> getIdCardInfo(@Body String jsonStr);

    /**
     * 提交身份证信息
     */
    @POST("/auth/android/appAuthIdCard/v1/submit")
    Observable<BasePgyModel> uploadIdCard(@Body String jsonStr);

    /**
     * 人脸比对
     */
    @POST("/auth/android/appAuthFace/v1/verify")
    Observable<BasePgyModel<FaceResultBean>> verifyFace(@Body String jsonStr);

    /**
     * 设置支付密码
     */
    @POST("/api/android/appSetPayPwd/v1/add")
    Observable<BasePgyModel> submitPayPassword(@Body String jsonStr);
}
