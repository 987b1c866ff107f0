/*
 * One entry of a drop-down list (an id, its display value and the industry data id it belongs to),
 * parcelled as two ints around one String. writeToParcel and the protected constructor must keep
 * the same field order, since Parcel stores values by position only.
 */
package com.tornerio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPropertyOptionModel implements Parcelable {
    /**
     * DropDownListDataID : 34
     * DropDownListDataValue : 计生用品
     * IndustryDataId : 12
     */

    public int DropDownListDataID;
    public String DropDownListDataValue;
    public int IndustryDataId;

    public static final Creator<ProductPropertyOptionModel> CREATOR = new Creator<ProductPropertyOptionModel>() {
        @Override
        public ProductPropertyOptionModel createFromParcel(Parcel source) {
            return new ProductPropertyOptionModel(source);
        }

        @Override
        public ProductPropertyOptionModel[] newArray(int size) {
            return new ProductPropertyOptionModel[size];
        }
    };

    public ProductPropertyOptionModel() {
    }

    /**
     * Reads int, String, int, in the same order writeToParcel writes them.
     */
    protected ProductPropertyOptionModel(Parcel in) {
        this.DropDownListDataID = in.readInt();
        this.DropDownListDataValue = in.readString();
        this.IndustryDataId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without changing the constructor to match would mix up the id and
        // IndustryDataId.
        dest.writeInt(this.DropDownListDataID);
        dest.writeString(this.DropDownListDataValue);
        dest.writeInt(this.IndustryDataId);
    }
}
