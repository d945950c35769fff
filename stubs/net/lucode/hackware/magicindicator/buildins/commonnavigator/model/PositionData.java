// Stand-in for MagicIndicator (not served), written for this project: one title's bounds for the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    /** Horizontal bounds of the title's text (equal to left/right when the title is not a TextView). */
    public int contentLeft;
    public int contentRight;

    public int horizontalCenter() {
        return left + (right - left) / 2;
    }
}
