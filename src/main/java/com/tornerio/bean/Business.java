/*
 * Parcelable with no fields: the Parcel constructor reads nothing and writeToParcel writes
 * nothing, so passing an instance through a Parcel rebuilds an empty Business via CREATOR.
 */
package com.tornerio.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述:企业信息类
 */
public class Business implements Parcelable {

    protected Business(Parcel in) {
    }

    public static final Creator<Business> CREATOR = new Creator<Business>() {
        @Override
        public Business createFromParcel(Parcel in) {
            return new Business(in);
        }

        @Override
        public Business[] newArray(int size) {
            return new Business[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
