/*
 * Parcelable creator that rebuilds an AbsViewPagerIndicator.SavedState by handing the parcel to
 * its Parcel constructor, and makes typed arrays of the requested size.
 */
package com.tornerio.view.AutoScrollImageView.indicator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Restores the saved page of an AbsViewPagerIndicator.
 */
class SavedStateCreator implements Parcelable.Creator<AbsViewPagerIndicator.SavedState> {

    @Override
    public AbsViewPagerIndicator.SavedState createFromParcel(Parcel in) {
        return new AbsViewPagerIndicator.SavedState(in);
    }

    @Override
    public AbsViewPagerIndicator.SavedState[] newArray(int size) {
        return new AbsViewPagerIndicator.SavedState[size];
    }
}
