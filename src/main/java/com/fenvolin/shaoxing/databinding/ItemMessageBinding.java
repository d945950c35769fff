/*
 * Binds the message item layout by plain view lookup, with no data variables: inflate creates the
 * view tree from R.layout.item_message, and bind finds the five child views by id and keeps them
 * in final fields. bind requires the root to be a LinearLayout and every child id to be present;
 * otherwise it fails at once instead of returning a partial binding.
 */
package com.fenvolin.shaoxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.shaoxing.R;

public final class ItemMessageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final TextView noticeContent;

    @NonNull
    public final TextView noticeDate;

    @NonNull
    public final ImageView noticePoint;

    @NonNull
    public final TextView noticeTitle;

    private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTime, @NonNull TextView noticeContent, @NonNull TextView noticeDate, @NonNull ImageView noticePoint, @NonNull TextView noticeTitle) {
        this.rootView = rootView;
        this.llTime = llTime;
        this.noticeContent = noticeContent;
        this.noticeDate = noticeDate;
        this.noticePoint = noticePoint;
        this.noticeTitle = noticeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root that has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params, while attaching is done explicitly
        // below and only when asked.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so on a break id names the first view not
        // found; for example, a layout without notice_date stops there with id set to
        // R.id.notice_date, and the message reports that resource name.
        missingId: {
            id = R.id.ll_time;
            LinearLayout llTime = rootView.findViewById(id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.notice_content;
            TextView noticeContent = rootView.findViewById(id);
            if (noticeContent == null) {
                break missingId;
            }

            id = R.id.notice_date;
            TextView noticeDate = rootView.findViewById(id);
            if (noticeDate == null) {
                break missingId;
            }

            id = R.id.notice_point;
            ImageView noticePoint = rootView.findViewById(id);
            if (noticePoint == null) {
                break missingId;
            }

            id = R.id.notice_title;
            TextView noticeTitle = rootView.findViewById(id);
            if (noticeTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
            return new ItemMessageBinding((LinearLayout) rootView, llTime, noticeContent,
                    noticeDate, noticePoint, noticeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
