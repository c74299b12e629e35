/*
 * Marks a provider type for ARouter lookup; it declares no methods.
 */
package com.prilevex.commonservice.certification.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CertificationInfoService extends IProvider {
}
