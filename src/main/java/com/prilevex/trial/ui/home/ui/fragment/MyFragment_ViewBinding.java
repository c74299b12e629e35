/*
 * Connects MyFragment's layout to its fields and its click handler in the ButterKnife pattern. The
 * constructor looks up each required view in the inflated source, casts it to the field's type and
 * stores it in the fragment's package-private field. The eight clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and they are kept in this object's own
 * fields. unbind reverses all of this and succeeds only once per binding.
 */
package com.prilevex.trial.ui.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.prilevex.trial.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the binding has already been
     * released.
     */
    private MyFragment target;

    /**
     * References to the eight clickable views, kept so that unbind can detach their listeners
     * after the fragment's own fields have been nulled.
     */
    private View settingView;
    private View bankView;
    private View favoriteView;
    private View trackView;
    private View yhjView;
    private View addressView;
    private View qbuView;
    private View contactView;

    /**
     * Must run on the UI thread because it touches views and sets listeners. Utils throws if an id
     * is missing from source or belongs to a view of a different type, and the description string
     * names the field in that error.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Reused for every clickable view: each is found, cast into the fragment field, saved here
        // and given its listener before the next lookup overwrites the variable.
        View view;
        view = Utils.findRequiredView(source, R.id.my_fg_mine_header_iv_setting, "field 'myFgMineHeaderIvSetting' and method 'onViewClicked'");
        target.myFgMineHeaderIvSetting = Utils.castView(view, R.id.my_fg_mine_header_iv_setting, "field 'myFgMineHeaderIvSetting'", ImageView.class);
        settingView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap does not open the same screen twice. The clicked view is forwarded so
        // onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.myFgMineHeaderIvAvatar = Utils.findRequiredViewAsType(source, R.id.my_fg_mine_header_iv_avatar, "field 'myFgMineHeaderIvAvatar'", ImageView.class);
        target.myFgMineHeaderTvName = Utils.findRequiredViewAsType(source, R.id.my_fg_mine_header_tv_name, "field 'myFgMineHeaderTvName'", TextView.class);
        target.myFgMineHeaderTvMobile = Utils.findRequiredViewAsType(source, R.id.my_fg_mine_header_tv_mobile, "field 'myFgMineHeaderTvMobile'", TextView.class);
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_Bank_card, "field 'tvBankCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_bank, "field 'myBank' and method 'onViewClicked'");
        target.myBank = Utils.castView(view, R.id.my_bank, "field 'myBank'", LinearLayout.class);
        bankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_favorite, "field 'myFavorite' and method 'onViewClicked'");
        target.myFavorite = Utils.castView(view, R.id.my_favorite, "field 'myFavorite'", LinearLayout.class);
        favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFootprint = Utils.findRequiredViewAsType(source, R.id.tv_footprint, "field 'tvFootprint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_track, "field 'myTrack' and method 'onViewClicked'");
        target.myTrack = Utils.castView(view, R.id.my_track, "field 'myTrack'", LinearLayout.class);
        trackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomMyBar = Utils.findRequiredViewAsType(source, R.id.bottom_my_bar, "field 'bottomMyBar'", BottomNavigationBar.class);
        view = Utils.findRequiredView(source, R.id.rl_yhj, "field 'rlYhj' and method 'onViewClicked'");
        target.rlYhj = Utils.castView(view, R.id.rl_yhj, "field 'rlYhj'", RelativeLayout.class);
        yhjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contact, "field 'rlContact' and method 'onViewClicked'");
        target.rlContact = Utils.castView(view, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qbu, "field 'tvqbu' and method 'onViewClicked'");
        target.tvqbu = Utils.castView(view, R.id.tv_qbu, "field 'tvqbu'", TextView.class);
        qbuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call because the first call sets target to null.
     * The fragment's fields are nulled so it holds no views after its layout is torn down. The
     * listeners are removed because each one captures the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated call fails at the check above instead of
        // calling methods on view fields that were already nulled.
        this.target = null;

        target.myFgMineHeaderIvSetting = null;
        target.myFgMineHeaderIvAvatar = null;
        target.myFgMineHeaderTvName = null;
        target.myFgMineHeaderTvMobile = null;
        target.tvBankCard = null;
        target.myBank = null;
        target.tvCollection = null;
        target.myFavorite = null;
        target.tvFootprint = null;
        target.myTrack = null;
        target.bottomMyBar = null;
        target.rlYhj = null;
        target.rlAddress = null;
        target.rlContact = null;
        target.tvqbu = null;

        // Listeners are removed through the views saved in this object rather than through the
        // fragment's fields, which were nulled just above.
        settingView.setOnClickListener(null);
        settingView = null;
        bankView.setOnClickListener(null);
        bankView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        trackView.setOnClickListener(null);
        trackView = null;
        yhjView.setOnClickListener(null);
        yhjView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        contactView.setOnClickListener(null);
        contactView = null;
        qbuView.setOnClickListener(null);
        qbuView = null;
    }
}
