/*
 * Shows goods for the id passed in as the "rid" argument: a banner carousel above a two-column
 * grid of the first category's goods. Tapping a grid item opens GoodsDetailsActivity for that
 * goods id. initData reads rid and asks the presenter to load, and the result comes back through
 * showGoodsData. Filter events from RxBus reload the same rid with one filter value placed
 * according to the event type.
 */
package com.prilevex.trial.ui.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.trial.R;
import com.prilevex.trial.adapter.GoodsAdapter;
import com.prilevex.trial.bas.BaseFragment;
import com.prilevex.trial.model.GoodsBean;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.mvp.subscriber.BusSubscriber;
import com.prilevex.trial.mvp.log.LogUtils;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.rxbus.ScreeningUpdate;
import com.prilevex.trial.ui.home.presenter.GoodsPresenter;
import com.prilevex.trial.ui.home.ui.GoodsDetailsActivity;
import com.prilevex.trial.widget.GlideImgCarousel;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * Set from the arguments in initData and reused by every filtered reload.
     */
    String rid;

    @Override
    public Object createPresenter() {
        return createGoodsPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects arguments from newInstance, which stores rid under the same key.
        rid = (String) getArguments().get("rid");
        ((GoodsPresenter) initPresenter()).loadGoods(rid);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initViews() {
        super.initViews();

        RxBus.getInstance().subscribe(this, new BusSubscriber.Callback<ScreeningUpdate>() {
            @Override
            public void onEvent(ScreeningUpdate classFiltrate) {
                // The event type picks the argument slot for choose: type 1 puts it third, type 2
                // fourth and type 3 second, with the other filter slots empty. For example, type 2
                // with choose "x" calls loadGoodsPage(rid, "", "", "x"). Any other type does
                // nothing.
                if (classFiltrate.type == 1){
                    ((GoodsPresenter) initPresenter()).loadGoodsPage(rid, "", classFiltrate.choose, "");
                }else {
                    if (classFiltrate.type == 2){
                        ((GoodsPresenter) initPresenter()).loadGoodsPage(rid, "", "", classFiltrate.choose);
                    }else {
                        if (classFiltrate.type == 3){
                            ((GoodsPresenter) initPresenter()).loadGoodsPage(rid, classFiltrate.choose, "", "");
                        }
                    }
                }
            }
        });
    }

    /*填充轮播图及第一个分类的商品列表，并设置条目点击事件*/
    public void showGoodsData(GoodsBean goodsBean) {
        // Banner image URLs are copied out in list order, so the carousel shows them in that
        // order.
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < goodsBean.getBannerList().size(); i++) {
            imgs.add(goodsBean.getBannerList().get(i).getImage());
        }

        banner.setImageLoader(new GlideImgCarousel());        //设置图片加载器
        banner.setImages(imgs);        //设置图片集合
        banner.start();

        rvGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Only category index 0 is shown, so the category list must hold at least one entry.
        GoodsAdapter goodsAdapter = new GoodsAdapter(R.layout.item_good, goodsBean.getCategoryList().get(0).getGoodsList(), getActivity());
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // position indexes the same first-category list the adapter was built from, so
                // each id matches its row.
                ActivityNavigator.with(getActivity()).putString("goodsId", String.valueOf(goodsBean.getCategoryList().get(0).getGoodsList().get(position).getGoodsId())).to(GoodsDetailsActivity.class).launch();
            }
        });
    }

    public static Fragment newInstance(String rid) {
        LogUtils.debug("TAG", "newIn--------");
        Fragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rid", rid);
        fragment.setArguments(bundle);
        return fragment;
    }

    public GoodsPresenter createGoodsPresenter() {
        return new GoodsPresenter();
    }
}
