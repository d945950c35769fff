// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Called whenever a wheel of a TimePickerView changes. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
