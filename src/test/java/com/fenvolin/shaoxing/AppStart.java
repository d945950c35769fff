package com.fenvolin.shaoxing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.test.core.app.ApplicationProvider;
import com.fenvolin.shaoxing.ui.activity.LauncherActivity;
import com.fenvolin.shaoxing.ui.activity.MainActivity;
import com.fenvolin.usercenter.ui.activity.LoginActivity;
import backend.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the backend stand-in, then the app on its host, Robolectric, from
 * the launcher intent; goes where a user goes and saves a PNG of each screen it reaches into target/screens/.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private final File dir = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        BackendServer server = Host.start();
        System.out.println("AppStart: backend stand-in at " + server.url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.fenvolin.shaoxing", LauncherActivity.class.getName());
        // setup takes the launcher through create, start and resume. The next lines expect its
        // agreement dialog to be the latest one shown.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        save("launcher", launcher.getWindow().getDecorView());
        Dialog agreement = ShadowDialog.getLatestDialog();
        save("agreement", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.btn_confirm).performClick();
        idle();
        // Each page is selected without smooth scrolling: page 0 is saved as guide1, page 1 as
        // guide2, and so on.
        for (int page = 0; page < launcher.guideAdapter.getCount(); page++) {
            launcher.mBinding.vpImages.setCurrentItem(page, false);
            idle();
            save("guide" + (page + 1), launcher.getWindow().getDecorView());
        }
        // The pager keeps neighbouring pages as children, so the button is searched for among all
        // of them and only the visible one is taken.
        View start = findShown(launcher.mBinding.vpImages, R.id.iv_confirm);
        start.performClick();
        idle();
        // the main tabs, each as a user taps it; a tab that asks for login opens the login screen
        Application app = ApplicationProvider.getApplicationContext();
        MainActivity main = (MainActivity) follow(app);
        String[] tabs = {"home", "customBus", "ride", "mine"};
        LoginActivity login = null;
        // Tabs are tapped by their position in tabBar, so the names must follow the bar's order,
        // from 0 home to 3 mine. Every screen a tap starts is saved, and a LoginActivity among
        // them is kept.
        for (int i = 0; i < tabs.length; i++) {
            main.mBinding.tabBar.getChildAt(i).performClick();
            waitForAnswers();
            save("tab-" + tabs[i], main.getWindow().getDecorView());
            Activity opened = follow(app);
            if (opened instanceof LoginActivity) login = (LoginActivity) opened;
        }
        // log in on the login screen the custom-bus tab opened, with the code the phone receives
        login.mBinding.etPhone.setText("13800138000");
        login.mBinding.ivCheck.performClick();
        login.mBinding.tvVerifyCode.performClick();
        for (int i = 0; i < 100 && server.smsCodeSentTo("13800138000") == null; i++) waitForAnswers();
        login.mBinding.etVerifyCode.setText(server.smsCodeSentTo("13800138000"));
        save("login-filled", login.getWindow().getDecorView());
        login.mBinding.tvLogin.performClick();
        waitForAnswers();
        // Only ride and mine, indexes 2 and 3, are revisited after login. Each gets two rounds of
        // waiting, about 2 s.
        for (int i : new int[] {2, 3}) {
            main.mBinding.tabBar.getChildAt(i).performClick();
            waitForAnswers();
            waitForAnswers();
            save("logged-in-tab-" + tabs[i], main.getWindow().getDecorView());
        }
        // real-time buses from the home page's grid, the device near 城市广场: nearby stations, the
        // nearest one's lines and the walk to it, then a line's stations
        Host.placeDevice("30.0042,120.5818,绍兴市");
        main.mBinding.tabBar.getChildAt(0).performClick();
        waitForAnswers();
        app.daltanix.HomeFragment home = (app.daltanix.HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.daltanix.HomeFragment).findFirst().get();
        // The first grid cell opens the real-time bus hub, which follow starts and returns.
        home.mBinding.rvHomeGridView.getChildAt(0).performClick();
        Activity hub = follow(app);
        waitWithClock();
        save("OnTimeBusActivity-nearby", hub.getWindow().getDecorView());
        ((ViewGroup) hub.findViewById(com.fenvolin.soltaria.R.id.rv_stations)).getChildAt(0).performClick();
        follow(app);
        waitWithClock();
        // Opens a line's detail directly by ARouter path with line_id L001, then follow builds and
        // saves it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bus_live/lineDetail").withString("line_id", "L001").navigation();
        follow(app);
        // the hub's route planning tab, starting where the device is
        ((androidx.viewpager.widget.ViewPager) hub.findViewById(com.fenvolin.soltaria.R.id.viewpager)).setCurrentItem(1);
        waitWithClock();
        save("OnTimeBusActivity-plan", hub.getWindow().getDecorView());
        // A system property lives for the whole JVM, so clearing it keeps it from reaching later
        // tests.
        System.clearProperty("shaoxing.location");
        System.out.println("AppStart: " + shot + " screens saved in " + dir.getAbsolutePath());
    }

    /** lets answers and the screens' animations (pull-to-refresh, sheets) run their course */
    private static void waitWithClock() throws InterruptedException {
        // Each of the 60 rounds advances the looper clock by 50 ms and sleeps 20 ms, so 3 s of
        // screen time pass in about 1.2 s of sleeping.
        for (int i = 0; i < 60; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** starts each screen the app asked for, saves it and returns the last one */
    private Activity follow(Application app) throws Exception {
        Activity screen = null;
        // Drains the started intents in order, building each as a real activity, waiting and
        // saving it under its class name. It returns null if nothing was started.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(cls, next).setup().get();
            waitForAnswers();
            save(cls.getSimpleName(), screen.getWindow().getDecorView());
        }
        return screen;
    }

    /** lets the backend's answers (on other threads) reach the screen */
    private static void waitForAnswers() throws InterruptedException {
        // 50 idles with 20 ms sleeps, about 1 s of real time, without moving the looper clock.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    private static View findShown(ViewGroup pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) return v;
        }
        throw new IllegalStateException("no visible view " + id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void save(String name, View view) throws Exception {
        // A view with width 0, such as one that was never laid out, is measured at exactly 720 px
        // wide and at most 1280 px high. That is 360dp by 640dp at xhdpi's 2x. Height is at least
        // 1 px because createBitmap rejects a zero size.
        int w = view.getWidth() > 0 ? view.getWidth() : 720, h = view.getHeight() > 0 ? view.getHeight() : 1280;
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, w, view.getMeasuredHeight());
            h = Math.max(1, view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The counter increments before formatting, so the first file is 01-launcher.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("AppStart: saved " + file);
    }
}
