/*
 * Click listener tied to one list position. On each click it calls the callback with the stored
 * position and the clicked view, so one callback can serve many items.
 */
package view.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ClickCallback callback;

    public final int position;

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnClick(position, v);
    }

    public ItemClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ClickCallback {

        void _internalCallbackOnClick(int position, View view);

    }

}
