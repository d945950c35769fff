// Stand-in for MagicIndicator (not served), written for this project: a row of adapter titles with an indicator on top.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * Title clicks are left to the callers' own listeners. In adjust mode the titles share the width by
 * the adapter's weights; otherwise they keep their own width inside a horizontal scroll view.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;
    private LinearLayout titleContainer;
    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    /** Title views by index; null where the adapter gave no view. */
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private int currentIndex;
    private int scrollState = SCROLL_STATE_IDLE;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter newAdapter) {
        if (adapter == newAdapter) {
            return;
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        rebuild();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    private void rebuild() {
        if (!attached) {
            return;
        }
        removeAllViews();
        titles.clear();
        indicator = null;
        scrollView = null;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            // Added after the title row, the indicator draws over the titles, while MagicIndicator
            // draws it behind them unless indicatorOnTop is set.
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        if (count > 0) {
            applySelection(currentIndex, true);
            if (indicator != null) {
                indicator.onPageSelected(currentIndex);
            }
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator != null && titleContainer != null) {
            indicator.onPositionDataProvide(positions());
        }
        if (changed) {
            scrollToCurrent(false);
        }
    }

    /** Bounds of each title in the title container (which shares its origin with the indicator). */
    private List<PositionData> positions() {
        List<PositionData> list = new ArrayList<>();
        for (IPagerTitleView title : titles) {
            PositionData data = new PositionData();
            if (title instanceof View && ((View) title).getParent() == titleContainer) {
                View v = (View) title;
                data.left = v.getLeft();
                data.top = v.getTop();
                data.right = v.getRight();
                data.bottom = v.getBottom();
                data.contentLeft = data.left;
                data.contentRight = data.right;
                // Content bounds are measured from a TextView's text around the title's center,
                // while MagicIndicator takes them only from an IMeasurablePagerTitleView and keeps
                // the full bounds for any other title.
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    CharSequence text = tv.getText();
                    float textWidth = text == null ? 0f : tv.getPaint().measureText(text, 0, text.length());
                    int center = data.horizontalCenter();
                    data.contentLeft = Math.max(data.left, (int) (center - textWidth / 2));
                    data.contentRight = Math.min(data.right, (int) (center + textWidth / 2));
                }
            }
            list.add(data);
        }
        return list;
    }

    /** Calls onSelected/onDeselected on every title; with colors, also fully enters/leaves them. */
    private void applySelection(int index, boolean withTransition) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titles.get(i);
            if (title == null) {
                continue;
            }
            if (i == index) {
                title.onSelected(i, count);
                if (withTransition) {
                    title.onEnter(i, count, 1f, false);
                }
            } else {
                title.onDeselected(i, count);
                if (withTransition) {
                    title.onLeave(i, count, 1f, false);
                }
            }
        }
    }

    private void scrollToCurrent(boolean smooth) {
        if (scrollView == null || currentIndex < 0 || currentIndex >= titles.size()) {
            return;
        }
        IPagerTitleView title = titles.get(currentIndex);
        if (!(title instanceof View)) {
            return;
        }
        View v = (View) title;
        int x = Math.max(0, (v.getLeft() + v.getRight()) / 2 - scrollView.getWidth() / 2);
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }

    /**
     * The scroll view does not follow the drag here and moves only on selection, while
     * MagicIndicator scrolls it along with the pager by default.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titles.get(i);
            if (title == null) {
                continue;
            }
            if (i == position) {
                // The last argument, leftToRight, is always true here whatever way the pager
                // moves, where MagicIndicator passes the actual scroll direction.
                title.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, true);
            } else {
                title.onLeave(i, count, 1f, true);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        // While the pager is still moving, the scroll callbacks carry the color transition.
        applySelection(position, scrollState == SCROLL_STATE_IDLE);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToCurrent(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
