/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry
 * here): the mark under the tabs; the navigator gives it the tabs' bounds and the scroll position.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<Rect> tabBounds);

    void onPageScrolled(int position, float positionOffset);
}
