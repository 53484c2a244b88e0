/*
 * Parcelable creator that rebuilds ThemeInfoModel.Preview objects from a parcel and allocates
 * typed Preview arrays of the requested size.
 */
package com.mivirex.theme;

import android.os.Parcel;
import android.os.Parcelable;

final class PreviewCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ThemeInfoModel.Preview(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ThemeInfoModel.Preview[size];
    }
}
