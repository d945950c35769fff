package calendar.picker;

/**
 * Receives the picker's outcome: a date string with a direction code, or a cancel.
 */
public interface PickerCallback {
    void onDateSelected(String dateStr, int direction);

    void onCancel();
}
