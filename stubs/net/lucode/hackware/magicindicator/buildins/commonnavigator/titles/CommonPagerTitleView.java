// Stand-in for MagicIndicator (not served), written for this project: a title that shows any content view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** Does nothing on paging by itself; subclasses override the callbacks. */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    /** Shows only this view, keeping its own layout params if it has them (else filling the title). */
    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        addView(contentView, lp);
    }

    /**
     * The library passes these callbacks to a set OnPagerTitleChangeListener, while this stub
     * drops them.
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
