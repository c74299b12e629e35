package com.prilevex.trial.widget.pickerview.model;

/**
 * 选择器中显示的文字
 */
public interface IPickerViewData {
    String getPickerViewText();
}
