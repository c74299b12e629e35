package com.prilevex.trial.api.service;

import com.prilevex.commonsdk.model.User;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.api.TrialBaseResponse2;
import com.prilevex.trial.model.AddBankCardBean;
import com.prilevex.trial.model.AddressListBean;
import com.prilevex.trial.model.CardListBean;
import com.prilevex.trial.model.CheckCardBean;
import com.prilevex.trial.model.ConfirmOrderBean;
import com.prilevex.trial.model.FavoritesListBean;
import com.prilevex.trial.model.FootprintListBean;
import com.prilevex.trial.model.GoodsBean;
import com.prilevex.trial.model.GoodsCartBean;
import com.prilevex.trial.model.MallBean;
import com.prilevex.trial.model.MallDetailsBean;
import com.prilevex.trial.model.MyBankCardListBean;
import com.prilevex.trial.model.MyBean;
import com.prilevex.trial.model.OrderDetailsBean;
import com.prilevex.trial.model.OrderIdBean;
import com.prilevex.trial.model.OrderManagementBean;
import com.prilevex.trial.model.RefundDetailBean;
import com.prilevex.trial.model.SearchBean;
import com.prilevex.trial.model.SearchListBean;
import com.prilevex.trial.model.TabBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 审核业务接口
 */
public interface TrialService {


    /**
     * 登录接口
     */
    @POST("/user/login")
    Flowable<TrialBaseResponse<User>> sendLog(@Body String params);

    /**
     * 获取验证码接口
     */
    @POST("user/send/sms")
    Flowable<TrialBaseResponse> sendSecurityCode(@Body String params);

    /**
     * 商城首页列表接口
     */
    @POST("/mall/getMallHomePage")
    Flowable<TrialBaseResponse<MallBean>> mallList(@Body String params);

    /**
     * 热搜接口
     */
    @POST("/mall/hot/search/code")
    Flowable<TrialBaseResponse<SearchBean>> search(@Body String params);

    /**
     * 商城首页分类列表接口
     */
    @POST("/mall/getGoodsPartition")
    Flowable<TrialBaseResponse<GoodsBean>> classificationList(@Body String params);

    /**
     * 搜索接口
     */
    @POST("/mall/queryGoods")
    Flowable<TrialBaseResponse<SearchListBean>> searchList(@Body String params);

    /**
     * 收藏列表接口
     */
    @POST("/new/mall/favoritesList")
    Flowable<TrialBaseResponse<List<FavoritesListBean>>> getMyFavoritesList(@Body String params);

    /**
     * 删除收藏商品接口
     */
    @POST("/mall/delete/favorites")
    Flowable<TrialBaseResponse<String>>  getDelMyDavorites(@Body String params);

    /**
     * 足迹列表接口
     */
    @POST("/new/mall/footprintList")
    Flowable<TrialBaseResponse<FootprintListBean>> footprintList(@Body String params);

    /**
     * 删除足迹接口
     */
    @POST("/mall/delete/footprint")
    Flowable<TrialBaseResponse<String>> delFootprint(@Body String params);

    /**
     * 增加收藏接口
     */
    @POST("/new/mall/favorites")
    Flowable<TrialBaseResponse> collection(@Body String params);

    /**
     * 商城首页分类列表接口
     */
    @POST("/mall/getGoodsCategory")
    Flowable<TrialBaseResponse<TabBean>> tabList(@Body String params);

    /**
     * 商城首页分类列表接口
     */
    @POST("/mall/getGoodsPartition")
    Flowable<TrialBaseResponse<GoodsBean>> goodsList(@Body String params);

    /**
     * 商城详情接口
     */
    @POST("/mall/getGoodsDetail")
    Flowable<TrialBaseResponse<MallDetailsBean>> MallDetailsList(@Body String params);

    /**
     * 获取订单确认信息接口
     */
    @POST("/mall/getConfirmOrderInfo")
    Flowable<TrialBaseResponse<ConfirmOrderBean>> getConfirmOrderInfo(@Body String params);

    /**
     * 生成订单接口
     */
    @POST("/mall/generateOrder")
    Flowable<TrialBaseResponse<OrderIdBean>> generateOrder(@Body String params);

    /**
     * 购物车列表接口
     */
    @POST("/new/mall/carts")
    Flowable<TrialBaseResponse2<GoodsCartBean>> getShopping(@Body String params);


    /**
     * 添加到购物车接口
     */
    @POST("/new/mall/addCart")
    Flowable<TrialBaseResponse> addShopping(@Body String params);

    /**
     * 删除商品接口
     */
    @POST("/new/mall/deleteCart")
    Flowable<TrialBaseResponse> singleDelete(@Body String params);

    /**
     * 清空购物车接口
     */
    @POST("/new/mall/clearCart")
    Flowable<TrialBaseResponse> allDelete(@Body String params);

    /**
     * 获取我的银行卡列表接口
     */
    @POST("/user/getBankCardList")
    Flowable<TrialBaseResponse<MyBankCardListBean>> getMyBankCardList(@Body String params);

    /**
     * 操作用户银行卡接口
     */
    @POST("/user/operatorBankCard")
    Flowable<TrialBaseResponse> operatorBankCard(@Body String params);

    /**
     * 删除用户银行卡接口
     */
    @POST("/user/deleteBankCard")
    Flowable<TrialBaseResponse> deleteBankCard(@Body String params);

    /**
     * 设置支付密码接口
     */
    @POST("/user/setPayPwd")
    Flowable<TrialBaseResponse> setPayPwd(@Body String params);

    /**
     * 退出登录接口
     */
    @POST("/user/logout")
    Flowable<TrialBaseResponse> exit(@Body String params);

    /**
     * 支付订单接口
     */
    @POST("/pay/payOrder")
    Flowable<TrialBaseResponse> payOrder(@Body String params);

    /**
     * 银行卡鉴权接口
     */
    @POST("/auth/authBankcard")
    Flowable<TrialBaseResponse<AddBankCardBean>> authBankcard(@Body String params);

    /**
     * 提交意见反馈接口
     */
    @POST("/mall/commitFeedback")
    Flowable<TrialBaseResponse> commitFeedback(@Body String params);

    /**
     * 我的接口
     */
    @POST("/mall/getMallOrderNum")
    Flowable<TrialBaseResponse<MyBean>> getMallOrderNum(@Body String params);

    /**
     * 获取订单列表接口
     */
    @POST("/mall/getMallOrderList")
    Flowable<TrialBaseResponse<OrderManagementBean>> getMallOrderList(@Body String params);

    /**
     * 获取所有银行列表
     */
    @POST("/auth/getBankList")
    Flowable<TrialBaseResponse<CardListBean>> getBankList(@Body String params);

    /**
     * 识别银行卡卡号接口
     */
    @POST("/auth/checkBankcard")
    Flowable<TrialBaseResponse<CheckCardBean>> checkBankcard(@Body String params);

    /**
     * 获取订单详情接口
     */
    @POST("/mall/getMallOrderDetail")
    Flowable<TrialBaseResponse<OrderDetailsBean>> getMallOrderDetail(@Body String params);

    /**
     * 获取用户地址接口
     */
    @POST("/user/getUserAddress")
    Flowable<TrialBaseResponse<AddressListBean>> getUserAddress(@Body String params);

    /**
     * 操作用户地址
     */
    @POST("/user/operatorUserAddress")
    Flowable<TrialBaseResponse> operatorUserAddress(@Body String params);

    /**
     * 获取退货退款接口
     */
    @POST("/mall/getOrderRefund")
    Flowable<TrialBaseResponse<OrderManagementBean>> getOrderRefund(@Body String params);

    /**
     * 获取退货退款详情接口
     */
    @POST("/mall/getOrderRefundDetail")
    Flowable<TrialBaseResponse2<RefundDetailBean>> getOrderRefundDetail(@Body String params);
}
