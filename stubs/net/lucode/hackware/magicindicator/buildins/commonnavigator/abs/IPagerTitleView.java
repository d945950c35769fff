// Stand-in for MagicIndicator (not served), written for this project: a title that reacts to paging.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent 0 = still fully selected, 1 = fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent 0 = not selected at all, 1 = fully entered. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
