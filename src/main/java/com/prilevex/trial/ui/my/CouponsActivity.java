/*
 * Shows the activity_coupons layout with no data loading and no presenter, since createPresenter
 * returns null.
 */
package com.prilevex.trial.ui.my;

import android.os.Bundle;

import com.prilevex.trial.R;
import com.prilevex.trial.bas.AuditBaseActivity;

public class CouponsActivity extends AuditBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Object createPresenter() {
        return null;
    }
}
