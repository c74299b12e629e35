/*
 * Collects feedback text and up to three images and submits them through the presenter. Text edits
 * update a counter and enable or disable the submit button. Once storage permission is granted,
 * the picker returns paths to onActivityResult, which redraws the photo holder. Submit checks for
 * 10 to 200 characters, then either commits the text alone or encodes each image into a JSON array
 * for upload. The presenter replies through showUploadedPhotos, which commits the text with the
 * joined URLs, and hideLoading closes the screen.
 */
package com.prilevex.my.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.utils.PermissionUtil;
import com.prilevex.my.R;
import com.prilevex.my.listener.TextWatcherAdapter;
import com.prilevex.my.mvp.contract.UploadPhotoContract;
import com.prilevex.my.mvp.component.DaggerFeedbackComponent;
import com.prilevex.my.mvp.presenter.FeedbackPresenter;
import com.prilevex.my.mvp.ui.holder.FeedbackViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/my/FeedbackActivity")
public class FeedbackActivity extends DbActivity<FeedbackPresenter> implements UploadPhotoContract.UploadPhotoView {

    /**
     * Index 0 is the enabled submit background and index 1 the disabled one; updateSubmitState
     * picks between them by clickable state.
     */
    public static final int[] submitBackgrounds = new int[]{
            R.drawable.public_bg_submit_clickable,
            R.drawable.public_bg_submit_unclickable
    };
    @BindView(R.id.my_ac_feedback_ev_content)
    EditText mEditText;

    @BindView(R.id.my_ac_feedback_tv_submit)
    TextView mSubmit;

    @BindView(R.id.my_ac_feedback_tv_content_num)
    TextView mTextView;

    //图片选择
    private ArrayList<String> selectedImagePaths = new ArrayList<>();

    /**
     * Shows the picked photos and reports deletions; it is released in onDestroy.
     */
    FeedbackViewHolder photoViewHolder;

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerFeedbackComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.my_activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addTextWatcher();
        initPhotoViewHolder();
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }

    @Override
    public void hideLoading() {
        finish();
    }

    @Override
    public void showUploadedPhotos(List<String> photoUrls) {
        StringBuilder newPhotoUrlsBuilder = new StringBuilder();
        for (String url : photoUrls) {
            newPhotoUrlsBuilder.append(url).append(",");
        }
        // Joins URLs with commas and cuts the trailing one, e.g. [a, b] builds "a,b," and sends
        // "a,b".
        String urlsClean = newPhotoUrlsBuilder.substring(0, newPhotoUrlsBuilder.length() - 1);
        presenter.commitFeedback(mEditText.getText().toString(),
                urlsClean.toString());
    }

    @OnClick({R.id.my_ac_feedback_iv_add, R.id.my_ac_feedback_tv_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.my_ac_feedback_iv_add) {
            //选择图片
            requestStoragePermission();
        } else if (view.getId() == R.id.my_ac_feedback_tv_submit) {
            //提交
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 1 matches the one passed to start in openImagePicker; the result
            // replaces the whole selection.
            if (requestCode == 1) {
                //获取选择器返回的数据
                selectedImagePaths = data.getStringArrayListExtra("select_result");
                refreshPhotos(selectedImagePaths);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (photoViewHolder != null) {
            photoViewHolder.release();
        }
    }

    private void initPhotoViewHolder() {
        photoViewHolder = new FeedbackViewHolder(findViewById(R.id.my_ac_feedback_photo_root))
                .setOnDeleteListener((int position, String path) -> removePhoto(position, path));
    }

    private void removePhoto(int position, String path) {
        // Only drops the path from the selection list, so a later submit encodes just the
        // remaining paths.
        if (selectedImagePaths.contains(path))
            selectedImagePaths.remove(path);
    }

    private void addTextWatcher() {
        mEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200, e.g. 37 characters gives
                // "37/200".
                mTextView.setText(String.format("%d/200", s.length()));

                // 0代表无字符输入,需要将提交按钮置为不可点击状态
                updateSubmitState(s.length() != 0);
            }
        });
    }

    private void updateSubmitState(boolean isClickable) {
        mSubmit.setClickable(isClickable);

        mSubmit.setBackgroundResource(FeedbackActivity.submitBackgrounds[
                mSubmit.isClickable() ? 0 : 1]);
    }

    private void openImagePicker() {
        // Multi-select of at most 3 images without camera; origin preselects the current paths, so
        // reopening the picker keeps them.
        MultiImageSelector.create()
                .multi()
                .showCamera(false)
                .count(3)
                .origin(selectedImagePaths)
                .fileProvider("com.prilevex.commonres.provider")
                .start(this, 1);
    }

    private void refreshPhotos(ArrayList<String> selectPath) {
        // Clears first so the holder matches the new selection, then puts each path i into slot i.
        photoViewHolder.clearPhotos();
        for (int index = 0, size = selectPath.size(); index < size; index++) {
            photoViewHolder.showPhoto(index, selectPath.get(index));
        }
    }

    private void submit() {
        //限定输入字符数
        if (mEditText.getText().length() < 10) {
            // Length checks use the raw text, spaces included, with 10 as the minimum and 200 as
            // the maximum.
            showMessage2("反馈内容不能少于10个字");
            return;
        }
        if (mEditText.getText().length() > 200) {
            showMessage2("反馈内容不能超过200个字");
            return;
        }
        // With no selected images, the feedback is committed at once with null photos and the
        // upload step is skipped.
        if (selectedImagePaths.size() == 0
                && containsEmptyPath(selectedImagePaths)) {
            presenter.commitFeedback(mEditText.getText().toString(), null);
            return;
        }

        //转换为base64编码提交服务器
        JSONObject obj = new JSONObject();
        JSONArray imgBase64Array = new JSONArray();
        try {
            for (int i = 0, size = selectedImagePaths.size(); i < size; i++) {
                // Paths are encoded in selection order, each stored at the same index of the array
                // sent under imgBase64Array.
                imgBase64Array.put(i, com.prilevex.my.image.ImageUtils.encodeImage(selectedImagePaths.get(i)));
            }
            obj.put("imgBase64Array", imgBase64Array);
            presenter.uploadFeedbackPhotos(obj);
        } catch (JSONException e) {
            // A JSON error only prints the stack trace; nothing is uploaded and no message is
            // shown.
            e.printStackTrace();
        }
    }

    private boolean containsEmptyPath(ArrayList<String> selectedImagePaths) {
        for (String path : selectedImagePaths) {
            if (TextUtils.isEmpty(path)) {
                return true;
            }
        }
        return true;
    }

    private void requestStoragePermission() {
        // The picker opens only after READ_EXTERNAL_STORAGE is granted; a refusal shows a toast,
        // and a refusal with ask-never-again does nothing.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                openImagePicker();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showToast(getApplicationContext(), "不同意权限将无法使用该功能");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, this, "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    protected String getPageName() {
        return "bs_ym_yjfky";
    }

}
