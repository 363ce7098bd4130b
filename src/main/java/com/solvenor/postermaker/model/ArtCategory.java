package com.solvenor.postermaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** A tab of the art gallery: its name and its arts, as art.json lists them. */
public class ArtCategory implements Parcelable {
    private String name;
    private List<Art> list = new ArrayList<>();

    public ArtCategory(String name, List<Art> list) {
        this.name = name;
        this.list = list;
    }

    protected ArtCategory(Parcel in) {
        name = in.readString();
        list = in.createTypedArrayList(Art.CREATOR);
    }

    public String getName() {
        return name;
    }

    public List<Art> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArtCategory> CREATOR = new Creator<ArtCategory>() {
        @Override
        public ArtCategory createFromParcel(Parcel in) {
            return new ArtCategory(in);
        }

        @Override
        public ArtCategory[] newArray(int size) {
            return new ArtCategory[size];
        }
    };
}
