/*
 * Builds a home screen of exactly four fixed rows from one MallBean: a banner carousel, a category
 * grid, a vertical goods list and a bottom row with no data. getItemViewType maps each position to
 * a type, onCreateViewHolder inflates the matching layout and wraps it in a holder, and
 * onBindViewHolder hands each holder its part of mallBean. Banner and category taps cast the
 * stored Context to Activity and open ClassificationActivity with an "id" string extra, so the
 * adapter must be created with an Activity as its context.
 */
package com.prilevex.trial.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.trial.R;
import com.prilevex.trial.model.MallBean;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.ui.home.ui.ClassificationActivity;
import com.prilevex.trial.widget.GlideImgCarousel;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class HomeRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of all row data; it is read on every bind, so changes to this same bean appear when a
     * row is rebound.
     */
    private MallBean mallBean;
    /**
     * This field is public and every getItemViewType call overwrites it. Because getItemCount is
     * fixed at 4, the default branch that would keep the previous value is never reached.
     */
    public int viewType = 0;
    private final LayoutInflater inflater;
    private Context context;

    public HomeRecycleAdapter(Context context, MallBean mallBean) {
        this.context = context;
        this.mallBean = mallBean;
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * The type equals the position for rows 0 to 3. For example, position 2 gives type 2, which is
     * the goods list.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                viewType = 0;
                break;
            case 1:
                viewType = 1;
                break;
            case 2:
                viewType = 2;
                break;
            case 3:
                viewType = 3;
                break;
            default:
                break;
        }
        return viewType;
    }

    /**
     * Each layout is inflated with no parent, so the root's XML layout params are dropped and the
     * RecyclerView supplies default ones.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BannerViewHolder(inflater.inflate(R.layout.banner_viewpager, null),context);
        } else if (viewType == 1) {
            return new ChannelViewHolder(inflater.inflate(R.layout.channel_item, null),context);
        }else if (viewType==2){
            return new ActViewHolder(inflater.inflate(R.layout.act_item,null),context);
        }else if (viewType==3){
            return new UnderViewHolder(inflater.inflate(R.layout.under_item,null),context);

        }else {
            return null;
        }
    }

    /**
     * Each branch calls getItemViewType again, which also rewrites the viewType field. Each cast
     * relies on onCreateViewHolder having built the matching holder class for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ((BannerViewHolder) holder).bindBanners(mallBean.getBannerList());
        }else if (getItemViewType(position) == 1){
            ((ChannelViewHolder)holder).bindCategories(mallBean.getCategoryList());
        }else if(getItemViewType(position) == 2){
            ((ActViewHolder)holder).bindGoods(mallBean.getBannerGoodsList());
        }else if(getItemViewType(position) == 3){
            ((UnderViewHolder)holder).bind();
        }
    }

    /**
     * The count is fixed, so all four sections show whatever lists mallBean holds.
     */
    @Override
    public int getItemCount() {
        return 4;
    }

    /**
     * 轮播图
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_1)
        Banner banner1;
        private Context context;
        /**
         * ButterKnife.bind fills banner1 through the matching ViewBinding class, and it must run
         * before bindBanners touches banner1.
         */
        public BannerViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);

        }

        /**
         * Collects image addresses in list order, then sets up the carousel: 2000 ms per slide,
         * style 1, a Glide loader and the default transition. After that it starts the carousel.
         * The click listener maps a carousel position back to the same index in banners, so the
         * two lists stay aligned by index.
         */
        public void bindBanners(final List<MallBean.BannerListBean> banners) {
            List<String> list;
            list = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                list.add(banners.get(i).getImage());
            }

            banner1.setDelayTime(2000);
            banner1.setBannerStyle(1);
            // 设置图片加载器
            banner1.setImageLoader(new GlideImgCarousel());
            banner1.setBannerAnimation(Transformer.Default);
            // 设置需要轮播的图片
            banner1.setImages(list);
            banner1.start();
            // 点击事件
            banner1.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {

                @Override
                public void OnBannerClick(int position) {
                    // The banner's desc value, not a dedicated id field, becomes the "id" extra.
                    ActivityNavigator.with((Activity) context).putString("id",String.valueOf(banners.get(position).getDesc())).to(ClassificationActivity.class).launch();
                }
            });
        }

    }

    /**
     * 版块，频道
     */
    static class ChannelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_channel)
        RecyclerView rvChannel;
        public Context context;

        public ChannelViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        /**
         * Sets a four-column grid, adds a spacing decoration sized by dimen5dp and installs a
         * ChannelAdapter over categories. A tap at position n opens ClassificationActivity with
         * the nth category's id as the extra.
         */
        public void bindCategories(final List<MallBean.CategoryListBean> categories) {
            rvChannel.setLayoutManager(new GridLayoutManager(context, 4));
            GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(
                    context, R.dimen.dimen5dp);
            rvChannel.addItemDecoration(gridSpacingItemDecoration);
            ChannelAdapter channelAdapter = new ChannelAdapter(R.layout.column_item, categories, context);

            rvChannel.setAdapter(channelAdapter);
            channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    ActivityNavigator.with((Activity) context).putString("id",String.valueOf(categories.get(position).getCategoryId())).to(ClassificationActivity.class).launch();
                }
            });


        }
    }


    /**
     * 商品
     */
    class ActViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_bannergoods)
        RecyclerView rvGoods;
        public Context context;

        /**
         * Unlike the banner and channel holders, this class is not static, so each instance keeps
         * a reference to the enclosing adapter.
         */
        public ActViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        /**
         * Gives the nested list a vertical linear layout and a new GoodsBannerAdapter over every
         * banner-goods group.
         */
        public void bindGoods(final List<MallBean.BannerGoodsListBean> mallBeans) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            rvGoods.setLayoutManager(layoutManager);
            GoodsBannerAdapter goodsBannerAdapter = new GoodsBannerAdapter(R.layout.item_good_banner,mallBeans,context);
            rvGoods.setAdapter(goodsBannerAdapter);

        }

    }


    /**
     * Holder for the fourth row. Its bind sets nothing, so the row shows under_item exactly as
     * inflated.
     */
    class UnderViewHolder extends RecyclerView.ViewHolder {

        public Context context;

        public UnderViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;

        }

        public void bind() {

        }

    }


}
