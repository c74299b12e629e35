/*
 * Shows a swipeable series of three guide images and leaves for the main screen once the last one
 * is reached. initData fills the image list first, then registers the page listener, then hands
 * the list and an ImageView factory to the pager and starts it, so the list is already filled when
 * the listener compares positions against its size. Reaching the final page navigates to
 * "/app/MainActivity" with a fade transition and finishes this activity, which removes it from the
 * back stack.
 */
package com.prilevex.duobei.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.duobei.R;
import com.prilevex.duobei.mvp.contract.BaseMainPresenter;
import com.prilevex.duobei.mvp.presenter.GuidePresenter;
import com.prilevex.duobei.mvp.ui.view.GuideViewPager;
import com.prilevex.frameo.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导Activity
 */

@Route(path = "/app/GuideActivity")
public class GuideActivity extends DbActivity<GuidePresenter> implements BaseMainPresenter {

    @BindView(R.id.viewpager)
    GuideViewPager viewpager;

    /**
     * Drawable resource ids in display order; the page listener treats index size() - 1 as the
     * last page.
     */
    private List<Integer> imageResIds = new ArrayList<>();

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //加载引导文件图片
        loadGuideImages();
        //初始化页面内元素
        initPageListener();
        // setImages returns the pager itself, so setViewFactory and start chain on it, and start
        // is called only after the images and factory are both set.
        viewpager.setImages(imageResIds).setViewFactory(new GuideViewPager.PageViewFactory<ImageView>() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each list element arrives as Object, so the cast back to int recovers the
                // drawable id that loadGuideImages added.
                imageView.setImageResource((int) path);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            @Override
            public ImageView createImageView(Context context) {
                return new ImageView(context);
            }
        }).start();
    }

    /**
     * 加载引导文件图片
     */
    private void loadGuideImages() {
        imageResIds.add(R.drawable.ic_guide_one);
        imageResIds.add(R.drawable.ic_guide_two);
        imageResIds.add(R.drawable.ic_guide_three);
    }

    /**
     * 初始化页面内元素
     */
    private void initPageListener() {
        viewpager.setListener(new GuideViewPager.PageChangeListener() {
            @Override
            public void onPageSelected(View view, int position) {
                // With three images this fires when position is 2; merely selecting that page is
                // enough, no tap is needed.
                if (position == imageResIds.size() - 1) {

                    Navigator.navigate(GuideActivity.this, "/app/MainActivity");

                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                    finishActivity();
                }
            }
        });
    }

    @Override
    public void showMessage2(@NonNull String message) {

    }

    @Override
    public void showLoading2() {

    }

    @Override
    public void hideLoading2() {

    }

    public void finishActivity() {
        finish();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

}
