/*
 * Shows a list of launchers in a styled dialog and reports the tapped entry to selectListener.
 */
package com.mivirex.theme;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivirex.bean.CheckLauncherBean;

import java.util.List;

import theme.high.tech.steering.wheel.wallpaper.R;

/**
 * 选择Launcher的Dialog
 */
final class LauncherChooseDialog extends Dialog {

    /**
     * Must be assigned before the user taps an item, because the click handler calls it without a
     * null check.
     */
    LauncherSelectListener selectListener;

    LauncherChooseDialog(Context context, final List launchers) {
        super(context, R.style.Common_Dialog_Style);
        ListView listView = new ListView(context);
        listView.setAdapter(new LauncherChooseAdapter(this, context, launchers));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list given to the adapter, and each element must be a
                // CheckApplyBean or the cast throws.
                selectListener.onSelected((CheckLauncherBean.DataBean.ResultBean.CheckApplyBean) launchers.get(position));
            }
        });
        setContentView(listView);
    }
}
