/*
 * Draws a vertical wheel of list items as text, centred on selectedPosition, and turns it by
 * touch. The styled attributes set the text size, colours, visible count and spacing. onMeasure
 * sizes the view to the widest item and to visibleItemCount rows. onDraw places the rows one item
 * height apart, shifted by dragOffset. onTouchEvent turns a finished drag into a new position
 * through setSelectedItemPosition, which clamps the position and clears the offset before the
 * listener is told.
 */
package com.fenvolin.code.widget.wheelpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenvolin.code.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the selected one in the middle, the visible count around it. Dragging turns
 * the wheel; on release it settles on the nearest item and tells the listener.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setData replaces null with an empty list, so the size checks below can
     * run without a null check.
     */
    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selectedPosition;
    private int visibleItemCount;
    private int itemSpace;
    private int textColor;
    private int selectedTextColor;
    private float downY;
    private float dragOffset;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(a.getDimension(R.styleable.WheelPicker_wheel_item_text_size, 18 * density));
        textColor = a.getColor(R.styleable.WheelPicker_wheel_item_text_color, 0xFF888888);
        selectedTextColor = a.getColor(R.styleable.WheelPicker_wheel_selected_item_text_color, 0xFF222222);
        visibleItemCount = a.getInt(R.styleable.WheelPicker_wheel_visible_item_count, 5);
        itemSpace = a.getDimensionPixelSize(R.styleable.WheelPicker_wheel_item_space, (int) (12 * density));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Clamps the old position into the new range. For example, position 7 with 5 items becomes
        // 4. With no items, size minus one is -1, and max lifts that to 0, so the position stays 0
        // even when there is nothing to show.
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    /**
     * A row is the font's line spacing plus itemSpace, truncated to an int. For example, a spacing
     * of 24.5 and a space of 12 give 36.
     */
    private int itemHeight() {
        return (int) (paint.getFontSpacing() + itemSpace);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        int width = resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // The height is visibleItemCount rows plus padding. For example, 5 rows of 36 give 180.
        int height = resolveSize(itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // Ascent is negative, so half of descent plus ascent is the offset from the baseline to
        // the middle of the glyphs. Subtracting it centres each row's text on its slot.
        float baseline = (paint.descent() + paint.ascent()) / 2;
        // One extra row is drawn past each edge, so items sliding in during a drag are already
        // visible. With 5 visible items, i runs from -3 to 3.
        for (int i = -visibleItemCount / 2 - 1; i <= visibleItemCount / 2 + 1; i++) {
            int position = selectedPosition + i;
            if (position < 0 || position >= data.size()) continue;
            // The selected colour is used only while the wheel is at rest; during a drag, every
            // row uses textColor.
            paint.setColor(i == 0 && dragOffset == 0 ? selectedTextColor : textColor);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, centerY + i * itemHeight + dragOffset - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the touch-down point, not from the last move. A
                // positive value means the finger moved down.
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging down reveals earlier items, hence the negation, and rounding picks the
                // nearest row. For example, with an item height of 36, a drag of +80 gives
                // round(-2.22) = -2, which is two items back.
                int moved = Math.round(-dragOffset / itemHeight());
                setSelectedItemPosition(selectedPosition + moved);
                // The listener is told on every release, even when the position did not change,
                // but not when there is no data.
                if (listener != null && !data.isEmpty()) {
                    listener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
