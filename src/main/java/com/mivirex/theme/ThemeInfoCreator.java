package com.mivirex.theme;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主题信息构建创建器
 */
final class ThemeInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ThemeInfoModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ThemeInfoModel[size];
    }
}
