/*
 * Fills LoanDetailActivity's routed field from the launching intent when ARouter injection runs.
 */
package com.prilevex.my.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoanDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoanDetailActivity substitute = (LoanDetailActivity) target;
    // Reads the "LoanRecordBorrowNo" string extra; the field is null if the extra is absent.
    substitute.borrowNo = substitute.getIntent().getStringExtra("LoanRecordBorrowNo");
  }
}
