/*
 * Loan home screen. It asks the presenter to load home data on every start, on pull-to-refresh,
 * and on each SyncEvent. The result arrives in showLoanHome, which keeps the data and its first
 * state entry and shows one panel according to the loan state code; it also fills a help grid and
 * a banner. State "-1" replaces the scrolling content with an embedded AgentWeb page that exposes
 * a JavaScript bridge. Button clicks first require login, then navigate using jumpPath and
 * stateDetail, both set by the most recent state shown.
 */
package com.prilevex.money.mvp.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.prilevex.commonres.view.DInTextView;
import com.prilevex.commonsdk.base.DbFragment;
import com.prilevex.commonsdk.bridge.JsBridge;
import com.prilevex.commonsdk.bridge.UrlRouter;
import com.prilevex.commonsdk.core.AppConstants;
import com.prilevex.commonsdk.event.SyncEvent;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.money.R;
import com.prilevex.money.R2;
import com.prilevex.money.util.TextFormatter;
import com.prilevex.money.mvp.contract.LoanHomeContract;
import com.prilevex.money.mvp.adapter.BoneBottomAdapter;
import com.prilevex.money.mvp.bean.AppLoanHomeBean;
import com.prilevex.money.mvp.component.DaggerMoneyComponent;
import com.prilevex.money.mvp.presenter.MoneyPresenter;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/money/MoneyFragment")
public class MoneyFragment extends DbFragment<MoneyPresenter> implements LoanHomeContract.View2 {

    @BindView(R2.id.money_msg)
    ImageView moneyMsg;
    @BindView(R2.id.smart)
    SmartRefreshLayout smart;

    @BindView(R2.id.contentScroll)
    NestedScrollView contentScroll;
    /**
     * A LinearLayout that serves as the container AgentWeb inserts its own view into; it is not a
     * WebView.
     */
    @BindView(R2.id.webView)
    LinearLayout webView;
    @BindView(R2.id.bone_home)
    ConstraintLayout boneHome;
    @BindView(R2.id.state_msg)
    TextView stateMsg;
    @BindView(R2.id.tv_money)
    TextSwitcher tvMoney;
    @BindView(R2.id.tip1)
    TextView tip1;
    @BindView(R2.id.tip2)
    TextView tip2;
    @BindView(R2.id.tip3)
    TextView tip3;
    @BindView(R2.id.apply_Amount)
    TextView applyAmount;
    @BindView(R2.id.bone_repay)
    ConstraintLayout boneRepay;
    @BindView(R2.id.repay_showAmount)
    DInTextView repayShowAmount;
    @BindView(R2.id.repay_StateMsg)
    TextView repayStateMsg;
    @BindView(R2.id.repay_date)
    TextView repayDate;
    @BindView(R2.id.repay_offline)
    Button repayOffline;
    @BindView(R2.id.repay_button)
    Button repayButton;
    @BindView(R2.id.bone_repaying)
    ConstraintLayout bone_repaying;
    @BindView(R2.id.repaying_showAmount)
    DInTextView repayingShowAmount;
    @BindView(R2.id.repaying_StateMsg)
    TextView repayingStateMsg;
    @BindView(R2.id.repaying_nperMsg)
    TextView repayingNperMsg;
    @BindView(R2.id.repaying_promptMsg)
    TextView repaying_promptMsg;

    @BindView(R2.id.bone_overdue)
    ConstraintLayout boneOverdue;
    @BindView(R2.id.overdue_showAmount)
    DInTextView boneOverdueMoney;
    @BindView(R2.id.overdue_stateMsg)
    TextView overdueStateMsg;
    @BindView(R2.id.overdue_nperMsg)
    TextView overdueNperMsg;
    @BindView(R2.id.overdue_promptMsg)
    TextView overduePromptMsg;
    @BindView(R2.id.bone_manual)
    ConstraintLayout boneManual;
    @BindView(R2.id.manual_stateMsg)
    TextView manualStateMsg;
    @BindView(R2.id.manual_showAmount)
    DInTextView boneManualMoney;

    @BindView(R2.id.manual_promptMsg)
    TextView manualPromptMsg;

    @BindView(R2.id.check_tip1)
    TextView check_tip1;
    @BindView(R2.id.check_tip2)
    TextView check_tip2;
    @BindView(R2.id.check_tip3)
    TextView check_tip3;

    @BindView(R2.id.rv_bottom)
    RecyclerView rv_bottom;
    private BoneBottomAdapter bottomAdapter;
    @BindView(R2.id.bone_banner)
    BGABanner banner;
    /**
     * Route used by the apply and online-repay buttons. Only states 00, 10, 30, 70, 90 and 99
     * assign it, and hideAllStates does not clear it, so other states keep the value from an
     * earlier load.
     */
    private String jumpPath;
    @BindView(R2.id.remind)
    ImageView remind;
    /**
     * Created by showWebView, which destroys any previous instance first; also destroyed in
     * onDestroy.
     */
    private AgentWeb agentWeb;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.money_fragment_bone, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets up the refresh layout, the amount switcher's view factory and the help grid before
        // any data arrives.
        initRefresh();
        initMoneySwitcher();
        initAdapter();
    }

    @Override
    protected String getPageName() {
        return "bs_ym_jqzy";
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        DaggerMoneyComponent.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
    }


    /**
     * Load errors change nothing on screen; the refresh indicator is then stopped only by the
     * delayed finish set in onRefresh.
     */
    public void onLoadFailed(@NonNull String errMsg) {

    }

    /**
     * Last non-null home result; updateMsgIcon reads its push-message count.
     */
    private AppLoanHomeBean loanHome;

    @Override
    public void showLoanHome(AppLoanHomeBean loanHome) {
        // Finished before the null check so the spinner stops even when no data came back.
        smart.finishRefresh();
        if (loanHome == null) return;
        this.loanHome = loanHome;
        // Only the first entry is used, so a non-null list must hold at least one element.
        if (loanHome.getStateDetail() != null) {
            // Cached for the click handlers, which read ids and amounts from it.
            stateDetail = loanHome.getStateDetail().get(0);
            showStateView(loanHome.getStateDetail().get(0));
        }
        if (loanHome.getHelpAndAbout() != null) {
            setBottomData(loanHome.getHelpAndAbout());
        }
        if (loanHome.getBannerList() != null) {
            showBanner(loanHome.getBannerList());
        }
    }

    @OnClick({R2.id.money_msg, R2.id.apply_Amount, R2.id.repay_button, R2.id.overdueButton, R2.id.repay_offline, R2.id.overdue_offline})
    public void onViewClicked(View view) {
        // Logged-out users are sent to login whichever button they tapped.
        if (!UserStore.getInstance().isLoggedIn()) {
            Navigator.navigate(getActivity(), "/my/RegisterWithLoginActivity");
            return;
        }
        if (view.getId() == R.id.money_msg) {
            // Marks pushes read before opening the message center, so the icon shows no new
            // messages after the next load.
            presenter.markPushRead();
            Navigator.navigate(getActivity(), "/money/MsgCenterActivity");
        } else if (view.getId() == R.id.apply_Amount) {
            onApplyClick();
        } else if (view.getId() == R.id.repay_button) {
            jumpOnlineRepay();
        } else if (view.getId() == R.id.overdueButton) {
            jumpOnlineRepay();
        } else if (view.getId() == R.id.repay_offline) {
            jumpOfflineRepay();
        } else if (view.getId() == R.id.overdue_offline) {
            jumpOfflineRepay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(SyncEvent event) {
        presenter.loadHome();
    }

    private AppLoanHomeBean.StateDetailBean stateDetail;

    /**
     * Ignores the tap until a state has set a non-empty route, for example before the first load.
     */
    private void onApplyClick() {
        if (jumpPath == null || jumpPath.equals(""))
            return;
        Bundle bundle = new Bundle();
        bundle.putString("productId", stateDetail.getProductId() + "");
        bundle.putString("productCode", stateDetail.getProductCode());
        bundle.putString("productName", stateDetail.getProductName());
        bundle.putString("borrowId", stateDetail.getBorrowId());
        bundle.putString("billIds", stateDetail.getBillIds());

        Navigator.navigate(getActivity(), jumpPath, bundle);
        // Apply-for-limit taps in states 00 and 10 report one point; every other route reports
        // another point tagged isNewApplicant = 1.
        if (jumpPath.equals("/money/BoneDetailsActivity")) {
            PointReporter.reportPoint("jqzy", "click_jqzy_sqed");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("isNewApplicant", "1");
            PointReporter.reportPointWithInfo("jqzy", "ckick_jqzy_ljjk", map);
        }
    }

    /**
     * Refreshes the message icon, hides every panel, then shows one. Codes 00/10 and 30 use the
     * home panel; 30 routes to loan confirmation and shows the reminder icon. Codes 20/40/50/60
     * use the manual panel, 70 repay, 80 repaying, 90/99 overdue and -1 the web page. An unknown
     * code leaves every panel hidden over a visible scroll view.
     */
    private void showStateView(AppLoanHomeBean.StateDetailBean bean) {
        updateMsgIcon();
        hideAllStates();
        switch (bean.getLoanState()) {
            case "00":
                jumpPath = "/money/BoneDetailsActivity";
                applyAmount.setText("申请额度");
                showHomeState(bean);
                break;
            case "10":
                jumpPath = "/money/BoneDetailsActivity";
                applyAmount.setText("申请额度");
                showHomeState(bean);
                break;
            case "20":
                // Manual-review states display values only and set no route.
                boneManual.setVisibility(View.VISIBLE);
                showManualState(bean);
                break;
            case "30":
                jumpPath = "/money/AffirmBoneActivity";
                remind.setVisibility(View.VISIBLE);
                applyAmount.setText("我要借钱");
                showHomeState(bean);
                break;
            case "40":
                boneManual.setVisibility(View.VISIBLE);
                showManualState(bean);
                break;
            case "50":
                boneManual.setVisibility(View.VISIBLE);
                showManualState(bean);
                break;
            case "60":
                boneManual.setVisibility(View.VISIBLE);
                showManualState(bean);
                break;
            case "70":
                boneRepay.setVisibility(View.VISIBLE);
                jumpPath = "/money/AffirmRepayActivity";
                showRepayState(bean);
                break;
            case "80":
                bone_repaying.setVisibility(View.VISIBLE);
                showRepayingState(bean);
                break;
            case "90":
                boneOverdue.setVisibility(View.VISIBLE);
                jumpPath = "/money/AffirmRepayActivity";
                // 90 and 99 share one panel, so each sets the text colour and the installment
                // line's visibility explicitly rather than relying on the previous load.
                overdueStateMsg.setTextColor(getResources().getColor(R.color.public_basic_text));
                overdueNperMsg.setVisibility(View.VISIBLE);
                showOverdueState(bean);
                break;
            case "99":
                boneOverdue.setVisibility(View.VISIBLE);
                overdueNperMsg.setVisibility(View.GONE);
                overdueStateMsg.setTextColor(getResources().getColor(R.color.public_auxiliary_color));
                jumpPath = "/money/AffirmRepayActivity";
                showOverdueState(bean);
                break;
            case "-1":
                showWebView(bean);

                break;
        }
    }

    private void updateMsgIcon() {
        // Visible only when logged in; a push count above zero picks the unread icon.
        moneyMsg.setVisibility(UserStore.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        if (loanHome.getHasPushMsg() > 0) {
            moneyMsg.setImageDrawable(getResources().getDrawable(R.drawable.money_ic_msg));
        } else {
            moneyMsg.setImageDrawable(getResources().getDrawable(R.drawable.money_ic_nomsg));
        }
    }

    private void showWebView(AppLoanHomeBean.StateDetailBean bean) {
        // Web mode hides the native scroll content entirely.
        contentScroll.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // The old page is destroyed and its view removed so the container never holds two pages.
        if (agentWeb != null) {
            agentWeb.destroy();
            webView.removeAllViews();
        }
        // Fills the container (-1 is MATCH_PARENT) and loads the state's H5 URL with a progress
        // bar in the main colour.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.public_main_color))
                .setAgentWebWebSettings(buildWebSettings()).createAgentWeb()
                .ready().go(bean.getLoanShopH5Url());
        if (agentWeb == null) return;
        // Page scripts can reach the JsBridge under the name "android".
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge(agentWeb, getActivity()));
    }

    /**
     * Replaces the download handling: any download link is passed to the system as an ACTION_VIEW
     * intent. When no app can open it, the exception is caught and the tap has no effect.
     */
    private IAgentWebSettings buildWebSettings() {
        return new AbsAgentWebSettings() {

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                return super.setDownloader(webView, new DownloadListener() {
                    @Override
                    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // 没有可处理该链接的应用
                        }
                    }
                });
            }
        };
    }

    private void initAdapter() {
        // Starts empty and is filled by setBottomData; items are laid out two per row.
        bottomAdapter = new BoneBottomAdapter(0, null);
        rv_bottom.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_bottom.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener(this::onBottomItemClick);
    }

    private void onBottomItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each help item carries a redirect URL, which UrlRouter resolves.
        AppLoanHomeBean.HelpAndAboutBean item = (AppLoanHomeBean.HelpAndAboutBean) adapter.getItem(position);
        UrlRouter.getInstance().route(getContext(), item.getRedirectUrl());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads every time the fragment starts, so returning from a repay or apply screen shows
        // the updated state.
        presenter.loadHome();
    }

    private void initMoneySwitcher() {
        // The switcher builds its child views through createMoneyView, giving 48sp amounts in the
        // important-text colour.
        tvMoney.setFactory(this::createMoneyView);
    }

    private View createMoneyView() {
        DInTextView t = new DInTextView(getActivity());
        t.setTextColor(getResources().getColor(R.color.public_important_text));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        return t;
    }

    private void jumpOfflineRepay() {
        Bundle bundle = new Bundle();
        // Fills the format string with borrow id, bill ids and shown amount, in that order, and
        // opens the result in the H5 web view route.
        bundle.putString("url", String.format(AppConstants.OFFLINE_REPAY_URL, stateDetail.getBorrowId(), stateDetail.getBillIds(), stateDetail.getShowAmount()));
        Navigator.navigate(getActivity(), "/h5/WebViewActivity", bundle);
    }

    private void jumpOnlineRepay() {
        // Shared by the repay and overdue buttons; states 70, 90 and 99 set jumpPath to the repay
        // confirmation route.
        PointReporter.reportPoint("jqzy", "click_jqzy_ljhk");
        Bundle bundle = new Bundle();
        bundle.putString("borrowId", stateDetail.getBorrowId());
        bundle.putString("billIds", stateDetail.getBillIds());
        bundle.putString("productId", stateDetail.getProductId());
        Navigator.navigate(getActivity(), jumpPath, bundle);
    }

    private void initRefresh() {
        // One-second rebound; pull-up loading is off because the screen is a single page.
        smart.setReboundDuration(1000);
        smart.setEnableLoadMore(false);
        smart.setOnRefreshListener(this::onRefresh);

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadHome();
        // Caps the spinner at three seconds; showLoanHome stops it earlier when data arrives.
        refreshLayout.finishRefresh(3000);
    }

    private void setBottomData(List<AppLoanHomeBean.HelpAndAboutBean> helpAndAbout) {
        // Replaces the whole grid content with the latest list.
        bottomAdapter.setNewData(helpAndAbout);
    }


    private void showBanner(List<AppLoanHomeBean.BannerListBean> bannerList) {
        // The adapter and delegate are reassigned on each load; null is passed for the tip texts,
        // so only images are shown.
        banner.setAdapter((BGABanner.Adapter<ImageView, AppLoanHomeBean.BannerListBean>) this::loadBannerImage);
        banner.setDelegate((BGABanner.Delegate<ImageView, AppLoanHomeBean.BannerListBean>) this::onBannerClick);
        banner.setData(bannerList, null);
    }

    private void loadBannerImage(BGABanner banner, ImageView view, AppLoanHomeBean.BannerListBean model, int position) {
        // Images are anchored at the top-left and scaled to fit.
        view.setScaleType(ImageView.ScaleType.FIT_START);
        Glide.with(getActivity()).load(model.getImageUrl()).into(view);
    }

    private void onBannerClick(BGABanner banner, ImageView view, AppLoanHomeBean.BannerListBean model, int position) {
        Map<String, Object> map = new HashMap<>();
        // Reports the slide's sort position and id before routing its redirect URL.
        map.put("CarouselNumber", model.getSort());
        map.put("CarouselID", model.getId());
        PointReporter.reportPointWithInfo("jqzy", "ckick_jqzy_lbt", map);
        UrlRouter.getInstance().route(getContext(), model.getRedirectUrl());
    }

    private void showOverdueState(AppLoanHomeBean.StateDetailBean bean) {
        boneOverdueMoney.setText(bean.getShowAmount());
        overdueStateMsg.setText(bean.getStateMsg());
        overdueNperMsg.setText(bean.getNperMsg());
        overduePromptMsg.setText(bean.getPromptMsg());
    }

    private void showManualState(AppLoanHomeBean.StateDetailBean bean) {
        manualStateMsg.setText(bean.getStateMsg());
        boneManualMoney.setText(bean.getShowAmount());
        manualPromptMsg.setText(bean.getPromptMsg());

        check_tip1.setText(bean.getShowTips());
        check_tip2.setText(bean.getBorrowNper());
        check_tip3.setText(bean.getShowDayRate());
    }

    private void showRepayingState(AppLoanHomeBean.StateDetailBean bean) {
        repayingShowAmount.setText(bean.getShowAmount());
        repayingStateMsg.setText(bean.getStateMsg());
        repayingNperMsg.setText(bean.getNperMsg());
        repaying_promptMsg.setText(bean.getPromptMsg());
    }

    private void hideAllStates() {
        boneHome.setVisibility(View.GONE);
        boneRepay.setVisibility(View.GONE);
        bone_repaying.setVisibility(View.GONE);
        boneOverdue.setVisibility(View.GONE);
        boneManual.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        // The reminder icon stays hidden unless state 30 turns it on.
        remind.setVisibility(View.GONE);
        // Restored here because state -1 hides the scroll view.
        contentScroll.setVisibility(View.VISIBLE);
    }

    private void showRepayState(AppLoanHomeBean.StateDetailBean bean) {
        repayShowAmount.setText(bean.getShowAmount());
        String msg = bean.getStateMsg() + bean.getNperMsg();
        // The two messages are joined and the span runs from the end of the state message to the
        // end. For example, "Due " plus "1/3" highlights characters 4 to 7, which is "1/3".
        SpannableString spannableString = TextFormatter.highlightText(getActivity(), msg, R.color.public_auxiliary_color, bean.getStateMsg().length(), msg.length());
        repayStateMsg.setText(spannableString);
        repayDate.setText(bean.getGmtExpire());
    }

    private void showHomeState(AppLoanHomeBean.StateDetailBean bean) {
        boneHome.setVisibility(View.VISIBLE);
        stateMsg.setText(bean.getStateMsg());
        // TextSwitcher swaps between factory-made views, so the amount changes as a switch rather
        // than an edit in place.
        tvMoney.setText(bean.getShowAmount());
        tip1.setText(bean.getShowTips());
        tip2.setText(bean.getBorrowNper());
        tip3.setText(bean.getShowDayRate());
    }

    @Override
    public boolean isUseEventBus() {
        // Registers the fragment with EventBus so onLoginEvent receives SyncEvent.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web disk cache is cleared and the page destroyed only if web mode was ever shown.
        if (agentWeb == null) return;
        AgentWebConfig.clearDiskCache(getActivity());
        agentWeb.destroy();
    }

}
