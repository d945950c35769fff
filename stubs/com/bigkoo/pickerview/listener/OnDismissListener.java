// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.listener;

/** Called after a picker has been dismissed; the argument is the picker itself. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
