/*
 * Extends ARouter's IProvider only, adding no methods of its own.
 */
package com.prilevex.commonservice.money.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MoneyInfoService extends IProvider {
}
