/*
 * Fills MainActivity's four service fields by building each route path through ARouter and casting
 * the navigation result to the field's service type. MainActivity.initData triggers this through
 * ARouter.getInstance().inject(this), and the path strings here match the @Autowired names on
 * those fields.
 */
package com.prilevex.duobei.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilevex.commonservice.certification.service.CertificationInfoService;
import com.prilevex.commonservice.money.service.MoneyInfoService;
import com.prilevex.commonservice.my.service.MyInfoService;
import com.prilevex.commonservice.trial.service.TrialInfoService;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up first, but none of the four assignments below read
    // it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is called with a MainActivity; any other target throws
    // ClassCastException.
    MainActivity substitute = (MainActivity)target;
    substitute.certificationInfoService = (CertificationInfoService) ARouter.getInstance().build("/certification/service/CertificationnfoService").navigation();
    substitute.moneyService = (MoneyInfoService) ARouter.getInstance().build("/money/service/MoneynfoService").navigation();
    substitute.myInfoService = (MyInfoService) ARouter.getInstance().build("/my/service/MyInfoService").navigation();
    substitute.trialInfoService = (TrialInfoService) ARouter.getInstance().build("/trial/service/TrialInfoService").navigation();
  }
}
