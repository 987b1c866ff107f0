/*
 * Carries one extended product property, such as a column name with its input type and entered
 * content, plus a list of selectable options. It implements Android's Parcelable: writeToParcel
 * writes the fields in a fixed order, and the protected constructor, reached through CREATOR,
 * reads them back in that same order. The options list is written and rebuilt with
 * ProductPropertyOptionModel's own CREATOR. All fields are public and mutable.
 */
package com.tornerio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品的拓展属性
 */

public class ProductPropertyModel implements Parcelable {

    /**
     * InputType : 4
     * IndustryColumnName : 电池
     * ProductIndustryDataId : 10
     * IndustryDataContent : ""
     * IndustryColumnID : 1
     * TempValue : ""
     * ProductID : 0
     * IsMustInput : 0
     * ProductPropertyOption : []
     */

    public int InputType;
    public String IndustryColumnName;
    public int ProductIndustryDataId;
    public String IndustryDataContent;
    public int IndustryColumnID;
    public String TempValue;
    public int ProductID;
    public int IsMustInput;
    public List<ProductPropertyOptionModel> ProductPropertyOption;

    /**
     * The Android framework looks up this static field to rebuild instances. newArray supplies
     * typed arrays of the requested size, filled with nulls.
     */
    public static final Creator<ProductPropertyModel> CREATOR = new Creator<ProductPropertyModel>() {
        @Override
        public ProductPropertyModel createFromParcel(Parcel source) {
            return new ProductPropertyModel(source);
        }

        @Override
        public ProductPropertyModel[] newArray(int size) {
            return new ProductPropertyModel[size];
        }
    };

    public ProductPropertyModel() {
    }

    /**
     * The reads must mirror writeToParcel exactly in order and type. Swapping two int reads would
     * silently put values in the wrong fields rather than fail.
     */
    protected ProductPropertyModel(Parcel in) {
        this.InputType = in.readInt();
        this.IndustryColumnName = in.readString();
        this.ProductIndustryDataId = in.readInt();
        this.IndustryDataContent = in.readString();
        this.IndustryColumnID = in.readInt();
        this.TempValue = in.readString();
        this.ProductID = in.readInt();
        this.IsMustInput = in.readInt();
        // Pairs with writeTypedList below; each option is rebuilt through its own CREATOR, and a
        // null list round-trips as null.
        this.ProductPropertyOption = in.createTypedArrayList(ProductPropertyOptionModel.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back. A field added
        // here must be added at the same position there.
        dest.writeInt(this.InputType);
        dest.writeString(this.IndustryColumnName);
        dest.writeInt(this.ProductIndustryDataId);
        dest.writeString(this.IndustryDataContent);
        dest.writeInt(this.IndustryColumnID);
        dest.writeString(this.TempValue);
        dest.writeInt(this.ProductID);
        dest.writeInt(this.IsMustInput);
        dest.writeTypedList(this.ProductPropertyOption);
    }
}
