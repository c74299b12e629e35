/*
 * Holds the views of the mine screen's header and repayment-plan area and switches them among
 * three states: logged out, logged in with only a user name, and logged in with full detail. The
 * constructor binds the annotated fields to the given root view through ButterKnife and keeps the
 * avatar drawables. Each show method then sets the visibility or content of the same eleven views,
 * so whatever state was shown before is fully overwritten. Text comes from a UserIndexBean, and
 * amounts pass through DecimalFormatUtils.formatMoney. After release() the fields are null, so the
 * show methods must not be called again.
 */
package com.prilevex.my.mvp.ui.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilevex.commonres.utils.DecimalFormatUtils;
import com.prilevex.my.R;
import com.prilevex.my.model.UserIndexBean;

public class MineViewHolder {

    @BindView(R.id.my_fg_mine_header_iv_setting)
    ImageView mSettingBtn;
    @BindView(R.id.my_fg_mine_header_iv_avatar)
    ImageView mHeadImg;
    @BindView(R.id.my_fg_mine_header_tv_name)
    TextView mAlias;
    @BindView(R.id.my_fg_mine_header_tv_tip)
    TextView mHeadTip;

    @BindView(R.id.my_bill_plan_more_ll_container)
    LinearLayout mBillPlanContainer;//还款计划数据展示容器
    @BindView(R.id.my_fg_mine_bill_plan_more_root)
    LinearLayout mBillPlanMoreRoot;//更多还款计划根容器
    @BindView(R.id.my_fg_mine_bill_plan_more)
    TextView mBillPlanMore;//更多还款计划
    @BindView(R.id.my_bill_plan_more_top_division)
    View mBillPlanMarginDivision;
    @BindView(R.id.my_bill_plan_more_below_division)
    View mBillPlanMoreDivision;

    @BindView(R.id.my_fg_mine_detail_plan_root)
    LinearLayout mBillPlanDetailRoot;//待还/剩余金额的显示容器
    @BindView(R.id.my_tv_current_reply_money)
    TextView mCurrentReplyMoney;//待还金额
    @BindView(R.id.my_tv_current_surplus_reply)
    TextView mCurrentSurplusMoney;//剩余金额

    @BindView(R.id.my_need_login_see_mine_repay_plan)
    TextView mRepayPlanRemind;//登录提示

    private Unbinder binder;
    /**
     * Indexed by showUserDetail as 0 for "man" and 1 for anything else, so the array needs at
     * least two entries; the other show methods use index 0 only.
     */
    private Drawable[] avatars;


    /**
     * The view must contain every bound id, because a missing required view makes the binding
     * throw here.
     */
    public MineViewHolder(View view, Drawable[] avatars) {
        binder = ButterKnife.bind(this, view);
        this.avatars = avatars;
    }



    /**
     * Logged-out state: hides the settings button and the amount block, and shows the login
     * reminder and the plan container while keeping the "more plans" text hidden.
     */
    public void showLoginPrompt() {
        mSettingBtn.setVisibility(View.GONE);
        mAlias.setText("点击登录");
        mHeadImg.setImageDrawable(avatars[0]);
        mHeadTip.setText("开启财富新生活");
        mBillPlanContainer.setVisibility(View.VISIBLE);
        mBillPlanMoreRoot.setVisibility(View.VISIBLE);
        mBillPlanMore.setVisibility(View.GONE);
        mBillPlanMarginDivision.setVisibility(View.VISIBLE);
        mBillPlanMoreDivision.setVisibility(View.VISIBLE);
        mBillPlanDetailRoot.setVisibility(View.GONE);
        mRepayPlanRemind.setVisibility(View.VISIBLE);
    }


    /**
     * Name-only state: hides the whole repayment-plan area, its dividers and the login reminder,
     * and always uses the first avatar.
     */
    public void showUser(UserIndexBean indexBean) {
        mSettingBtn.setVisibility(View.VISIBLE);
        mHeadImg.setImageDrawable(avatars[0]);
        mAlias.setText(indexBean.getUserName());
        // Cleared so that the tip text from the logged-out state does not stay on screen.
        mHeadTip.setText("");
        mBillPlanContainer.setVisibility(View.GONE);
        mBillPlanMoreRoot.setVisibility(View.GONE);
        mBillPlanMore.setVisibility(View.GONE);
        mBillPlanMarginDivision.setVisibility(View.GONE);
        mBillPlanMoreDivision.setVisibility(View.GONE);
        mBillPlanDetailRoot.setVisibility(View.GONE);
        mRepayPlanRemind.setVisibility(View.GONE);
    }

    public void showUserDetail(UserIndexBean indexBean) {
        mSettingBtn.setVisibility(View.VISIBLE);
        // Example: sex "man" picks avatars[0], while "woman", any other value or null picks
        // avatars[1], because the literal is the receiver of equals.
        mHeadImg.setImageDrawable(avatars["man".equals(indexBean.getSex()) ? 0 : 1]);
        mAlias.setText(indexBean.getRealName());
        mHeadTip.setText(indexBean.getUserName());
        // When hasBorrow is true, both the plan container and the "more" text are shown; when it
        // is false, both are hidden while the root, the dividers and the amounts stay visible.
        mBillPlanContainer.setVisibility(indexBean.isHasBorrow() ? View.VISIBLE : View.GONE);
        mBillPlanMoreRoot.setVisibility(View.VISIBLE);
        mBillPlanMore.setVisibility(indexBean.isHasBorrow() ? View.VISIBLE : View.GONE);
        mBillPlanMarginDivision.setVisibility(View.VISIBLE);
        mBillPlanMoreDivision.setVisibility(View.VISIBLE);
        mBillPlanDetailRoot.setVisibility(View.VISIBLE);
        mRepayPlanRemind.setVisibility(View.GONE);
        //这里有必要检查一下金额字段有没有为空的可能？？？
        mCurrentReplyMoney.setText("¥ "+ DecimalFormatUtils.formatMoney(indexBean.getPendingRepayment()));
        mCurrentSurplusMoney.setText("¥ "+DecimalFormatUtils.formatMoney(indexBean.getRemainderRepayment()));
    }

    public void release()
    {
        // The binder is nulled after unbinding so that a second release does nothing, instead of
        // calling unbind again, which would throw "Bindings already cleared."
        if(binder!=null){
            binder.unbind();
            binder = null;
        }
    }


}
