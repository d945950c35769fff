/*
 * Shows a bottom dialog with two wheels, one for years from 2018 through the current year and one
 * for months 1 to 12. On confirm it passes the chosen year and month, plus the first day, to a
 * PickerCallback as text. The constructor builds and shows the dialog at once. The wheel listeners
 * keep yearIndex and monthIndex in step with the wheels. The confirm button reads the years and
 * months lists at those two indexes, so both indexes must stay valid for the current lists.
 */
package calendar.picker;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvolin.code.R;
import com.fenvolin.code.widget.wheelpicker.WheelPicker;
import com.fenvolin.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 可上下滑动的日期选择器
 */
public class CalendarYmPicker {

    /**
     * Both start at 0, the first entry of each list, until a wheel reports a selection or
     * syncToToday moves them.
     */
    public int yearIndex = 0;
    public int monthIndex = 0;

    public TextView titleView;

    public TextView sureView;

    public TextView cancelView;

    public List<String> years;
    public List<String> months;

    /**
     * May stay null; confirm and cancel then only close the dialog.
     */
    public PickerCallback callback;
    public PickerDialog dialog;
    public WheelPicker yearWheel;
    public WheelPicker monthWheel;
    public Context context;

    public CalendarYmPicker(Context context, String title) {
        this.context = context;
        // initView must run before setText because it creates titleView. It also shows the dialog,
        // so the title is set on a dialog that is already visible.
        initView();
        titleView.setText(title);
    }

    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 15 dp at density 2.75 gives 41.25 + 0.5 = 41.75, which the
        // cast cuts to 41.
        return (int) (dp * scale + 0.5f);
    }

    public void initView() {
        dialog = new PickerDialog(context, R.style.slideDialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.slide_up_calendar_ym_picker, null);
        // Asks for more width than any screen has, so the content stretches to the full width the
        // dialog allows.
        dialogView.setMinimumWidth(10000);
        titleView = dialogView.findViewById(R.id.title);
        sureView = dialogView.findViewById(R.id.sure);
        cancelView = dialogView.findViewById(R.id.cacel);
        yearWheel = dialogView.findViewById(R.id.wheel_picker);
        yearWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                yearIndex = position;
            }
        });

        yearWheel.setItemSpace(dpToPx(context, 15));

        monthWheel = dialogView.findViewById(R.id.wheel_picker2);
        monthWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                monthIndex = position;
                String time = years.get(yearIndex) + months.get(monthIndex);
            }
        });

        monthWheel.setItemSpace(dpToPx(context, 15));

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (callback != null) {
                    // The result joins year, month and 1日; for example, 2020年 and 3月 give
                    // 2020年3月1日. The direction argument is 0 on this path.
                    callback.onDateSelected(years.get(yearIndex) + months.get(monthIndex) + "1日", 0);
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (callback != null) {
                    // Cancel closes the dialog before notifying, the same order as confirm.
                    callback.onCancel();
                }
            }
        });
        // Both lists must be in place before the dialog shows, since the buttons and syncToToday
        // read them.
        setYears(buildYears());
        setMonths(buildMonths());
        Window window = dialog.getWindow();

        final WindowManager.LayoutParams params = window.getAttributes();
        // 设置位置
        params.x = 0;
        params.y = -1000;
        // BOTTOM gravity pins the dialog to the lower edge of the screen; x and y are offsets from
        // that edge.
        params.gravity = Gravity.BOTTOM;
        View view = window.getDecorView();
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        dialog.onWindowAttributesChanged(params);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        dialog.show();

    }

    public List<String> buildMonths() {
        List<String> data = new ArrayList<>();
        // i runs from 1 to 12 and gives 1月 through 12月; syncToToday looks up entries in this same
        // format.
        for (int i = 1; i < 13; i++) {
            data.add(i + "月");
        }
        return data;
    }

    public void syncToToday() {
        Calendar cal = Calendar.getInstance();//使用日历类
        int y = cal.get(Calendar.YEAR);//得到年
        int mon = cal.get(Calendar.MONTH) + 1;//得到月，因为从0开始的，所以要加1
        // The lookup depends on the number-plus-年 format from buildYears. indexOf gives -1 when
        // the current year is not in the list, and likewise for a month.
        yearIndex = years.indexOf(y + "年");
        monthIndex = months.indexOf(mon + "月");
        // Moving the wheels here keeps what they show matching the indexes the confirm button will
        // read.
        yearWheel.setSelectedItemPosition(yearIndex);
        monthWheel.setSelectedItemPosition(monthIndex);
    }

    public List<String> buildYears() {
        List<String> data = new ArrayList<>();
        // Counts up to and including the current year; if that year is 2020, the list is 2018年,
        // 2019年 and 2020年.
        int i = 2018;
        while (i <= DateUtil.getCurrentYear()) {
            data.add(i + "年");
            i++;
        }
        return data;
    }

    /**
     * yearIndex is not reset here, so it must stay within the new list's size.
     */
    public void setYears(List<String> years) {
        this.years = years;
        yearWheel.setData(years);
    }

    public void setMonths(List<String> months) {
        this.months = months;
        monthWheel.setData(months);
    }

    public void setCallback(PickerCallback callback) {
        this.callback = callback;
    }

}
