/*
 * Bottom sheet listing loan protocol entries with a cancel button. The caller passes the list
 * through setProtocols before the view is created. onCreateView binds the views and fills the
 * RecyclerView through ProtocolListAdapter, whose rows show each entry's key. Tapping a row goes
 * through ProtocolClickListener's debounce to the adapter's listener with the entry's value. The
 * dialog forwards a nonempty value to its own itemClickListener and dismisses, while cancel clicks
 * pass through debounceViewClick to dismissOnCancel.
 */
package com.prilevex.my.mvp.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.my.R;
import com.prilevex.my.R2;
import com.prilevex.my.aspect.AspectBindingHolder;
import com.prilevex.my.model.LoanDetailBean;

import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 借款协议列表弹框
 */
public class ProtocolListDialog extends DialogFragment {

    /**
     * Static description of onViewClick, built once and used for every cancel click's join point.
     */
    private static JoinPoint.StaticPart viewClickStaticPart = null;

    @BindView(R2.id.my_dialog_protocol_list_recycler_view)
    RecyclerView recyclerView;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ProtocolListDialog.java", ProtocolListDialog.class);
        viewClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClick", "com.prilevex.my.mvp.ui.dialog.ProtocolListDialog",
                        "android.view.View", "view", "", "void"), 84);
    }

    @OnClick(R2.id.my_dialog_protocol_list_cancel)
    public void onViewClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(viewClickStaticPart, this, this, view);
        // The join point carries the clicked view, which debounceViewClick reads back from its
        // arguments.
        debounceViewClick(this, view, joinPoint, AspectBindingHolder.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Handles the click only if the same view was not clicked within the last 500 ms
    private static final void debounceViewClick(ProtocolListDialog dialog, View view, JoinPoint joinPoint,
            AspectBindingHolder aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            // The last accepted time is kept on the cancel view under its own id; with no tag yet,
            // time 0 lets the first click pass.
            Object tag = clickedView.getTag(clickedView.getId());
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long now = Calendar.getInstance().getTimeInMillis();
            // Example: two taps 200 ms apart dismiss once; the second is dropped.
            if (now - lastClickTime > 500L) {
                dialog.dismissOnCancel(view);
            }
            // Updated even for dropped taps, so bursts under 500 ms apart keep being ignored.
            clickedView.setTag(clickedView.getId(), Long.valueOf(now));
        }
    }

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, using the sheet style for the created dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.public_dialog_share_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_dialog_protocol_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because it needs recyclerView; the protocols must already be set,
        // since later setProtocols calls do not refill the list.
        setupRecyclerView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A touch outside the sheet closes it.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            //setlayout
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setAttributes(params);
            // Transparent window background, so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Anchored to the bottom edge of the screen.
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void dismissOnCancel(View view) {
        // Only the cancel id closes the dialog; other views are ignored.
        if (view.getId() == R.id.my_dialog_protocol_list_cancel) {
            dismiss();
        }
    }

    /**
     * Read once, in setupRecyclerView.
     */
    List<LoanDetailBean.LoanDetailProtocolBean> protocols;

    public ProtocolListDialog setProtocols(List<LoanDetailBean.LoanDetailProtocolBean> protocols) {
        this.protocols = protocols;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setupRecyclerView() {
        // A null or empty list leaves the RecyclerView without an adapter, so only the cancel
        // button is usable.
        if (protocols == null || protocols.size() == 0) {
            return;
        }
        ProtocolListAdapter adapter = new ProtocolListAdapter(R.layout.my_item_dialog_protocol_info, protocols);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Rows report their protocol value to onItemSelected.
        adapter.setOnItemClickListener(s -> onItemSelected(s));
    }

    private void onItemSelected(String url) {
        // An empty value is ignored and the dialog stays open.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(url);
        }
        // Closes after notifying, whether or not a listener is set.
        dismiss();
    }

    /**
     * Uses the adapter's interface type; the dialog's own copy receives only nonempty values.
     */
    public ProtocolListAdapter.ItemClickListener itemClickListener;

    public ProtocolListDialog setItemClickListener(ProtocolListAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Raw adapter: convert casts each item, so the list must hold only LoanDetailProtocolBean
     * entries.
     */
    public static class ProtocolListAdapter extends BaseQuickAdapter {
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindProtocol(helper, (LoanDetailBean.LoanDetailProtocolBean) item);
        }

        public ProtocolListAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }


        /**
         * A new listener is installed on every bind, capturing this row's entry, so a recycled row
         * reports the entry it currently shows.
         */
        protected void bindProtocol(BaseViewHolder helper, LoanDetailBean.LoanDetailProtocolBean item) {
            ((TextView) helper.getView(R.id.my_item_dialog_protocol_info_tv)).setText(item.getKey());
            helper.getView(R.id.my_item_dialog_protocol_info_tv).setOnClickListener(new ProtocolClickListener(this, item));
        }

        public interface ItemClickListener {
            void onItemClick(String content);
        }

        /**
         * Set by the dialog in setupRecyclerView; row clicks do nothing while it is null.
         */
        public ItemClickListener itemClickListener;

        public void setOnItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * One instance per bound row, holding the adapter and the row's entry.
         */
        static class ProtocolClickListener implements View.OnClickListener {
            private static JoinPoint.StaticPart clickStaticPart = null;
            final ProtocolListAdapter adapter;
            final LoanDetailBean.LoanDetailProtocolBean protocol;

            static {
                initJoinPoints();
            }

            private static void initJoinPoints() {
                Factory factory = new Factory("ProtocolListDialog.java", ProtocolClickListener.class);
                clickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.prilevex.my.mvp.ui.dialog.ProtocolListDialog$ProtocolListRvAdapter$1",
                                "android.view.View", "v", "", "void"), 149);
            }

            ProtocolClickListener(ProtocolListAdapter adapter, LoanDetailBean.LoanDetailProtocolBean protocol) {
                this.adapter = adapter;
                this.protocol = protocol;
            }

            @Override
            public void onClick(View v) {
                // The join point carries the row view, which debounceClick reads back from its
                // arguments.
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                debounceClick(this, v, joinPoint, AspectBindingHolder.aspectOf(), (ProceedingJoinPoint) joinPoint);
            }

            // Handles the click only if the same view was not clicked within the last 500 ms
            private static final void debounceClick(ProtocolClickListener listener, View v, JoinPoint joinPoint,
                    AspectBindingHolder aspect, ProceedingJoinPoint proceedingJoinPoint) {
                Object[] args = proceedingJoinPoint.getArgs();
                View clickedView = null;
                for (Object arg : args) {
                    if (arg instanceof View) {
                        clickedView = (View) arg;
                    }
                }
                if (clickedView != null) {
                    // The timestamp is stored on the row's text view under its id, so each row
                    // view is throttled separately.
                    Object tag = clickedView.getTag(clickedView.getId());
                    long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
                    long now = Calendar.getInstance().getTimeInMillis();
                    // Example: a double tap 150 ms apart on a row notifies once.
                    if (now - lastClickTime > 500L) {
                        listener.notifyItemClicked();
                    }
                    // Stored even for dropped taps, so continuous tapping keeps being ignored
                    // until a 500 ms gap.
                    clickedView.setTag(clickedView.getId(), Long.valueOf(now));
                }
            }

            /**
             * Sends the entry's value, not the key shown in the row, and does nothing when no
             * listener is set.
             */
            private void notifyItemClicked() {
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.onItemClick(protocol.getValue());
                }
            }
        }

    }
}
