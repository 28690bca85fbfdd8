// Stand-in for Android-PickerView (not served by any registry): up to three linked wheels; reports the chosen positions.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(null);
        wheel2 = addWheel(null);
        wheel3 = addWheel(null);
        wheel1.setOnValueChangedListener((p, old, value) -> fillSecond());
        wheel2.setOnValueChangedListener((p, old, value) -> fillThird());
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(wheel1, items1);
        fillSecond();
    }

    private void fillSecond() {
        int i = wheel1.getValue();
        fill(wheel2, items2 == null || i >= items2.size() ? null : items2.get(i));
        fillThird();
    }

    private void fillThird() {
        int i = wheel1.getValue();
        int j = wheel2.getValue();
        List<List<T>> sub = items3 == null || i >= items3.size() ? null : items3.get(i);
        fill(wheel3, sub == null || j >= sub.size() ? null : sub.get(j));
    }

    private void fill(NumberPicker wheel, List<?> items) {
        int n = items == null ? 0 : items.size();
        wheel.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(n - 1, 0));
        if (n > 0) {
            String[] names = new String[n];
            for (int k = 0; k < n; k++) {
                // Wheel text comes only from String.valueOf here, so items that implement
                // IPickerViewData show their toString(); the library's wheel shows
                // getPickerViewText() for such items.
                names[k] = String.valueOf(items.get(k));
            }
            wheel.setDisplayedValues(names);
        }
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(options.cyclic);
    }

    @Override
    protected void onSubmit(View v) {
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
    }
}
