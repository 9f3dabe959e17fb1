// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerNavigator (the library is
// not served): a navigator view that MagicIndicator hosts and feeds with the pager's events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The navigator was put into a MagicIndicator: build its views. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** The data changed: rebuild. */
    void notifyDataSetChanged();
}
