package com.quarelia.app.yizhi.fragment;

/**
 * A page of a pager screen, told when it becomes the page the user sees.
 */
public interface FragmentPage {
    void onVisible();
}
