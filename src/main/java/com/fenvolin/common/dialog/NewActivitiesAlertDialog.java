/*
 * Shows a dialog that pages through a list of ConfigBlock entries in a ViewPager, with a row of
 * small dot views under it marking the current page. The Builder collects the dismiss flag, the
 * block list and the click listener, and create() copies them into a new dialog. bindView later
 * wires the adapter, page listener, indicator row and close button from those fields, so the
 * setters must run before the view is bound. Taps on a page and on the close button both come back
 * through this class, which may dismiss the dialog itself.
 */
package com.fenvolin.common.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenvolin.common.R;
import com.fenvolin.common.adapter.NewActivitiesPageAdapter;
import com.fenvolin.common.databinding.DialogNewActivitiesAlertBinding;
import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.common.utils.DimenUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class NewActivitiesAlertDialog extends BaseDialog<DialogNewActivitiesAlertBinding> {

    private ImageView ivClose;

    private ViewPager vpImages;
    private LinearLayout llIndicator;

    /**
     * Holds dot views taken out of the indicator row so initIndicator can reuse them instead of
     * creating new ones; it is emptied whenever the dialog dismisses itself.
     */
    private Queue<View> mIndicatorViewCache = new LinkedList<>();

    /**
     * When false, neither the close button nor a tap on a lone page dismisses the dialog.
     */
    private boolean mClickButtonDismiss = true;

    private List<ConfigBlock> mConfigBlocks = new ArrayList<>();
    private OnButtonClickListener mButtonClick;

    /**
     * Index of the highlighted dot; initIndicator and onPageSelected both read it, and only
     * onPageSelected changes it.
     */
    private int mVpCurrentIndex = 0;

    public void setOnButtonClick(OnButtonClickListener leftButtonClick) {
        this.mButtonClick = leftButtonClick;
    }

    /**
     * Dismisses only when exactly one block is shown and dismissing is enabled, so with two or
     * more pages the dialog stays open. The listener is still called afterwards with the adapter's
     * position.
     */
    private void handleItemClick(Integer position) {
        if (mConfigBlocks != null && mConfigBlocks.size() == 1) {
            if (mClickButtonDismiss) {
                mIndicatorViewCache.clear();
                dismiss();
            }
        }
        if (mButtonClick != null) {
            mButtonClick.onItemClick(position);
        }
    }

    private void onCloseClick(View view) {
        if (mClickButtonDismiss) {
            mIndicatorViewCache.clear();
            dismiss();
        }
    }

    /**
     * Takes a cached dot if one is left, otherwise builds a plain View from the pager's context,
     * so vpImages must already be bound.
     */
    private View getIndicatorView() {
        View view = mIndicatorViewCache.poll();
        if (view == null) {
            view = new View(vpImages.getContext());
        }
        return view;
    }

    /**
     * First moves every existing child into the cache and clears the row, so a second call
     * rebuilds the dots from reused views. One page or none leaves the row empty. Otherwise each
     * page gets a 3dp-high dot, 3dp wide normally and 10dp for the current index; for example
     * pageSize 3 with index 0 gives widths 10, 3 and 3 dp, each dot after the first getting a left
     * margin of 3.
     */
    private void initIndicator(int pageSize,LinearLayout llIndicator) {
        for (int i = 0 ; i < llIndicator.getChildCount(); i++) {
            mIndicatorViewCache.offer(llIndicator.getChildAt(i));
        }
        llIndicator.removeAllViews();
        if (pageSize <= 1) {
            return;
        }
        for (int i = 0; i < pageSize; i++) {
            View indicatorView = getIndicatorView();

            int width = DimenUtil.dip2px(3);
            if (i == mVpCurrentIndex) {
                width = DimenUtil.dip2px(10);
            }

            int height = DimenUtil.dip2px(3);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            indicatorView.setBackgroundResource(i == mVpCurrentIndex ? R.drawable.bg_indicator_selected : R.drawable.bg_indicator_unselect);
            if (i != 0) {
                layoutParams.leftMargin = 3;
            }
            indicatorView.setLayoutParams(layoutParams);
            llIndicator.addView(indicatorView, layoutParams);
        }
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        ivClose = v.findViewById(R.id.new_activities_close);
        vpImages = v.findViewById(R.id.vp_images);
        llIndicator = v.findViewById(R.id.ll_indicator);

        NewActivitiesPageAdapter pageAdapter = new NewActivitiesPageAdapter(mConfigBlocks);
        vpImages.setAdapter(pageAdapter);
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Returns early when either index has no matching dot, which covers zero or one
                // page because the row is then empty. Otherwise it greys and narrows the old dot,
                // highlights and widens the new one, then records the new index.
                int childCount = llIndicator.getChildCount();
                if (i >= childCount || mVpCurrentIndex >= childCount) {
                    return;
                }
                View childAt = llIndicator.getChildAt(mVpCurrentIndex);
                childAt.setBackgroundResource(R.drawable.bg_indicator_unselect);
                LinearLayout.LayoutParams last = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                last.width = DimenUtil.dip2px(4);
                childAt.setLayoutParams(last);
                childAt = llIndicator.getChildAt(i);
                childAt.setBackgroundResource(R.drawable.bg_indicator_selected);
                LinearLayout.LayoutParams current = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                current.width = DimenUtil.dip2px(10);
                childAt.setLayoutParams(current);
                mVpCurrentIndex = i;
            }
        });
        // A null list counts as zero pages.
        int pageSize = mConfigBlocks != null ? mConfigBlocks.size() : 0;
        initIndicator(pageSize, llIndicator);

        pageAdapter.setOnButtonClick(this::handleItemClick);
        ivClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_new_activities_alert;
    }

    /**
     * Returns this so create() can chain the three setters.
     */
    public NewActivitiesAlertDialog setClickButtonDismiss(boolean clickButtonDismiss) {
        mClickButtonDismiss = clickButtonDismiss;
        return this;
    }
    public NewActivitiesAlertDialog setConfigBlocks(List<ConfigBlock> mConfigBlocks) {
        this.mConfigBlocks = mConfigBlocks;
        return this;
    }

    /**
     * Keeps its own copies of the three settings, with the same defaults as the dialog, and hands
     * them over in create().
     */
    public static class Builder extends BaseDialog.BaseBuilder<NewActivitiesAlertDialog,Builder> {
        private boolean mClickButtonDismiss = true;

        private List<ConfigBlock> mConfigBlocks = new ArrayList<>();
        private OnButtonClickListener mButtonClick;

        public Builder setClickButtonDismiss(boolean clickButtonDismiss) {
            this.mClickButtonDismiss = clickButtonDismiss;
            return this;
        }
        public Builder setConfigBlocks(List<ConfigBlock> mConfigBlocks) {
            this.mConfigBlocks = mConfigBlocks;
            return this;
        }

        @Override
        public void setDefaultAttrs() {
            // No background dimming, full width with a horizontal margin of 50, height wrapping
            // the content.
            setDimAmout(0.f)
                    .setPosition(1)
                    .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                    .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                    .setHorizontalMargin(50);
        }
        public Builder setOnButtonClick(OnButtonClickListener leftButtonClick ) {
            this.mButtonClick = leftButtonClick;
            return this;
        }

        @Override
        public NewActivitiesAlertDialog create() {
            NewActivitiesAlertDialog dialog = new NewActivitiesAlertDialog();
            dialog.setClickButtonDismiss(mClickButtonDismiss)
                    .setConfigBlocks(mConfigBlocks)
                    .setOnButtonClick(mButtonClick);
            return dialog;
        }

    }

    @Override
    public String getFragmentTag() {
        return "CommonAlertDialog";
    }


    /**
     * Receives the page position of a tapped item from the adapter.
     */
    public interface OnButtonClickListener{
        void onItemClick(int position);
    }
}
