// Stand-in for FlycoTabLayout's OnTabSelectListener (the library is not served here): a tap on a tab that was not
// selected, or on the selected one again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
