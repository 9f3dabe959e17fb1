/*
 * Single-method contract for a screen that can dismiss itself, which BaseFragment implements.
 */
package com.quarelia.app.yizhi.fragment;

public interface FragmentCloser {
    void close();
}
