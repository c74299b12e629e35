/*
 * Launcher model contract; it adds nothing beyond IModel.
 */
package com.prilevex.my.launcher.contract;

import com.prilevex.frameo.mvp.IModel;

public interface LauncherModel extends IModel {
}
