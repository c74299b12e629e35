package com.prilevex.duobei.mvp.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页ViewPager
 */
@SuppressWarnings("unchecked")
public class GuideViewPager extends ViewPager {
    private final List<View> pages = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private PageViewFactory viewFactory;
    private PageChangeListener listener;

    public GuideViewPager(@NonNull Context context) {
        super(context);
    }

    public GuideViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideViewPager setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public GuideViewPager setViewFactory(PageViewFactory<? extends View> viewFactory) {
        this.viewFactory = viewFactory;
        return this;
    }

    public void setListener(PageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 按图片创建页面并显示
     */
    public void start() {
        pages.clear();
        for (Object image : images) {
            View view = viewFactory.createImageView(getContext());
            viewFactory.displayImage(getContext(), image, view);
            pages.add(view);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onPageSelected(pages.get(position), position);
                }
            }
        });
    }

    public interface PageViewFactory<T extends View> {
        void displayImage(Context context, Object path, T view);

        T createImageView(Context context);
    }

    public interface PageChangeListener {
        void onPageSelected(View view, int position);
    }
}
