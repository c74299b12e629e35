/*
 * Drives three photo slots on a feedback screen, each a root layout plus an image view, held in
 * parallel lists at indices 0 to 2. showPhoto fills a slot and stores the file path as the image
 * view's tag. The delete buttons read that tag back and report it to the listener, then empty the
 * slot and show the add control again. Filling the third slot hides the add control.
 */
package com.prilevex.my.mvp.ui.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilevex.my.R;
import com.prilevex.my.image.ImageUtils;

import java.util.List;

public class FeedbackViewHolder {

    @BindView(R.id.my_ac_feedback_iv_add_root)
    RelativeLayout mAddRoot;
    @BindViews({R.id.my_ac_feedback_show_photo_first, R.id.my_ac_feedback_show_photo_second, R.id.my_ac_feedback_show_photo_third})
    public List<ImageView> mShowPhotoList;
    @BindViews({R.id.my_ac_feedback_photo_root_first, R.id.my_ac_feedback_photo_root_secord, R.id.my_ac_feedback_photo_root_third})
    public List<RelativeLayout> mRootList;

    private Unbinder unbinder;
    public OnDeleteListener listener;

    public FeedbackViewHolder(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * position must be 0, 1 or 2; anything else throws IndexOutOfBoundsException from the list
     * lookups.
     */
    public void showPhoto(int position, String path) {
        if (position == 2) {
            mAddRoot.setVisibility(View.GONE);
        }
        mRootList.get(position).setVisibility(View.VISIBLE);
        loadPhoto(path, mShowPhotoList.get(position));
    }

    @OnClick({R.id.my_ac_feedback_delete_photo_first, R.id.my_ac_feedback_delete_photo_second, R.id.my_ac_feedback_delete_photo_third})
    public void onClick(View v) {
        if (v.getId() == R.id.my_ac_feedback_delete_photo_first) {
            deletePhoto(0);
        } else if (v.getId() == R.id.my_ac_feedback_delete_photo_second) {
            deletePhoto(1);
        } else if (v.getId() == R.id.my_ac_feedback_delete_photo_third) {
            deletePhoto(2);
        }
    }

    private void deletePhoto(int position) {
        // The listener runs before the tag is cleared so it receives the deleted path; an empty
        // slot reports null.
        if (listener != null) {
            listener.delete(position, (String) mShowPhotoList.get(position).getTag());
        }
        mShowPhotoList.get(position).setTag(null);
        mRootList.get(position).setVisibility(View.GONE);
        mAddRoot.setVisibility(View.VISIBLE);
    }

    private void loadPhoto(String path, ImageView view) {
        view.setTag(path);
        // The bitmap is decoded on the caller's thread before it is set.
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(path);
        view.setImageBitmap(bitmap);
    }

    /**
     * Resets tags and hides all slots, but leaves the add control's visibility and the image
     * bitmaps untouched.
     */
    public void clearPhotos() {
        for (ImageView iv : mShowPhotoList) {
            iv.setTag(null);
        }
        for (RelativeLayout rl : mRootList) {
            rl.setVisibility(View.GONE);
        }
    }

    public FeedbackViewHolder setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A second call does nothing because the unbinder is nulled.
     */
    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public interface OnDeleteListener {
        void delete(int position, String path);
    }
}
