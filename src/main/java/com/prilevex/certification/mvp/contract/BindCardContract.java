/*
 * MVP contract for binding a bank card. The bind request goes first, and confirmBindCard follows
 * with a verification code. The model also supplies the bank list and the cached auth data. The
 * view shows both replies, the cache, the bank list and a countdown, and shows or hides loading.
 */
package com.prilevex.certification.mvp.contract;

import com.prilevex.certification.model.AuthCacheBean;
import com.prilevex.certification.model.BankBeanList;
import com.prilevex.certification.model.BindCardResultBean;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

import io.reactivex.Observable;

public interface BindCardContract {

    interface Model extends IModel {

        /**
         * Takes the card number, mobile and bank code again, the same fields bindCard takes, along
         * with the verification code and bankId.
         */
        Observable<BasePgyModel<BindCardResultBean>> confirmBindCard(String verifyCode, String bankId,
                                                              String cardNumber, String mobile,
                                                              String bankCode);

        /**
         * The bind request that precedes confirmBindCard; its reply carries the bankId that
         * confirmBindCard needs.
         */
        Observable<BasePgyModel<BindCardResultBean>> bindCard(String productCode, String cardNumber,
                                                              String mobile, String bankCode,
                                                              String bankName, String realName);

        /**
         * Yields the BankBeanList that View2.showBankList displays.
         */
        Observable<BasePgyModel<BankBeanList>> getBankList();

        /**
         * The AuthCacheBean reply includes the bankResult field alongside the ID card results.
         */
        Observable<BasePgyModel<AuthCacheBean>> getAuthCache();

    }

    interface View2 extends LoadingView {

        void showBindResult(BindCardResultBean data);

        /**
         * The confirm reply comes in the same BindCardResultBean type that the bind request uses.
         */
        void showBindConfirmed(BindCardResultBean data);

        void showAuthCache(AuthCacheBean cache);

        void showBankList(BankBeanList result);

        /**
         * Receives a long count value on each update.
         */
        void showCountdown(long count);

        void showLoading();

        void hideLoading();

    }

}
