// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerConfig;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker made of up to six NumberPicker wheels (year, month, day, hour, minute,
 * second). The config's type flags decide which wheels are visible; hidden fields keep the value
 * of the initial date. All wheels are bounded by the range date.
 */
public class TimePickerView extends BasePickerView {
    private static final int COUNT = 6;

    private final NumberPicker[] wheels = new NumberPicker[COUNT];
    private final TextView[] labels = new TextView[COUNT];
    private final LinearLayout[] columns = new LinearLayout[COUNT];
    /** year, month (1-12), day, hour, minute, second */
    private final int[] values = new int[COUNT];
    private int[] start;
    private int[] end;

    public TimePickerView(PickerConfig config) {
        super(config);
        setRangeInternal(config.startDate, config.endDate);
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            wheels[i] = newWheel(config.cyclic);
            labels[i] = newLabel(config.timeLabels[i]);
            columns[i] = addColumn(wheels[i], labels[i]);
            boolean visible = config.type != null && i < config.type.length && config.type[i];
            columns[i].setVisibility(visible ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[index] = newVal;
                refresh(index + 1);
                notifyChanged();
            });
        }
        setDate(config.date);
    }

    private void setRangeInternal(Calendar startDate, Calendar endDate) {
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.clear();
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.clear();
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (startDate.after(endDate)) {
            Calendar tmp = startDate;
            startDate = endDate;
            endDate = tmp;
        }
        start = toFields(startDate);
        end = toFields(endDate);
    }

    private static int[] toFields(Calendar c) {
        return new int[] {
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH) + 1,
            c.get(Calendar.DAY_OF_MONTH),
            c.get(Calendar.HOUR_OF_DAY),
            c.get(Calendar.MINUTE),
            c.get(Calendar.SECOND)
        };
    }

    private boolean samePrefix(int[] ref, int upTo) {
        for (int k = 0; k < upTo; k++) {
            if (values[k] != ref[k]) {
                return false;
            }
        }
        return true;
    }

    private int naturalMin(int i) {
        return (i == 1 || i == 2) ? 1 : 0;
    }

    private int naturalMax(int i) {
        switch (i) {
            case 1:
                return 12;
            case 2: {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Re-bounds wheels from index {@code from} on, clamping their values to the range. */
    private void refresh(int from) {
        for (int i = from; i < COUNT; i++) {
            int min = samePrefix(start, i) ? start[i] : naturalMin(i);
            int max = samePrefix(end, i) ? end[i] : naturalMax(i);
            values[i] = Math.max(min, Math.min(max, values[i]));
            setRange(wheels[i], min, max, values[i]);
        }
    }

    private void notifyChanged() {
        if (config.timeSelectChangeListener != null) {
            config.timeSelectChangeListener.onTimeSelectChanged(getSelectedDate());
        }
    }

    private Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    /** Moves the wheels to the given date (now when null), kept inside the range. */
    public void setDate(Calendar date) {
        int[] fields = toFields(date != null ? date : Calendar.getInstance());
        System.arraycopy(fields, 0, values, 0, COUNT);
        refresh(0);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    /** Calls the select listener with the date currently on the wheels. */
    public void returnData() {
        if (config.timeSelectListener != null) {
            config.timeSelectListener.onTimeSelect(getSelectedDate(), clickView);
        }
    }

    @Override
    protected void onSubmit() {
        returnData();
    }
}
