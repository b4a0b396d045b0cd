/*
 * Carries one selectable entry (an Id, its Position and the display Value) and makes it Parcelable
 * so it can travel in a Bundle or Intent; the Parcel constructor, invoked through CREATOR, reads
 * the fields back in the same int, int, string order that writeToParcel writes them.
 */
package com.brisaro.cozumarge.ottopanelandroid.tools.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class SpinnerItemModel implements Parcelable
{
    public int Id;
    public int Position;
    public String Value;
    /**
     * Field order must mirror writeToParcel; reading Value before Position would misalign the
     * stream.
     */
    protected SpinnerItemModel(Parcel in) {
        Id = in.readInt();
        Position = in.readInt();
        Value = in.readString();
    }

    public SpinnerItemModel(int id,int position, String value)
    {
        this.Id = id;
        this.Position = position;
        this.Value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(this.Id);
        dest.writeInt(this.Position);
        dest.writeString(this.Value);
    }

    @Override
    public String toString()
    {
        return Value;
    }

    public static final Creator<SpinnerItemModel> CREATOR = new Creator<SpinnerItemModel>() {
        @Override
        public SpinnerItemModel createFromParcel(Parcel in) {
            return new SpinnerItemModel(in);
        }

        @Override
        public SpinnerItemModel[] newArray(int size) {
            return new SpinnerItemModel[size];
        }
    };
}
