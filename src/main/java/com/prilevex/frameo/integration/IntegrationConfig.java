package com.prilevex.frameo.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理当前存活的 Activity, 由 ActivityLifecycle 维护
 */
public final class IntegrationConfig {
    final List<Activity> activityList = new ArrayList<>();
}
