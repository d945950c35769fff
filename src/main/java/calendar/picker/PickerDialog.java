package calendar.picker;

import android.app.Dialog;
import android.content.Context;

/**
 * The bottom sheet dialog of the pickers, themed by its style (R.style.slideDialog).
 */
public class PickerDialog extends Dialog {

    /**
     * themeResId is the dialog style, for example R.style.slideDialog for the bottom sheet look.
     */
    public PickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
