/*
 * Caches a launcher row's icon and label views so that a recycled row can skip findViewById; it is
 * stored in the row view's tag.
 */
package com.mivirex.theme;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Launcher选择列表ViewHolder，便于复用Item
 */
final class LauncherViewHolder {

    final LauncherChooseAdapter adapter;

    ImageView icon;

    TextView label;

    LauncherViewHolder(LauncherChooseAdapter adapter) {
        this.adapter = adapter;
    }
}
