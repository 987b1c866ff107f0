package com.tornerio.ui.fragment;

import com.tornerio.view.MyLetterListView;

/**
 * Scrolls BrandLetterFragment's list to the first brand under the letter picked on the side letter
 * bar.
 */
class BrandLetterTouchListener implements MyLetterListView.OnLetterChangedListener {
    final BrandLetterFragment fragment;

    BrandLetterTouchListener(BrandLetterFragment brandLetterFragment) {
        this.fragment = brandLetterFragment;
    }



    @Override
    public void onLetterChanged(String s) {
        // Only the first character is looked up. A result of -1 means no section matches, and the
        // list does not move.
        int position = fragment.adapter.findPositionForSection(s.charAt(0));
        if (position != -1) {
            //头布局
            fragment.listView.setSelection(position + 1);
            }
        }
}
