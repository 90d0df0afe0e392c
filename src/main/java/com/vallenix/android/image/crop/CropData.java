/*
 * Carries an image file path and two rectangles, an original and a clipped region, across Android
 * Parcel boundaries. The Parcel constructor, readFromParcel and writeToParcel must all use the
 * same field order.
 */
package com.vallenix.android.image.crop;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class CropData implements Parcelable {

    public String filePath;
    public Rect originRect;
    public Rect clipRect;

    public CropData() {

    }

    public CropData(String filePath, Rect originRect, Rect clipRect) {
        this.filePath = filePath;
        this.originRect = originRect;
        this.clipRect = clipRect;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: path, original rect, clip rect.
     * Reordering either side corrupts the other.
     */
    public CropData(Parcel in) {
        filePath = in.readString();
        originRect = in.readParcelable(Rect.class.getClassLoader());
        clipRect = in.readParcelable((Rect.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeParcelable(originRect, flags);
        dest.writeParcelable(clipRect, flags);
    }

    /**
     * Refills this existing instance in place, using the same read order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        filePath = in.readString();
        originRect = in.readParcelable((Rect.class.getClassLoader()));
        clipRect = in.readParcelable((Rect.class.getClassLoader()));
    }

    public static final Creator<CropData> CREATOR = new Creator<CropData>() {
        @Override
        public CropData createFromParcel(Parcel source) {
            return new CropData(source);
        }

        @Override
        public CropData[] newArray(int size) {
            return new CropData[size];
        }
    };
}
