/*
 * Callback receiving an AboutmeScrollView's new and previous scroll offsets.
 */
package com.tornerio.view;

public interface AboutmeScrollListener {
    void onScrolled(AboutmeScrollView scrollView, int l, int t, int oldl, int oldt);
}
