package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dolphin.ads.mediation.ad.MediationAdItem;
import com.dolphin.ads.mediation.ad.MediationAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import theme.high.tech.steering.wheel.wallpaper.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动程序：在 Robolectric 这台“手机”上启动应用，打印屏幕内容并截图到 target/phone.png。
 * 厂商服务器和 Google Play 服务由 ApiServer、AdvertisingIdService 替代。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class Phone {

    /**
     * 启动两个替身，启动清单中的启动Activity并给它窗口焦点，等到主题预览显示
     */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ApiServer.start();
        AdvertisingIdService.register(application);
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup().windowFocusChanged(true);
        for (int i = 0; i < 500 && controller.get().findViewById(R.id.loading_layout).getVisibility() != View.GONE; i++) {
            idle();
        }
        return controller;
    }

    /**
     * 让后台线程运行一会儿，再让主线程处理到期的消息
     */
    public static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void start() throws Exception {
        MediationAdsManager.getInstance().ads.add(new MediationAdItem("mobopower", "Racing Wheel Wallpapers", "Free HD car wallpapers", null, null));
        Activity activity = launch().get();
        GridView recommend = activity.findViewById(R.id.theme_recommend_gv);
        for (int i = 0; i < 100 && recommend.getCount() == 0; i++) {
            idle();
        }
        TextView title = activity.findViewById(R.id.theme_title_tv);
        System.out.println("title: " + title.getText() + String.format(" (font colour #%06x)", title.getCurrentTextColor() & 0xffffff));
        System.out.println("app icons: " + ((ViewGroup) activity.findViewById(R.id.app_icon_layout)).getChildCount());
        System.out.println("button: " + ((TextView) activity.findViewById(R.id.bottom_btn)).getText());
        TextView tip = activity.findViewById(R.id.download_tip_tv);
        System.out.println("tip: " + (tip.isShown() ? tip.getText() : "(hidden)"));
        for (int i = 0; i < recommend.getCount(); i++) {
            System.out.println("recommended theme: " + recommend.getItemAtPosition(i));
        }
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("ad: " + ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ad_name)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/phone.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/phone.png");
    }
}
