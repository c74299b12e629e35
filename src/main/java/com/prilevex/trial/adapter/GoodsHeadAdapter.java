/*
 * Fills each row of a BaseQuickAdapter list with one banner item's picture. convert hands the
 * holder and item to bindHeadImage, which looks up the img_bj view and passes the item's image
 * address to the shared ImageLoader with no extra options.
 */
package com.prilevex.trial.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.trial.R;
import com.prilevex.trial.model.MallBean;
import com.prilevex.trial.mvp.imageloader.ImageLoader;

import java.util.List;

public class GoodsHeadAdapter extends BaseQuickAdapter<MallBean.BannerGoodsListBean.BannerListBeanX, BaseViewHolder> {
    private Context context = mContext;
    public GoodsHeadAdapter(int layoutResId, List<MallBean.BannerGoodsListBean.BannerListBeanX> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MallBean.BannerGoodsListBean.BannerListBeanX bannerListBeanX) {
        bindHeadImage(baseViewHolder, bannerListBeanX);
    }


    /**
     * convert always routes through this method, so a subclass can override it to bind more views
     * per row.
     */
    protected void bindHeadImage(BaseViewHolder holder, MallBean.BannerGoodsListBean.BannerListBeanX bean) {
        ImageView img_bj = holder.getView(R.id.img_bj);
        ImageLoader.getInstance().loadImage(img_bj, bean.getImage(), null);
    }


}
