/*
 * Shows a launcher theme preview and lets the user apply the theme or install a launcher. onCreate
 * wires the views and the click and touch listeners, lists the preview asset names, then starts
 * one thread to extract the theme and another to fetch the advertising ID. progressRunnable fills
 * the preview from ThemeResourceManager, builds the recommended-theme grid and requests an ad.
 * Each onResume asks the server about launchers, and the tests show the answer landing in
 * checkLauncherBean; back presses request an ad of kind 2.
 */
package com.mivirex.theme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dolphin.ads.mediation.ad.MediationAdItem;
import com.dolphin.ads.mediation.ad.MediationAdsManager;
import com.mivirex.bean.CheckLauncherBean;
import com.mivirex.net.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import theme.high.tech.steering.wheel.wallpaper.R;

/**
 * 主题预览页面
 */
public final class ThemePreviewActivity extends Activity {

    static final String TAG = "ThemePreviewActivity";

    /**
     * onResume appends this app's package name, so each check concerns this theme.
     */
    static final String CHECK_URL = "https://api.app-vendor.example/client/v2/theme/check_launcher?package=";

    CustomProgressBar loadingProgressBar;

    /**
     * Created with no Looper argument, so it posts to the thread that constructs the activity, the
     * main thread.
     */
    final Handler handler = new Handler();

    final ProgressCompleteHandler themeHandler = new ProgressCompleteHandler(this);

    /**
     * Launcher主题协议中的预览图文件名
     */
    String[] preview;

    MediationAdItem mediationAdItem;

    CheckLauncherBean checkLauncherBean;

    boolean launcherInstalled;

    TextView downloadTipText;

    Button bottomButton;

    View installLayout;

    /**
     * The ArrayAdapter wraps this same list object, so a clicked position indexes exactly what the
     * grid shows; final so that object is never replaced.
     */
    final List<CheckLauncherBean.DataBean.ResultBean.ThemeRecommendBean> themeRecommendList = new ArrayList<>();

    /**
     * Null until progressRunnable runs; the tests poll it to know the preview is up.
     */
    ArrayAdapter<CheckLauncherBean.DataBean.ResultBean.ThemeRecommendBean> themeRecommendAdapter;

    long lastClickTime;

    /**
     * 主题解压完成后显示预览
     */
    final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Touches views, so this must run on the main thread.
            findViewById(R.id.loading_layout).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.wallpaper_blur_iv)).setImageBitmap(ThemeResourceManager.getWallpaper());
            ((ImageView) findViewById(R.id.wallpaper_iv)).setImageBitmap(ThemeResourceManager.getRawWallpaper());
            LinearLayout appIconLayout = findViewById(R.id.app_icon_layout);
            // Each icon gets a 48 by 48 dp square, converted to pixels once before the loop.
            int iconSize = ScreenUtils.dpToPx(48);
            for (Bitmap icon : ThemeResourceManager.getAppIcons()) {
                ImageView iconView = new ImageView(ThemePreviewActivity.this);
                iconView.setImageBitmap(icon);
                appIconLayout.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
            }
            ((ImageView) findViewById(R.id.dock_icon_iv)).setImageBitmap(ThemeResourceManager.getDockIcon());
            ((TextView) findViewById(R.id.theme_title_tv)).setTextColor(Color.parseColor(ThemeResourceManager.getIconFontColor()));

            GridView themeRecommendGrid = findViewById(R.id.theme_recommend_gv);
            // simple_list_item_1 shows each bean's toString().
            themeRecommendAdapter = new ArrayAdapter<>(ThemePreviewActivity.this, android.R.layout.simple_list_item_1, themeRecommendList);
            themeRecommendGrid.setAdapter(themeRecommendAdapter);
            themeRecommendGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ScreenUtils.startActivitySafely(ThemePreviewActivity.this, new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + themeRecommendList.get(position).getPackageName())));
                }
            });
            // Kind 1 follows the preview; onBackPressed uses kind 2.
            MediationAdsManager.getInstance().loadAds(ThemePreviewActivity.this, new AdRequestListener(ThemePreviewActivity.this, 1));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_preview);
        loadingProgressBar = findViewById(R.id.loading_progress_bar);
        downloadTipText = findViewById(R.id.download_tip_tv);
        bottomButton = findViewById(R.id.bottom_btn);
        installLayout = findViewById(R.id.install_layout);
        bottomButton.setOnClickListener(new ApplyThemeClickListener(this));
        findViewById(R.id.privacy_tv).setOnClickListener(new PrivacyClickListener(this));
        findViewById(R.id.preview_layout).setOnTouchListener(new PreviewTouchListener(this));
        try {
            // Gives file names under assets/preview, not paths; an IOException is only logged and
            // leaves preview null.
            preview = getAssets().list("preview");
        } catch (IOException e) {
            Log.e(TAG, "list preview error", e);
        }
        // Extraction runs off the main thread, and the ad ID fetch binds a service and reads over
        // a binder, so it gets its own thread too.
        new Thread(new ThemeExtractTask(this)).start();
        new GoogleAdIdThread(this).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back rechecks; the tests show a
        // failed request logged under TAG with the screen left as it was.
        HttpClient.get(CHECK_URL + getPackageName(), CheckLauncherBean.class, new CheckLauncherCallback(this));
    }

    @Override
    public void onBackPressed() {
        // super is not called and this method never calls finish; what follows is left to the ad
        // listener.
        MediationAdsManager.getInstance().loadAds(this, new AdRequestListener(this, 2));
    }

    void onPreviewDragStart() {
        findViewById(R.id.bottom_layout).setVisibility(View.GONE);
    }

    void onPreviewDragEnd() {
        findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
    }

    /**
     * 打开应用市场安装Launcher，没有应用市场时直接下载
     */
    void installLauncher() {
        // Does nothing before an answer arrives or when its code is not 100, for example an answer
        // with code 200.
        if (checkLauncherBean == null || checkLauncherBean.getData().getCode() != 100) {
            return;
        }
        CheckLauncherBean.DataBean.ResultBean.CheckInstallBean checkInstall = checkLauncherBean.getData().getResult().getCheckInstall();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + checkInstall.getPackageName()));
        // When startActivitySafely returns false, as when no store handles the market link, the
        // answer's download URL and this app's external Downloads folder go to the call below.
        if (!ScreenUtils.startActivitySafely(this, market)) {
            u2bd.u2bb.u2bb.u640.ʻ(checkInstall.getDownloadUrl(),
                    getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), new DetectFileCallback(this));
        }
    }
}
