// Stand-in for MagicIndicator's ...commonnavigator.abs.IPagerIndicator (the library is not served):
// the indicator drawn under the titles (a View implementing this), fed with the pager's events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
