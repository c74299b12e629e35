/*
 * Account page. initData builds a MineViewHolder over the inflated root view; if a user is logged
 * in it asks the presenter for the user index, and otherwise it shows the login prompt. The
 * presenter's result comes back through showUserIndex, which picks the detailed or the basic
 * header depending on whether a real name is present. Clicks on the bound views are filtered for
 * repeats within 500 ms and then dispatched by view id to routes, a help web page or a chat,
 * reporting analytics points and sending logged-out users to login. Login and logout SyncEvents
 * received over EventBus reload the data or restore the prompt.
 */
package com.prilevex.my.mvp.ui.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonsdk.chat.ChatHelper;
import com.prilevex.commonsdk.core.AppConstants;
import com.prilevex.commonsdk.event.SyncEvent;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.R2;
import com.prilevex.my.aspect.AspectBindingHolder;
import com.prilevex.my.model.UserIndexBean;
import com.prilevex.my.mvp.contract.UserIndexContract;
import com.prilevex.my.mvp.component.DaggerMineComponent;
import com.prilevex.my.mvp.presenter.MinePresenter;
import com.prilevex.my.mvp.ui.holder.MineViewHolder;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my/MineFragment")
@AgentFragment.LayoutId(layoutId = R2.layout.my_fragment_mine)
public class MineFragment extends AgentFragment<MinePresenter> implements UserIndexContract.UserIndexView {

    /**
     * Set once by initJoinPoints in the static block and shared by every onViewClick call.
     */
    private static JoinPoint.StaticPart onViewClickJoinPoint = null;

    MineViewHolder viewHolder;

    static {
        initJoinPoints();
    }

    // Static join point used by the click aspect woven around onViewClick
    private static void initJoinPoints() {
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        onViewClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClick", "com.prilevex.my.mvp.ui.fragment.MineFragment",
                        "android.view.View", "v", "", "void"), 121);
    }

    @Override
    public boolean isUseEventBus() {
        // Opts this fragment into EventBus delivery, which the two @Subscribe handlers below need.
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter used by initData and by the event handlers.
        DaggerMineComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // rootView comes from AgentFragment.initView. The holder receives the male and the female
        // avatar drawables, in that order.
        viewHolder = new MineViewHolder(rootView, getAvatarDrawables());

        if (isLoggedIn()) {//已登录才请求
            presenter.loadUserIndex();
        } else {
            viewHolder.showLoginPrompt();
        }
    }

    @Override
    public void showUserIndex(UserIndexBean userIndexBean) {
        // A null name and an empty name both count as missing, so a blank realName shows the basic
        // view through showUser.
        if (hasRealName(userIndexBean.getRealName())) {
            viewHolder.showUserDetail(userIndexBean);
        } else {
            viewHolder.showUser(userIndexBean);
        }
    }



    @OnClick({R2.id.my_fg_mine_bill_plan_more, R2.id.my_fg_mine_header_tv_name, R2.id.my_fg_mine_header_iv_setting, R2.id.my_fg_mine_tv_coupon, R2.id.my_fg_mine_tv_bankcard_manager, R2.id.my_fg_mine_tv_help_feedback, R2.id.my_fg_mine_tv_loan_record, R2.id.my_fg_mine_tv_personnel_service, R2.id.my_need_login_see_mine_repay_plan})
    public void onViewClick(View v) {
        // Wraps the click in a join point and runs it through onViewClickAround, which decides
        // whether onViewClickBody executes.
        JoinPoint joinPoint = Factory.makeJP(onViewClickJoinPoint, this, this, v);
        onViewClickAround(this, v, joinPoint, AspectBindingHolder.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Ignores repeated clicks on the same view within 500 ms
    private static final void onViewClickAround(MineFragment fragment, View v, JoinPoint joinPoint,
            AspectBindingHolder aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            // The last-click time lives in the view's tag under its own id. For example, with
            // clicks at 2000 and 2400 ms, the second is dropped (400 is not over 500) yet still
            // becomes the stored time, so a click at 2800 is dropped too.
            Object tag = clickedView.getTag(clickedView.getId());
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            if (timeInMillis - lastClickTime > 500L) {
                onViewClickBody(fragment, v, proceedingJoinPoint);
            }
            clickedView.setTag(clickedView.getId(), Long.valueOf(timeInMillis));
        }
    }

    private static final void onViewClickBody(MineFragment fragment, View v, JoinPoint joinPoint) {
        // Settings, the repayment-plan "more" link and the logged-out repay-plan view navigate
        // without a login check. Coupon, bank card, help and loan record first report a point and
        // then send logged-out users to login instead.
        if (v.getId() == R.id.my_fg_mine_header_iv_setting) {
            PointReporter.reportPoint("wd", "click_wd_sz");
            Navigator.navigate((Activity) fragment.context, "/my/SettingActivity");
        } else if (v.getId() == R.id.my_need_login_see_mine_repay_plan) {//未登录
            Navigator.navigate((Activity) fragment.context, "/my/RegisterWithLoginActivity");
        } else if (v.getId() == R.id.my_fg_mine_bill_plan_more) {
            PointReporter.reportPoint("wd", "click_wd_ckgd");
            Navigator.navigate((Activity) fragment.context, "/my/RepaymentPlanActivity");
        } else if (v.getId() == R.id.my_fg_mine_header_tv_name) {
            // For a logged-in user, a tap on the name does nothing.
            if (!fragment.isLoggedIn()) {//未登录跳转到登录
                PointReporter.reportPoint("wd", "click_wd_dl");
                Navigator.navigate((Activity) fragment.context, "/my/RegisterWithLoginActivity");
            }
        } else if (v.getId() == R.id.my_fg_mine_tv_coupon) {//优惠券
            // The point is reported before the login check, so taps that end at the login screen
            // are counted too.
            PointReporter.reportPoint("wd", "click_wd_yhq");
            if (fragment.isLoggedIn()) {
                Navigator.navigate((Activity) fragment.context, "/my/CouponActivity");
            } else {//未登录跳转到登录
                Navigator.navigate((Activity) fragment.context, "/my/RegisterWithLoginActivity");
            }
        } else if (v.getId() == R.id.my_fg_mine_tv_bankcard_manager) {//银行卡管理
            PointReporter.reportPoint("wd", "click_wd_yhkgl");
            if (fragment.isLoggedIn()) {
                Navigator.navigate((Activity) fragment.context, "/my/BankCardManagerActivity");
            } else {//未登录跳转到登录
                Navigator.navigate((Activity) fragment.context, "/my/RegisterWithLoginActivity");
            }
        } else if (v.getId() == R.id.my_fg_mine_tv_help_feedback) {//帮助与保障
            PointReporter.reportPoint("wd", "click_wd_bzzx");
            if (fragment.isLoggedIn()) {
                Bundle bundle = new Bundle();
                // The web view route receives the help address under the url key.
                bundle.putString("url", AppConstants.HELP_FEEDBACK_URL);
                Navigator.navigate((Activity) fragment.context, "/h5/WebViewActivity", bundle);
            } else {//未登录跳转到登录
                Navigator.navigate((Activity) fragment.context, "/my/RegisterWithLoginActivity");
            }
        } else if (v.getId() == R.id.my_fg_mine_tv_loan_record) {//借款记录
            PointReporter.reportPoint("wd", "click_wd_jkjl");
            if (fragment.isLoggedIn()) {
                Navigator.navigate((Activity) fragment.context, "/my/LoanRecordActivity");
            } else {//未登录跳转到登录
                Navigator.navigate((Activity) fragment.context, "/my/RegisterWithLoginActivity");
            }
        } else if (v.getId() == R.id.my_fg_mine_tv_personnel_service) {//人工客服
            // This is the only branch that reports no point and checks no login.
            ChatHelper.openChat(fragment.getContext(), "YOUR_SUPPORT_CHAT_ID");
        }
    }

    /**
     * Both handlers receive every SyncEvent, delivered on the main thread. This one acts only on
     * type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(SyncEvent syncEvent) {//登录回调刷新数据
        if (syncEvent.getType() == 1) {
            presenter.loadUserIndex();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOutEvent(SyncEvent syncEvent) {//退出登录回调
        // Only type 2 resets the header to the login prompt; both handlers ignore any other type.
        if (syncEvent.getType() == 2) {
            viewHolder.showLoginPrompt();
        }
    }

    /*-------------------------------private-------------------------------*/
    private boolean isLoggedIn() {
        return UserStore.getInstance().isLoggedIn();
    }

    private boolean hasRealName(String realName) {
        return !TextUtils.isEmpty(realName);
    }

    private Drawable[] getAvatarDrawables() {
        return new Drawable[]{getResources().getDrawable(R.drawable.my_fg_mine_header_male_avatar), getResources().getDrawable(R.drawable.my_fg_mine_header_female_avatar)};
    }

    @Override
    protected String getPageName() {
        return "bs_ym_wd";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the holder once and nulls it, so a later call cannot reuse a released holder.
        if (viewHolder != null) {
            viewHolder.release();
            viewHolder = null;
        }
    }
}
