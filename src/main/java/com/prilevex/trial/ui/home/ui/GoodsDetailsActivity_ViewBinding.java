/*
 * Wires a GoodsDetailsActivity to its inflated layout. The constructor looks up each required view
 * by resource id and stores it in the activity's fields. For seven clickable views it also
 * installs a debouncing listener that forwards to the activity's single onViewClicked(View)
 * handler. Those seven views are kept in this object's own fields so unbind() can later detach
 * their listeners. unbind() is meant to run once after construction: it nulls every activity field
 * it set and removes each listener, and a second call throws IllegalStateException.
 */
package com.prilevex.trial.ui.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilevex.trial.R;
import com.youth.banner.Banner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() can clear the same activity's fields. unbind() sets it to null, which is
     * how a repeated unbind is detected.
     */
    private GoodsDetailsActivity target;

    /**
     * Each view* field holds a clicked view whose listener the constructor installed. unbind()
     * nulls the activity's fields before it removes listeners, so it needs these separate
     * references to reach the exact views.
     */
    private View viewLlSecurity;

    private View viewTvService;

    private View viewTvJr;

    private View viewTvGm;

    private View viewImgFh;

    private View viewImgFx;

    private View viewLlCollection;

    @UiThread
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted text only names the field in that exception's message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvPropertyValues = Utils.findRequiredViewAsType(source, R.id.tv_propertyValues, "field 'tvPropertyValues'", TextView.class);
        // Clickable views are fetched in two steps. findRequiredView returns the plain View, then
        // castView checks its type, so the same object can be both stored in the field and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_security, "field 'llsecurity' and method 'onViewClicked'");
        target.llsecurity = Utils.castView(view, R.id.ll_security, "field 'llsecurity'", LinearLayout.class);
        viewLlSecurity = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one it accepted,
        // so a rapid double tap reaches onViewClicked once. All seven listeners call the same
        // handler, and the clicked View passed in is the only thing that identifies the source.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.svGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'svGoodsInfo'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        viewTvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvCollection and imgcollection get no listener of their own; taps for collection are
        // handled through llcollection below.
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jr, "field 'tvJr' and method 'onViewClicked'");
        target.tvJr = Utils.castView(view, R.id.tv_jr, "field 'tvJr'", TextView.class);
        viewTvJr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gm, "field 'tvGm' and method 'onViewClicked'");
        target.tvGm = Utils.castView(view, R.id.tv_gm, "field 'tvGm'", TextView.class);
        viewTvGm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llGoodsDetail = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail, "field 'llGoodsDetail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_fh, "field 'imgFh' and method 'onViewClicked'");
        target.imgFh = Utils.castView(view, R.id.img_fh, "field 'imgFh'", ImageView.class);
        viewImgFh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_fx, "field 'imgFx' and method 'onViewClicked'");
        target.imgFx = Utils.castView(view, R.id.img_fx, "field 'imgFx'", ImageView.class);
        viewImgFx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgcollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgcollection'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llcollection' and method 'onViewClicked'");
        target.llcollection = Utils.castView(view, R.id.ll_collection, "field 'llcollection'", LinearLayout.class);
        viewLlCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target before any other work means a second call
        // sees null and fails fast instead of clearing the fields again.
        GoodsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
        target.tvOldPrice = null;
        target.tvPropertyValues = null;
        target.llsecurity = null;
        target.svGoodsInfo = null;
        target.tvService = null;
        target.tvCollection = null;
        target.tvJr = null;
        target.tvGm = null;
        target.llGoodsDetail = null;
        target.imgFh = null;
        target.imgFx = null;
        target.imgcollection = null;
        target.llcollection = null;

        // Each listener is an anonymous class that captured target. Removing it stops the views
        // from keeping the activity reachable after unbinding.
        viewLlSecurity.setOnClickListener(null);
        viewLlSecurity = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewTvJr.setOnClickListener(null);
        viewTvJr = null;
        viewTvGm.setOnClickListener(null);
        viewTvGm = null;
        viewImgFh.setOnClickListener(null);
        viewImgFh = null;
        viewImgFx.setOnClickListener(null);
        viewImgFx = null;
        viewLlCollection.setOnClickListener(null);
        viewLlCollection = null;
    }
}
