/*
 * Screen where the user types feedback text, with a three-column image picker grid, and submits it
 * through the presenter. initData sets up the toolbar first and then the picker, the listeners and
 * the text limit. The submit button rejects blank input with a toast; otherwise it passes the
 * trimmed text to FeedbackPresenter.submitFeedback. The presenter's reply comes back through
 * onFeedbackResult, which closes the screen on code 1000. A TextWatcher caps the text at 150
 * characters and keeps the remaining-count label in step.
 */
package com.prilevex.trial.ui.my;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.prilevex.duobei.R;
import com.prilevex.trial.adapter.ImagePickerAdapter;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.ui.my.presenter.FeedbackPresenter;
import com.prilevex.commonres.view.NoDoubleClickButton;

import java.util.ArrayList;

/**
 * 意见反馈
 */
public class FeedbackActivity extends AuditBaseActivity implements ImagePickerAdapter.OnPicClickListener {
    @BindView(com.prilevex.trial.R.id.btn_fk)
    NoDoubleClickButton btnFk;
    @BindView(com.prilevex.trial.R.id.et_content)
    EditText etcontent;
    @BindView(com.prilevex.trial.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.prilevex.trial.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.prilevex.trial.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.prilevex.trial.R.id.toolbar_action_text)
    TextView toolbarActionText;
    @BindView(com.prilevex.trial.R.id.toolbar_close)
    TextView toolbarClose;
    @BindView(com.prilevex.trial.R.id.tv_left_num)
    TextView tvLeftNum;

    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImagePickerAdapter imageAdapter;
    private int startCount = 0;
    private int maxImageCount = 3;//图片最大选择数
    private ArrayList<String> selectedImages = new ArrayList<>();

    /**
     * Returns a FeedbackPresenter, which is what the casts of getPresenter() in this class rely
     * on.
     */
    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return com.prilevex.trial.R.layout.activity_feedback;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initImagePicker();
    }

    @Override
    public void onPicClick(View view, int position) {

    }

    /**
     * 初始化ImagePicker
     */
    private void initImagePicker() {
        // The adapter gets the selectedImages list and the limit of 3; the same list is later
        // edited in onDelete and handed back through setData.
        imageAdapter = new ImagePickerAdapter(this, selectedImages, maxImageCount);
        imageAdapter.setOnItemClickListener(this);
        // Three columns, so the maximum of three images fits on one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnDeleteListener(new ImagePickerAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                imageAdapter.removeItem(position);
                selectedImages.remove(position);
                imageAdapter.setData(selectedImages);
                imageAdapter.notifyDataSetChanged();
            }
        });
        btnFk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed before the empty check, so input made only of spaces or line breaks
                // counts as empty and is not sent.
                String content = etcontent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    getToastView().showToast("请输入反馈内容！");
                    return;
                }
                ((FeedbackPresenter) getPresenter()).submitFeedback(content);
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text beyond 150 characters, e.g. after pasting 160, is cut back to 150. The
                // delete itself fires this watcher again, and on that pass the length is already
                // 150, so nothing more is removed.
                if (s.length() > 150) {
                    s.delete(150, s.length());
                }
                // Recomputed on every edit as 150 minus the current length, so 40 typed characters
                // show 110 left and a full field shows 0.
                int leftNum = 150 - s.length();
                tvLeftNum.setText("剩余可输" + String.valueOf(leftNum) + "字");
            }
        };
        etcontent.addTextChangedListener(textWatcher);
    }

    private void initToolbar() {
        toolbarTitle.setText("意见反馈");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void onFeedbackResult(TrialBaseResponse.ResultBean result) {
        // Code 1000 counts as success: the server message is shown and the screen closes. Any
        // other code shows the message and keeps the typed text for another try.
        if (result.getCode() == 1000) {
            getToastView().showToast(result.getMsg());
            finish();
        } else {
            getToastView().showToast(result.getMsg());
        }

    }

    /**
     * Builds the presenter that createPresenter returns, with a fresh instance on every call.
     */
    public FeedbackPresenter newPresenter() {
        return new FeedbackPresenter();
    }
}
