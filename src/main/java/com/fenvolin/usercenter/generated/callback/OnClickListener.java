package com.fenvolin.usercenter.generated.callback;

/**
 * A layout's click listener that hands the click to its binding with the listener's source id.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    /**
     * Tells the binding which view's expression fired, because one callback serves all of the
     * layout's listeners.
     */
    final int mSourceId;

    public OnClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Passes the clicked view through so the binding's expression can use it.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
