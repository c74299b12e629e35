/*
 * Product detail page. initData sends the "goodsId" extra to GoodsDetailsPresenter, and
 * showGoodsDetails fills the banner, name, price, properties and a column of detail images from
 * the result. It also stores the sku id and adds a quantity-"1" OrderInfo to the list that the buy
 * button passes on. Collect and add-to-cart go through the presenter with that sku id, and their
 * result codes come back to showCollectResult and showAddCartResult. Collect, buy and add-to-cart
 * first check CommonApplication.isAliasRegistered and open LogActivity when it is false. The
 * banner's auto-play is tied to onStart and onStop.
 */
package com.prilevex.trial.ui.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.trial.R;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.MallDetailsBean;
import com.prilevex.trial.model.entity.OrderInfo;
import com.prilevex.trial.ui.accout.LogActivity;
import com.prilevex.trial.ui.home.presenter.GoodsDetailsPresenter;
import com.prilevex.trial.util.ToastUtil;
import com.prilevex.trial.widget.GlideImgCarousel;
import com.prilevex.trial.widget.dialog.PhoneDialog;
import com.prilevex.trial.widget.dialog.ServiceDialog;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity extends AuditBaseActivity {

    @BindView(R.id.img_fh)
    ImageView imgFh;
    @BindView(R.id.img_fx)
    ImageView imgFx;
    @BindView(R.id.sv_goods_info)
    NestedScrollView svGoodsInfo;
    @BindView(R.id.tv_gm)
    TextView tvGm;
    @BindView(R.id.tv_jr)
    TextView tvJr;
    @BindView(R.id.ll_goods_detail)
    LinearLayout llGoodsDetail;
    @BindView(R.id.ll_security)
    LinearLayout llsecurity;
    @BindView(R.id.ll_collection)
    LinearLayout llcollection;
    @BindView(R.id.img_collection)
    ImageView imgcollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_propertyValues)
    TextView tvPropertyValues;
    @BindView(R.id.tv_service)
    TextView tvService;

    private String goodsId;
    /**
     * Set only by showGoodsDetails. Collect and add-to-cart send it as is, so it is null if tapped
     * before details arrive.
     */
    private String skuId;
    /**
     * Each successful showGoodsDetails call adds one entry, and the whole list is sent as the
     * "order" extra to ConfirmOrderActivity.
     */
    private List<OrderInfo> orderInfos = new ArrayList<>();
    /**
     * Starts true. Each success code in showCollectResult flips it and swaps the collection icon
     * to match.
     */
    private boolean isCollected = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        goodsId = getIntent().getStringExtra("goodsId");
        //请求商品详情数据
        ((GoodsDetailsPresenter) getPresenter()).loadGoodsDetails(goodsId);

    }

    /**
     * A null goods means the load failed, and message is shown as a toast. Otherwise every section
     * is filled from the bean's goodsInfo.
     */
    public void showGoodsDetails(MallDetailsBean goods, String message) {

        if (goods != null) {
            skuId = String.valueOf(goods.getSkuId());
            //显示轮播图
            banner.setImageLoader(new GlideImgCarousel());
            banner.setImages(goods.getGoodsInfo().getBannerImages());
            banner.setBannerStyle(2);
            banner.start();
            //商品信息
            tvGoodsName.setText(goods.getGoodsInfo().getName());
            tvGoodsPrice.setText("￥" + goods.getPrice());
            //商品属性
            String s = "";
            if (goods.getPropertyValues() != null) {
                for (int i = 0; i < goods.getPropertyValues().size(); i++) {
                    // Property values are joined with no separator. For example, "Red" and "XL"
                    // give "RedXL".
                    s += goods.getPropertyValues().get(i);
                }
                tvPropertyValues.setText(s);
            } else {
                tvPropertyValues.setText("");
            }
            //商品详情页面
            List<MallDetailsBean.GoodsInfoBean.DetailImagesBean> detailImages = goods.getGoodsInfo().getDetailImages();
            // Old detail images are removed first, so loading again does not stack a second set.
            llGoodsDetail.removeAllViews();
            for (MallDetailsBean.GoodsInfoBean.DetailImagesBean detailImagesBean : detailImages) {

                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1);

                // weight is set to the screen width in pixels, and the height is scaled from it by
                // the image's height-to-width ratio. For example, a 1080 px wide screen and a
                // 750x1500 image give a height of 1080 * 1500 / 750 = 2160.
                layoutParams.weight = getScreenMetrics().widthPixels;
                layoutParams.height = (int) (layoutParams.weight * detailImagesBean.getHeight() / detailImagesBean.getWidth());
                imageView.setLayoutParams(layoutParams);
                // Glide loads start only while the activity is not finishing. These images use no
                // disk cache.
                if (!isFinishing()) {
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(this).load(detailImagesBean.getPicUrl())
                            .apply(options).into(imageView);
                }
                llGoodsDetail.addView(imageView);
            }
            // Quantity is fixed at "1", with the goods id from goodsInfo and the sku id stored
            // above.
            OrderInfo orderInfo = new OrderInfo(String.valueOf(goods.getGoodsInfo().getGoodsId()), skuId, "1");
            orderInfos.add(orderInfo);


        } else {
            getToastView().showToast(message);

        }

    }

    /**
     * One handler for all seven bound views, chosen by view id. The share icon (img_fx) does
     * nothing.
     */
    @OnClick({R.id.img_fh, R.id.img_fx, R.id.ll_security, R.id.ll_collection, R.id.tv_service, R.id.tv_gm, R.id.tv_jr})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.img_fh) {

            finish();

        } else if (view.getId() == R.id.img_fx) {

        } else if (view.getId() == R.id.ll_security) {
            ServiceDialog serviceDialog = new ServiceDialog();
            if (!serviceDialog.isAdded()) {
                serviceDialog.show(getSupportFragmentManager(), "usecurityDialog");
            }

        } else if (view.getId() == R.id.ll_collection) {

            if (CommonApplication.isAliasRegistered()) {

                ((GoodsDetailsPresenter) getPresenter()).collectGoods(skuId);
            } else {
                LogActivity.start(this);
            }
        } else if (view.getId() == R.id.tv_service) {
            PhoneDialog phoneDialog = new PhoneDialog();
            if (!phoneDialog.isAdded()) {
                phoneDialog.show(getSupportFragmentManager(), "phoneDialog");
            }

        } else if (view.getId() == R.id.tv_gm) {

            if (CommonApplication.isAliasRegistered()) {
                Intent intent = new Intent(GoodsDetailsActivity.this, ConfirmOrderActivity.class);
                // Only the "order" extra is added, with no "carId", so ConfirmOrderActivity leaves
                // its cart-id string empty.
                intent.putExtra("order", (Serializable) orderInfos);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                GoodsDetailsActivity.this.startActivity(intent);

            } else {
                LogActivity.start(this);
            }

        } else if (view.getId() == R.id.tv_jr) {
            if (CommonApplication.isAliasRegistered()) {

                ((GoodsDetailsPresenter) getPresenter()).addToCart(skuId);
            } else {
                LogActivity.start(this);
            }

        }

    }

    public void showAddCartResult(int code) {
        // Only code 1000 counts as success. Any other code shows the server-error toast.
        if (code == 1000) {

            ToastUtil.showToast(this, "加入购物车成功");

        } else {
            ToastUtil.showToast(this, "服务器异常");

        }

    }

    public void showCollectResult(int code) {


        // Code 1000 flips isCollected: from true it shows ic_collection_dj, from false
        // ic_collection. Other codes show the server-error toast and leave the icon as it is.
        if (code == 1000) {
            if(isCollected){
                isCollected = false;
                imgcollection.setImageDrawable(getResources().getDrawable(R.mipmap.ic_collection_dj));

            }else {
                isCollected = true;
                imgcollection.setImageDrawable(getResources().getDrawable(R.mipmap.ic_collection));

            }
            ToastUtil.showToast(this, "收藏成功");

        } else {
            ToastUtil.showToast(this, "服务器异常");

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only while the activity is started, and onStop pauses it again.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();

    }

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    public GoodsDetailsPresenter newPresenter() {
        return new GoodsDetailsPresenter();
    }


    /**
     * 获取手机的屏幕大小尺寸
     */
    public static DisplayMetrics getScreenMetrics() {
        // Screen size is read from the default display through the application's WindowManager, so
        // this needs no activity instance. Its widthPixels sets the width and height of each
        // detail image.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) CommonApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

}
