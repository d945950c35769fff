// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Plain settings holder filled by the builders and read by the views. Only the button, title,
 * background and basic wheel text settings are applied; the rest is stored for completeness.
 */
public class PickerConfig {
    public final Context context;

    // listeners
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public View.OnClickListener cancelClickListener;

    // time picker
    /** year, month, day, hours, minutes, seconds */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] timeLabels = new String[6];
    public boolean cyclic;

    // options picker
    public String[] optionLabels = new String[3];
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public int option1;
    public int option2;
    public int option3;
    public boolean restoreItem;

    // texts
    public String submitText = "确定";
    public String cancelText = "取消";
    public String titleText = "";

    // colors
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleColor = 0xFF000000;
    public int bgColor = 0xFFFFFFFF;
    public int titleBgColor = 0xFFF5F5F5;
    public int outSideColor = 0x60000000;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;

    // sizes (sp)
    public int subCalSize = 17;
    public int titleSize = 18;
    public int contentTextSize = 18;

    // stored look-only settings
    public int[] textXOffset = new int[6];
    /**
     * NumberPicker always shows three items and has no line spacing, so unlike the library's
     * wheels these two settings change nothing here.
     */
    public float lineSpacingMultiplier = 1.6f;
    public int itemVisibleCount = 9;
    public boolean alphaGradient;
    public boolean centerLabel = true;
    public int gravity = Gravity.CENTER;

    // behaviour
    public boolean outSideCancelable = true;
    public boolean dialog;
    public ViewGroup decorView;

    public PickerConfig(Context context) {
        this.context = context;
    }
}
