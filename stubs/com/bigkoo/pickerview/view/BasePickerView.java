// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerConfig;
import com.bigkoo.pickerview.listener.OnDismissListener;

/**
 * Common frame of both pickers: a FrameLayout root holding a vertical content container with a
 * title bar (cancel / title / submit) and a row of wheels. In dialog mode the root is the content
 * view of an android.app.Dialog; otherwise it is added to the decor view on show().
 */
public abstract class BasePickerView {
    protected final PickerConfig config;
    protected final Context context;

    protected final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    protected final LinearLayout titleBar;
    protected final TextView btnCancel;
    protected final TextView tvTitle;
    protected final TextView btnSubmit;
    protected final LinearLayout wheelsLayout;

    private Dialog mDialog;
    private ViewGroup decorView;
    private boolean showingInDecor;
    private OnDismissListener onDismissListener;
    /** The view passed to show(View); handed back to the select listeners. */
    protected View clickView;

    protected BasePickerView(PickerConfig config) {
        this.config = config;
        this.context = config.context;

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setClickable(true); // keep clicks inside from reaching the root
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(config.titleBgColor);
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        btnCancel = new TextView(context);
        btnCancel.setGravity(Gravity.CENTER);
        btnCancel.setPadding(dp(16), 0, dp(16), 0);
        btnCancel.setText(config.cancelText);
        btnCancel.setTextColor(config.cancelColor);
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.subCalSize);
        btnCancel.setOnClickListener(v -> {
            if (config.cancelClickListener != null) {
                config.cancelClickListener.onClick(v);
            }
            dismiss();
        });
        titleBar.addView(btnCancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setText(config.titleText);
        tvTitle.setTextColor(config.titleColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleSize);
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        btnSubmit = new TextView(context);
        btnSubmit.setGravity(Gravity.CENTER);
        btnSubmit.setPadding(dp(16), 0, dp(16), 0);
        btnSubmit.setText(config.submitText);
        btnSubmit.setTextColor(config.submitColor);
        btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.subCalSize);
        btnSubmit.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
        titleBar.addView(btnSubmit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        wheelsLayout.setBackgroundColor(config.bgColor);
        contentContainer.addView(wheelsLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (config.dialog) {
            createDialog();
        } else {
            rootView.setBackgroundColor(config.outSideColor);
            rootView.setOnClickListener(v -> {
                if (config.outSideCancelable) {
                    dismiss();
                }
            });
            decorView = config.decorView;
            if (decorView == null && context instanceof Activity) {
                decorView = ((Activity) context).getWindow().getDecorView()
                        .findViewById(android.R.id.content);
            }
        }
    }

    private void createDialog() {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(rootView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(config.outSideCancelable);
        rootView.setOnClickListener(v -> {
            if (config.outSideCancelable) {
                dismiss();
            }
        });
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.setOnDismissListener(d -> notifyDismiss());
    }

    /** Called when the submit button is clicked, before the picker is dismissed. */
    protected abstract void onSubmit();

    public void show() {
        show(null);
    }

    public void show(View v) {
        clickView = v;
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        if (showingInDecor || decorView == null) {
            return;
        }
        // The stub attaches the picker at once with no slide-in animation, where the library
        // animates the content up from the bottom.
        decorView.addView(rootView);
        showingInDecor = true;
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return showingInDecor;
    }

    public void dismiss() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss(); // the dialog's own dismiss listener notifies
            }
            return;
        }
        if (!showingInDecor) {
            return;
        }
        if (decorView != null) {
            decorView.removeView(rootView);
        }
        showingInDecor = false;
        notifyDismiss();
    }

    /**
     * The same as dismiss() in this stub, which has no out-animation; in the library dismiss()
     * animates the content out first, and this method removes it straight away.
     */
    public void dismissImmediately() {
        dismiss();
    }

    private void notifyDismiss() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /** The dialog in dialog mode, otherwise null. */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The ViewGroup holding title bar and wheels; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public boolean isDialog() {
        return config.dialog;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    // ---- helpers for subclasses ----

    protected int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The stub uses android.widget.NumberPicker where the library draws its own WheelView, so the
     * look-only settings in the config have nothing to act on.
     */
    protected NumberPicker newWheel(boolean wrap) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(wrap);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(config.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    config.contentTextSize, context.getResources().getDisplayMetrics()));
        }
        return picker;
    }

    protected TextView newLabel(String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(config.textColorCenter);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.contentTextSize);
        label.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return label;
    }

    /** Adds a column [wheel][label] to the wheels row and returns the column. */
    protected LinearLayout addColumn(NumberPicker wheel, TextView label) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.HORIZONTAL);
        column.setGravity(Gravity.CENTER);
        column.addView(wheel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.leftMargin = dp(2);
        column.addView(label, labelParams);
        wheelsLayout.addView(column, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    /** Sets a wheel's range without tripping NumberPicker's min/max ordering checks. */
    protected static void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }
}
