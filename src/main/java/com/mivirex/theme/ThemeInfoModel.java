/*
 * Theme information and its nested preview-image type, both Parcelable, so each is rebuilt from a
 * Parcel through its static CREATOR.
 */
package com.mivirex.theme;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主题信息
 */
final class ThemeInfoModel implements Parcelable {

    /**
     * Android looks up this public static field by name when unparcelling, so it must keep that
     * name.
     */
    public static final Parcelable.Creator CREATOR = new ThemeInfoCreator();

    ThemeInfoModel(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        // Zero: the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    /**
     * 主题预览图信息
     */
    static final class Preview implements Parcelable {

        public static final Parcelable.Creator CREATOR = new PreviewCreator();

        Preview(Parcel parcel) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
        }
    }
}
