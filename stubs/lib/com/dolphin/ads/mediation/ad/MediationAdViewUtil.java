package com.dolphin.ads.mediation.ad;

import android.content.Context;
import android.view.View;

import com.mobpower.api.AdListener;

/**
 * 替身：Dolphin 广告聚合SDK的广告视图注册，只有本项目调用到的部分。
 */
public final class MediationAdViewUtil {

    public interface IClickListener {

        void OnClick(Context context, View view, MediationAdItem mediationAdItem, boolean b);
    }

    public static void registerInteractionView(final Context context, View view, final MediationAdItem item, final boolean b,
                                               final IClickListener clickListener, final AdListener adListener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnClick(context, v, item, b);
                adListener.onAdClicked(item);
            }
        });
    }
}
