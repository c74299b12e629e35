package com.prilevex.trial.widget.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.prilevex.trial.widget.pickerview.builder.OptionsPickerBuilder;
import com.prilevex.trial.widget.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 三级联动选择器: 切换上一级时刷新下一级, 点击"确定"回调选中的位置
 */
public class OptionsPickerView {
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(final OptionsPickerBuilder builder) {
        dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(builder.context);
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        TextView submit = new TextView(builder.context);
        submit.setText("确定");
        submit.setPadding(30, 30, 30, 30);
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(builder.context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, -1, 1);
        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < 3; i++) {
            pickers[i] = new NumberPicker(builder.context);
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pickers[i].setTextColor(builder.textColorCenter);
                pickers[i].setTextSize(builder.contentTextSize * builder.context.getResources().getDisplayMetrics().scaledDensity);
            }
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
        root.addView(row);
        dialog.setContentView(root);
        pickers[0].setOnValueChangedListener((p, oldVal, newVal) -> refresh(1));
        pickers[1].setOnValueChangedListener((p, oldVal, newVal) -> refresh(2));
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            builder.listener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue(), v);
        });
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options2 = options2;
        this.options3 = options3;
        fill(pickers[0], options1);
        refresh(1);
    }

    private void refresh(int level) {
        int p1 = pickers[0].getValue();
        if (level == 1) fill(pickers[1], p1 < options2.size() ? options2.get(p1) : null);
        List<? extends List<?>> areas = p1 < options3.size() ? options3.get(p1) : null;
        int p2 = pickers[1].getValue();
        fill(pickers[2], areas != null && p2 < areas.size() ? areas.get(p2) : null);
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int n = items == null || items.isEmpty() ? 1 : items.size();
        String[] texts = new String[n];
        for (int i = 0; i < n; i++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(n - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }

    public void show() {
        dialog.show();
    }
}
