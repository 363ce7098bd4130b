package com.solvenor.postermaker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One art of the online catalogue (art.json): its file name, the address of the full picture and
 * of its thumbnail.
 */
public class Art implements Parcelable {
    private String name;
    private String fullPath;
    private String thumbPath;

    public Art(String name, String fullPath, String thumbPath) {
        this.name = name;
        this.fullPath = fullPath;
        this.thumbPath = thumbPath;
    }

    protected Art(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    public String getName() {
        return name;
    }

    public String getFullPath() {
        return fullPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(fullPath);
        dest.writeString(thumbPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Art> CREATOR = new Creator<Art>() {
        @Override
        public Art createFromParcel(Parcel in) {
            return new Art(in);
        }

        @Override
        public Art[] newArray(int size) {
            return new Art[size];
        }
    };
}
