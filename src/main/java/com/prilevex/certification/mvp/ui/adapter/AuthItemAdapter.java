/*
 * Renders one certification item row with its image, its name and a status icon picked from the
 * item's auth state. convert casts each row object to AuthItemBean and passes it to bindItem. The
 * constructor's context is used both to reach the app's image loader and as the load context.
 */
package com.prilevex.certification.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.prilevex.certification.R;
import com.prilevex.certification.model.AuthItemBean;
import com.prilevex.commonsdk.imageloader.config.ImageRequestBuilder;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.frameo.utils.PgyUtils;

import java.util.List;

public class AuthItemAdapter extends BaseQuickAdapter {

    /**
     * Context from the constructor, used to look up the AppComponent and to start each image load.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Every row object is cast to AuthItemBean, so any other type throws ClassCastException
        // here.
        bindItem(baseViewHolder, (AuthItemBean) o);
    }

    public AuthItemAdapter(int layoutResId, @Nullable List<AuthItemBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder holder, AuthItemBean bean) {
        // The app component is looked up from the context on every bind. Its image loader then
        // fetches headImg into iv_item_img.
        AppComponent appComponent = PgyUtils.obtainAppComponentFromContext(context);
        appComponent.imageLoader().loadImage(context, ImageRequestBuilder.builder().url(bean.getHeadImg()).imageView((ImageView) holder.getView(R.id.iv_item_img)).build());
        holder.setText(R.id.tv_item_name, bean.getAuthName());
        // 按认证状态显示对应图标
        switch (bean.getAuthState()) {
            // States -1 and 0 share one icon, and 1, 2 and 3 each have their own. Any other value
            // sets no status icon in this call.
            case -1:
            case 0:
                holder.setImageResource(R.id.iv_item_status, R.drawable.certification_ic_auth_status_0);
                break;
            case 1:
                holder.setImageResource(R.id.iv_item_status, R.drawable.certification_ic_auth_status_1);
                break;
            case 2:
                holder.setImageResource(R.id.iv_item_status, R.drawable.certification_ic_auth_status_2);
                break;
            case 3:
                holder.setImageResource(R.id.iv_item_status, R.drawable.certification_ic_auth_status_3);
                break;

        }
    }
}
