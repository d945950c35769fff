/*
 * Holds typed references to the views of the balance-audit layout so callers avoid repeated
 * lookups. The inflate methods inflate the layout without attaching it, add it to the parent only
 * when asked, and then hand the root to bind. bind looks up each required view by ID in a fixed
 * order and throws on the first one that is missing.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.code.R;

public final class ActivityBalanceAuditBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the given view to
     * ConstraintLayout, so any other root type fails there.
     */
    private final ConstraintLayout rootView;
    public final ImageView imageView;
    public final TextView textView;
    public final TextView textView2;
    public final TextView tvBack;

    private ActivityBalanceAuditBinding(ConstraintLayout rootView2, ImageView imageView2, TextView textView3, TextView textView22, TextView tvBack2) {
        this.rootView = rootView2;
        this.imageView = imageView2;
        this.textView = textView3;
        this.textView2 = textView22;
        this.tvBack = tvBack2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBalanceAuditBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the layout's root layout params are not resolved
        // against any parent.
        return inflate(inflater, null, false);
    }

    public static ActivityBalanceAuditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps the return value the
        // inflated root rather than the parent; parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_balance_audit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBalanceAuditBinding bind(View rootView2) {
        // id always holds the ID of the lookup being tried, so the exception below names exactly
        // the view that was not found.
        int id = R.id.imageView;
        ImageView imageView2 = (ImageView) rootView2.findViewById(R.id.imageView);
        if (imageView2 != null) {
            id = R.id.textView;
            TextView textView3 = (TextView) rootView2.findViewById(R.id.textView);
            if (textView3 != null) {
                id = R.id.textView2;
                TextView textView22 = (TextView) rootView2.findViewById(R.id.textView2);
                if (textView22 != null) {
                    id = R.id.tv_back;
                    TextView tvBack2 = (TextView) rootView2.findViewById(R.id.tv_back);
                    if (tvBack2 != null) {
                        return new ActivityBalanceAuditBinding((ConstraintLayout) rootView2, imageView2, textView3, textView22, tvBack2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
