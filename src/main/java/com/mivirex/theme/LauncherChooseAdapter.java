/*
 * Feeds the launcher choice list in LauncherChooseDialog. Each row shows one launcher's app name.
 * Row views are recycled through a LauncherViewHolder kept in the view's tag, which avoids
 * inflating rows and looking up their views again.
 */
package com.mivirex.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mivirex.bean.CheckLauncherBean;

import java.util.List;

import theme.high.tech.steering.wheel.wallpaper.R;

/**
 * 选择Launcher的Adapter
 */
final class LauncherChooseAdapter extends BaseAdapter {

    final LauncherChooseDialog chooseDialog;

    private Context context;

    /**
     * Holds the caller's list itself, so the count and the rows follow that list.
     */
    private List<CheckLauncherBean.DataBean.ResultBean.CheckApplyBean> launchers;

    private LayoutInflater inflater;

    public LauncherChooseAdapter(LauncherChooseDialog chooseDialog, Context context, List launchers) {
        this.chooseDialog = chooseDialog;
        this.context = context;
        this.launchers = launchers;

        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return launchers.size();
    }

    @Override
    public final Object getItem(int position) {
        return launchers.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        final LauncherViewHolder holder;
        // A null view means there is nothing to recycle, so a row is inflated and its child views
        // are cached in a holder on the tag. Otherwise the holder is taken back from the tag.
        if (view == null) {
            holder = new LauncherViewHolder(this);
            // Inflated with no parent, so the row root's layout attributes are not applied against
            // the list.
            view = inflater.inflate(R.layout.item_dialog_launcher_choose, null);
            holder.icon = view.findViewById(R.id.launcherIv);
            holder.label = view.findViewById(R.id.launcherTv);
            view.setTag(holder);
        } else {
            holder = (LauncherViewHolder) view.getTag();
        }

        CheckLauncherBean.DataBean.ResultBean.CheckApplyBean launcher = launchers.get(position);
        // Only the label is set for each row; the icon view is looked up but left as inflated.
        holder.label.setText(launcher.getAppName());

        return view;
    }
}
