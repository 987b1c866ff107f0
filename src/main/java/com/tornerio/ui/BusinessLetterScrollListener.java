/*
 * Moves the fragment's contacts list to the section for the letter the index bar reports, and does
 * nothing when the adapter returns -1 for that letter.
 */
package com.tornerio.ui;

import com.tornerio.view.MyLetterListView;

class BusinessLetterScrollListener implements MyLetterListView.OnLetterChangedListener {

    final BusinessFragment fragment;

    BusinessLetterScrollListener(BusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChanged(String s) {
        int pos = fragment.contactsAdapter.getPositionForSection(s.charAt(0));
        if(pos != -1) {
            // Shifted by one before selecting, so an adapter position of 0 selects list row 1.
            pos += 1;
            fragment.contactsListView.setSelection(pos);
        }
    }
}
