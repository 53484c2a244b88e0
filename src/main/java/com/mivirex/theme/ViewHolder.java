/*
 * Mutable holder for a view, its container, a tag and a selection state.
 */
package com.mivirex.theme;

import android.view.View;
import android.view.ViewGroup;

final class ViewHolder {
    public View view;
    public ViewGroup container;
    public Object tag;
    public boolean selected;
}
