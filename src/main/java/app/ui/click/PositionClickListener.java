/*
 * Forwards a view click to a Callback together with the position fixed at construction, so one
 * callback can serve many views and tell them apart by index.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
  public final Callback callback;

  public final int position;

  public PositionClickListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    callback._internalCallbackOnClick(position, v);
  }

  public interface Callback {
    void _internalCallbackOnClick(int position, View v);
  }
}
