// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerConfig;

import java.util.List;

/**
 * Up to three linked NumberPicker wheels: the second level is chosen by the first wheel's index
 * and the third by the first two. A level whose list is null or empty is hidden and reports 0.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private static final int COUNT = 3;

    private final NumberPicker[] wheels = new NumberPicker[COUNT];
    private final TextView[] labels = new TextView[COUNT];
    private final LinearLayout[] columns = new LinearLayout[COUNT];
    private final int[] selected = new int[COUNT];

    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerConfig config) {
        super(config);
        boolean[] cyclic = {config.cyclic1, config.cyclic2, config.cyclic3};
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            wheels[i] = newWheel(cyclic[i]);
            labels[i] = newLabel(config.optionLabels[i]);
            columns[i] = addColumn(wheels[i], labels[i]);
            columns[i].setVisibility(View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[index] = newVal;
                if (config.restoreItem) {
                    for (int k = index + 1; k < COUNT; k++) {
                        selected[k] = 0;
                    }
                }
                refresh(index + 1);
                notifyChanged();
            });
        }
        selected[0] = config.option1;
        selected[1] = config.option2;
        selected[2] = config.option3;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items,
                          List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refresh(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh(0);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    private static <E> E itemAt(List<E> list, int index) {
        return (list != null && index >= 0 && index < list.size()) ? list.get(index) : null;
    }

    /** Rebuilds the wheels from level {@code from} on (the wheel being scrolled is left alone). */
    private void refresh(int from) {
        if (from <= 0) {
            selected[0] = showLevel(0, items1);
        }
        if (from <= 1) {
            selected[1] = showLevel(1, itemAt(items2, selected[0]));
        }
        if (from <= 2) {
            selected[2] = showLevel(2, itemAt(itemAt(items3, selected[0]), selected[1]));
        }
    }

    /** Shows the list on wheel {@code index} and returns the clamped selection. */
    private int showLevel(int index, List<T> items) {
        if (items == null || items.isEmpty()) {
            columns[index].setVisibility(View.GONE);
            return 0;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            // Every item is shown through String.valueOf, whereas the library first asks items
            // that implement its IPickerViewData interface for getPickerViewText().
            texts[i] = item == null ? "" : String.valueOf(item);
        }
        int value = Math.max(0, Math.min(texts.length - 1, selected[index]));
        NumberPicker wheel = wheels[index];
        setRange(wheel, 0, texts.length - 1, value);
        wheel.setDisplayedValues(texts);
        columns[index].setVisibility(View.VISIBLE);
        return value;
    }

    private void notifyChanged() {
        if (config.optionsSelectChangeListener != null) {
            config.optionsSelectChangeListener.onOptionsSelectChanged(
                    selected[0], selected[1], selected[2]);
        }
    }

    /** Calls the select listener with the selection the wheels show. */
    public void returnData() {
        for (int i = 0; i < COUNT; i++) {
            if (columns[i].getVisibility() == View.VISIBLE) selected[i] = wheels[i].getValue();
        }
        if (config.optionsSelectListener != null) {
            config.optionsSelectListener.onOptionsSelect(
                    selected[0], selected[1], selected[2], clickView);
        }
    }

    @Override
    protected void onSubmit() {
        returnData();
    }
}
