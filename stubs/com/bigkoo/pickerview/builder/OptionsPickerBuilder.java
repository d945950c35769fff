// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerConfig;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Collects the settings of an OptionsPickerView; build() creates it. */
public class OptionsPickerBuilder {
    private final PickerConfig config;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        config = new PickerConfig(context);
        config.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        config.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        config.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        config.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        config.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        config.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        config.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        config.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int color) {
        config.outSideColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        config.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        config.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        config.textColorOut = color;
        return this;
    }

    /** Text size (sp) of the submit and cancel buttons. */
    public OptionsPickerBuilder setSubCalSize(int size) {
        config.subCalSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        config.titleSize = size;
        return this;
    }

    /** Text size (sp) of the wheel items. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        config.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        config.outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        return setCyclic(cyclic, cyclic, cyclic);
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        config.cyclic1 = cyclic1;
        config.cyclic2 = cyclic2;
        config.cyclic3 = cyclic3;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        return setSelectOptions(option1, 0, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        return setSelectOptions(option1, option2, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        config.option1 = option1;
        config.option2 = option2;
        config.option3 = option3;
        return this;
    }

    /** Unit labels shown after each wheel; null or empty hides a label. */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        config.optionLabels = new String[] {label1, label2, label3};
        return this;
    }

    /** When true, changing a wheel resets the wheels after it to their first item. */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        config.restoreItem = restoreItem;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        config.centerLabel = centerLabel;
        return this;
    }

    public OptionsPickerBuilder isAlphaGradient(boolean alphaGradient) {
        config.alphaGradient = alphaGradient;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean dialog) {
        config.dialog = dialog;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        config.decorView = decorView;
        return this;
    }

    /**
     * The library shows this many items per wheel. NumberPicker here always shows three, so the
     * value changes nothing.
     */
    public OptionsPickerBuilder setItemVisibleCount(int count) {
        config.itemVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        config.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder setTextXOffset(int xOffset1, int xOffset2, int xOffset3) {
        // Padded to six slots so it fits the shared PickerConfig. The library shifts each wheel's
        // text sideways by these offsets; this stub only stores them.
        config.textXOffset = new int[] {xOffset1, xOffset2, xOffset3, 0, 0, 0};
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(
            OnOptionsSelectChangeListener listener) {
        config.optionsSelectChangeListener = listener;
        return this;
    }

    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        config.cancelClickListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(config);
    }
}
