/*
 * Builds the account screen: a header that shows the user's number or a login prompt, three
 * counters, a four-item order bar and a set of tappable rows. Almost every tap first checks
 * CommonApplication.isAliasRegistered(). A registered user goes to the matching screen and anyone
 * else goes to LogActivity. initData fills the header and builds the bar, initViews subscribes to
 * UpdateUserEvent so the header is redrawn when the user changes, and showMyStats writes counts
 * into the counters. The view fields are filled by MyFragment_ViewBinding, which is why they are
 * package-private, and they are usable only between binding and unbinding.
 */
package com.prilevex.trial.ui.home.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.model.User;
import com.prilevex.duobei.R;
import com.prilevex.trial.bas.BaseFragment;
import com.prilevex.trial.model.MyBean;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.mvp.subscriber.BusSubscriber;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.rxbus.UpdateUserEvent;
import com.prilevex.trial.ui.accout.LogActivity;
import com.prilevex.trial.ui.home.presenter.MyPresenter;
import com.prilevex.trial.ui.my.AddressListActivity;
import com.prilevex.trial.ui.my.MyBankCard;
import com.prilevex.trial.ui.my.MyFavoriteActivity;
import com.prilevex.trial.ui.my.MyTrackActivity;
import com.prilevex.trial.ui.my.OrderActivity;
import com.prilevex.trial.ui.my.SettingActivity;
import com.prilevex.trial.util.PhoneNumberFormatter;
import com.prilevex.trial.widget.dialog.PhoneDialog;

/**
 * Created through newInstance with no arguments; createPresenter returns a MyPresenter, and
 * refreshUserInfo casts the result of initPresenter() to that type.
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.bottom_my_bar)
    com.ashokvarma.bottomnavigation.BottomNavigationBar bottomMyBar;
    @BindView(R.id.my_fg_mine_header_iv_setting)
    ImageView myFgMineHeaderIvSetting;
    @BindView(R.id.my_fg_mine_header_iv_avatar)
    ImageView myFgMineHeaderIvAvatar;
    @BindView(R.id.my_fg_mine_header_tv_name)
    TextView myFgMineHeaderTvName;
    @BindView(R.id.my_fg_mine_header_tv_mobile)
    TextView myFgMineHeaderTvMobile;
    @BindView(R.id.tv_Bank_card)
    TextView tvBankCard;
    @BindView(R.id.my_bank)
    LinearLayout myBank;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.my_favorite)
    LinearLayout myFavorite;
    @BindView(R.id.tv_footprint)
    TextView tvFootprint;
    @BindView(R.id.my_track)
    LinearLayout myTrack;
    @BindView(R.id.rl_yhj)
    RelativeLayout rlYhj;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.tv_qbu)
    TextView tvqbu;
    /**
     * Snapshot of the current user; within this class it is assigned only in refreshUserInfo, so
     * it reflects CommonApplication as of the last refresh.
     */
    User user;
    private TextBadgeItem payBadge;
    private ShapeBadgeItem receiveBadge;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshUserInfo();
        initBottomBarItems();
        initBottomBarListener();
    }

    @Override
    public int getLayoutId() {
        return com.prilevex.trial.R.layout.fragment_my;
    }

    private void initBottomBarListener() {
        // Both selection callbacks map the tab position to the "subscript" extra as position + 1.
        // For example, tab 2 (待收货) sends "3". A user who is not registered is sent to LogActivity
        // whichever tab was tapped.
        bottomMyBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Registration is checked at tap time, not when the listener is attached, so
                // signing in later takes effect without rebuilding the bar.
                if (CommonApplication.isAliasRegistered()) {
                    switch (position) {
                        case 0:
                            // 待付款
                            ActivityNavigator.with(MyFragment.this.getActivity())
                                    .putString("subscript", "1")
                                    .to(OrderActivity.class)
                                    .launch();
                            break;
                        case 1:
                            // 待发货
                            ActivityNavigator.with(MyFragment.this.getActivity())
                                    .putString("subscript", "2")
                                    .to(OrderActivity.class)
                                    .launch();
                            break;
                        case 2:
                            // 待收货
                            ActivityNavigator.with(MyFragment.this.getActivity())
                                    .putString("subscript", "3")
                                    .to(OrderActivity.class)
                                    .launch();
                            break;
                        case 3:
                            // 退款
                            ActivityNavigator.with(MyFragment.this.getActivity())
                                    .putString("subscript", "4")
                                    .to(OrderActivity.class)
                                    .launch();
                            break;

                    }

                } else {
                    LogActivity.start(getActivity());
                }
            }

            @Override
            public void onTabReselected(int position) {
                if (CommonApplication.isAliasRegistered()) {
                    switch (position) {
                        case 0:
                            // 待付款
                            ActivityNavigator.with(MyFragment.this.getActivity())
                                    .putString("subscript", "1")
                                    .to(OrderActivity.class)
                                    .launch();
                            break;
                        case 1:
                            // 待发货
                            ActivityNavigator.with(MyFragment.this.getActivity())
                                    .putString("subscript", "2")
                                    .to(OrderActivity.class)
                                    .launch();
                            break;
                        case 2:
                            // 待收货
                            ActivityNavigator.with(MyFragment.this.getActivity())
                                    .putString("subscript", "3")
                                    .to(OrderActivity.class)
                                    .launch();
                            break;
                        case 3:
                            // 退款
                            ActivityNavigator.with(MyFragment.this.getActivity())
                                    .putString("subscript", "4")
                                    .to(OrderActivity.class)
                                    .launch();
                            break;

                    }

                } else {
                    LogActivity.start(getActivity());
                }

            }

            @Override
            public void onTabUnselected(int position) {

            }
        });

    }

    /**
     * Reloads the user from CommonApplication and redraws the header; called from initData and
     * again from the UpdateUserEvent callback.
     */
    private void refreshUserInfo() {
        user = CommonApplication.getInstance().getCurrentUser();
        // Registered: asks MyPresenter for the order counts and shows the mobile number in the
        // name field, prefixed with "+86-" and passed through PhoneNumberFormatter. The counters
        // are not reset on this path, so they keep their previous text until showMyStats writes
        // them.
        if (CommonApplication.isAliasRegistered()) {
            ((MyPresenter) initPresenter()).loadMallOrderNum();
            myFgMineHeaderTvName.setText(PhoneNumberFormatter.format("+86-" + user.getMobile()));
        } else {
            // Not registered: the name field becomes a login prompt and all three counters are set
            // to "0".
            myFgMineHeaderTvName.setText("点击登录");
            // Registration is checked again at click time, so once the user has signed in this
            // listener stays attached but does nothing; the registered path never removes it.
            myFgMineHeaderTvName.setOnClickListener(v -> {
                if (!CommonApplication.isAliasRegistered()) {
                    LogActivity.start(getActivity());
                }
            });
            // 0 + "" turns the int into the string "0"; passing a bare int to setText would be
            // read as a string resource id.
            tvBankCard.setText(0 + "");
            tvCollection.setText(0 + "");
            tvFootprint.setText(0 + "");
        }


    }

    /**
     * Suppresses lint's WrongConstant check, which flags the raw int arguments given to setMode
     * and setBackgroundStyle.
     */
    @SuppressLint("WrongConstant")
    private void initBottomBarItems() {
        bottomMyBar.setMode(1).setBackgroundStyle(1);
        // Active and inactive colours are the same grey, so a selected tab looks like the others;
        // the bar behaves as four buttons rather than as a visible tab switcher.
        bottomMyBar.setActiveColor("#8e8e8e").setInActiveColor("#8e8e8e").setBarBackgroundColor(com.prilevex.trial.R.color.white);
        // Items are added in the order the listener's switch expects: position 0 待付款, 1 待发货, 2
        // 待收货, 3 退款. Reordering them here without changing the switch would open the wrong list.
        // Each item uses the same drawable for its active and inactive state, and initialise()
        // comes last so that every added item is built into the bar.
        bottomMyBar.addItem(new BottomNavigationItem(com.prilevex.trial.R.mipmap.ic_generation, "待付款").setInactiveIcon(ContextCompat.getDrawable(getActivity(), com.prilevex.trial.R.mipmap.ic_generation)).setBadgeItem(payBadge))
                .addItem(new BottomNavigationItem(com.prilevex.trial.R.mipmap.ic_undertakes_to, "待发货").setInactiveIcon(ContextCompat.getDrawable(getActivity(), com.prilevex.trial.R.mipmap.ic_undertakes_to)))
                .addItem(new BottomNavigationItem(com.prilevex.trial.R.mipmap.ic_the_collecting, "待收货").setInactiveIcon(ContextCompat.getDrawable(getActivity(), com.prilevex.trial.R.mipmap.ic_the_collecting)).setBadgeItem(receiveBadge))
                .addItem(new BottomNavigationItem(com.prilevex.trial.R.mipmap.ic_a_refund, "退款").setInactiveIcon(ContextCompat.getDrawable(getActivity(), com.prilevex.trial.R.mipmap.ic_a_refund)))
                .initialise();

    }


    public MyPresenter newPresenter() {
        return new MyPresenter();
    }

    /**
     * Writes the three counts into the counters, using + "" for the same string-versus-resource-id
     * reason as refreshUserInfo. For example, a getBankNum() of 3 shows "3". A null bean leaves
     * all three counters unchanged.
     */
    public void showMyStats(MyBean myBean) {
        if (myBean != null) {
            tvBankCard.setText(myBean.getBankNum() + "");
            tvCollection.setText(myBean.getFavoritNum() + "");
            tvFootprint.setText(myBean.getFootprintNum() + "");
        }

    }

    /**
     * Takes no arguments; the fragment reads everything it shows from CommonApplication when its
     * view is set up.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public void initViews() {

        super.initViews();


        // Registers for UpdateUserEvent, passing this fragment to RxBus together with the
        // callback.
        RxBus.getInstance().subscribe(this, new BusSubscriber.Callback<UpdateUserEvent>() {
            @Override
            public void onEvent(UpdateUserEvent event) {
                // Registered: a full refresh, including a new order-count request. Not registered:
                // only the name text changes to 未登录, so the counters keep what they last showed
                // and the name field's click listener is left as it was.
                if (CommonApplication.isAliasRegistered()) {
                    refreshUserInfo();
                } else {
                    myFgMineHeaderTvName.setText("未登录");
                }
            }
        });

    }

    /**
     * One handler for all eight click targets listed in the annotation, chosen by view id through
     * an else-if chain. Every branch except rl_contact checks registration and falls back to
     * LogActivity.
     */
    @OnClick({R.id.my_bank, R.id.my_favorite, R.id.my_track, R.id.my_fg_mine_header_iv_setting,
            R.id.rl_address, R.id.tv_qbu, R.id.rl_contact, R.id.rl_yhj})
    public void onViewClicked(View view) {
        // my_bank, my_favorite and my_track open their screens with plain Intents; the later
        // branches go through ActivityNavigator.
        if (view.getId() == com.prilevex.trial.R.id.my_bank) {
            //银行卡
            if (CommonApplication.isAliasRegistered()) {
                startActivity(new Intent(getActivity(), MyBankCard.class));
            } else {
                LogActivity.start(getActivity());
            }
        } else if (view.getId() == com.prilevex.trial.R.id.my_favorite) {
            if (CommonApplication.isAliasRegistered()) {
                startActivity(new Intent(getActivity(), MyFavoriteActivity.class));
            } else {
                LogActivity.start(getActivity());
            }
            // 我喜欢的
        } else if (view.getId() == com.prilevex.trial.R.id.my_track) {
            if (CommonApplication.isAliasRegistered()) {
                //我的足迹
                startActivity(new Intent(getActivity(), MyTrackActivity.class));
            } else {
                LogActivity.start(getActivity());
            }

        } else if (view.getId() == com.prilevex.trial.R.id.my_fg_mine_header_iv_setting) {
            if (CommonApplication.isAliasRegistered()) {
                ActivityNavigator.with(MyFragment.this.getActivity())
                        .to(SettingActivity.class)
                        .launch();
            } else {
                LogActivity.start(getActivity());
            }
            // 设置
        } else if (view.getId() == com.prilevex.trial.R.id.rl_address) {
            if (CommonApplication.isAliasRegistered()) {
                ActivityNavigator.with(MyFragment.this.getActivity())
                        .to(AddressListActivity.class)
                        .launch();
            } else {
                LogActivity.start(getActivity());
            }
            // 地址
        } else if (view.getId() == com.prilevex.trial.R.id.tv_qbu) {
            // tv_qbu opens OrderActivity with no "subscript" extra, unlike the bar items, which
            // each pass one.
            if (CommonApplication.isAliasRegistered()) {
                ActivityNavigator.with(MyFragment.this.getActivity())
                        .to(OrderActivity.class)
                        .launch();
            } else {
                LogActivity.start(getActivity());
            }
            // 查看全部
        } else if (view.getId() == com.prilevex.trial.R.id.tv_qbu) {
            if (!CommonApplication.isAliasRegistered()) {
                LogActivity.start(getActivity());
            }
            // 全部
        } else if (view.getId() == com.prilevex.trial.R.id.rl_contact) {
            // The contact row is the only branch with no registration check; the dialog is shown
            // through the fragment manager under the tag "phoneDialog".
            PhoneDialog dialog = new PhoneDialog();
            if (!dialog.isAdded()) {
                dialog.show(getFragmentManager(), "phoneDialog");
            }
        }
    }
}
