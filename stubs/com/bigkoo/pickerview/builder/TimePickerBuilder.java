// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerConfig;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Collects the settings of a TimePickerView; build() creates it. */
public class TimePickerBuilder {
    private final PickerConfig config;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        config = new PickerConfig(context);
        config.timeSelectListener = listener;
    }

    /** year, month, day, hours, minutes, seconds: which wheels are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        config.type = type;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        config.cancelText = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        config.titleText = text;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        config.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        config.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        config.titleColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        config.bgColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        config.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setOutSideColor(int color) {
        config.outSideColor = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        // Stored only, as is the outer text colour: no stub view reads either, whereas the library
        // paints its wheel divider lines and off-centre items in these colours.
        config.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        config.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        config.textColorOut = color;
        return this;
    }

    /** Text size (sp) of the submit and cancel buttons. */
    public TimePickerBuilder setSubCalSize(int size) {
        config.subCalSize = size;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        config.titleSize = size;
        return this;
    }

    /** Text size (sp) of the wheel items. */
    public TimePickerBuilder setContentTextSize(int size) {
        // Applied to the NumberPicker wheels only from Android 10 (API 29) on, as is the centre
        // text colour, though the labels always get it; the library's own wheels use both on every
        // version.
        config.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        config.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        config.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        config.alphaGradient = alphaGradient;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        config.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        config.decorView = decorView;
        return this;
    }

    /**
     * Stored only, like line spacing, alpha gradient, centre label, gravity and X offsets: no stub
     * view reads these settings, unlike the library, which lays out its wheels with them.
     */
    public TimePickerBuilder setItemVisibleCount(int count) {
        config.itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        config.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        config.gravity = gravity;
        return this;
    }

    public TimePickerBuilder setTextXOffset(int xYear, int xMonth, int xDay,
                                            int xHours, int xMinutes, int xSeconds) {
        config.textXOffset = new int[] {xYear, xMonth, xDay, xHours, xMinutes, xSeconds};
        return this;
    }

    /** Initially selected date. */
    public TimePickerBuilder setDate(Calendar date) {
        config.date = date;
        return this;
    }

    /** Selectable range; either bound may be null. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        config.startDate = startDate;
        config.endDate = endDate;
        return this;
    }

    /** Unit labels shown after each wheel; null or empty hides a label. */
    public TimePickerBuilder setLabel(String year, String month, String day,
                                      String hours, String mins, String seconds) {
        config.timeLabels = new String[] {year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        config.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        config.cancelClickListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(config);
    }
}
