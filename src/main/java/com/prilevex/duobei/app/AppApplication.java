/*
 * Application subclass that adds nothing and inherits all behaviour from CommonApplication.
 */
package com.prilevex.duobei.app;

import com.prilevex.commonsdk.base.CommonApplication;

public class AppApplication extends CommonApplication {
}
