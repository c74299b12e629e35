/*
 * Launcher view contract; it adds nothing beyond LoadingView.
 */
package com.prilevex.my.launcher.contract;

import com.prilevex.frameo.mvp.LoadingView;

public interface LauncherView extends LoadingView {
}
