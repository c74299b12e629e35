/*
 * Shows the order-note layout. It loads no data and has no presenter.
 */
package com.prilevex.trial.ui.home.ui;

import android.os.Bundle;

import com.prilevex.trial.R;
import com.prilevex.trial.bas.AuditBaseActivity;

public class ConfirmOrderNoteActivity extends AuditBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order_note;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Returns null, so this screen has no presenter to cast.
     */
    @Override
    public Object createPresenter() {
        return null;
    }
}
