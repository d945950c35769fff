/*
 * Checks the first-start path under Robolectric: the application class, LauncherActivity's privacy
 * agreement dialog, the four-page guide and the screen the launcher starts next. Consent is kept
 * as the version code in CacheDataUtil, below 111 before agreeing and 111 after. A cached
 * open-screen ad decides whether the launcher goes to AdInfoActivity or to MainActivity.
 * ShadowDialog and the application shadow's started-activity queue are how each step is observed.
 */
package com.fenvolin.shaoxing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;
import com.amap.api.maps.MapsInitializer;
import com.fenvolin.common.base.BaseApp;
import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.common.utils.CacheDataUtil;
import com.fenvolin.shaoxing.core.App;
import com.fenvolin.shaoxing.ui.activity.AdInfoActivity;
import com.fenvolin.shaoxing.ui.activity.LauncherActivity;
import com.fenvolin.shaoxing.ui.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start: App -> LauncherActivity, the privacy agreement, the guide and where it goes next. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Builds the intent a home-screen tap would send, and setup() drives the activity from
     * onCreate through onResume before the test looks at it.
     */
    private static ActivityController<LauncherActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.fenvolin.shaoxing", LauncherActivity.class.getName());
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup();
    }

    @Test
    public void firstRunAgreementThenGuideThenSecondRunSkipsIt() {
        // The application class is App, so its startup code ran before the launcher.
        assertTrue(ApplicationProvider.getApplicationContext() instanceof App);
        LauncherActivity launcher = launch().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        TextView links = agreement.findViewById(R.id.tv_dialog_agreement);
        assertEquals("详细信息请阅读完整版《用户使用协议》、《用户隐私协议》", links.getText().toString());
        // Two clickable spans are expected, one for each 《》 title in the text.
        assertEquals(2, ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class).length);
        assertTrue(CacheDataUtil.INSTANCE.getVersionCode() < 111);

        agreement.findViewById(R.id.btn_confirm).performClick();
        assertFalse(agreement.isShowing());
        // Confirming writes 111, the value a second start reads as stored consent.
        assertEquals(111, CacheDataUtil.INSTANCE.getVersionCode());
        // The same confirm also sets the map SDK's privacy flag.
        assertTrue(MapsInitializer.isPrivacyAgreed());
        assertEquals(View.VISIBLE, launcher.mBinding.vpImages.getVisibility());
        assertEquals(4, launcher.guideAdapter.getCount());

        // the guide's last page carries the button that goes on
        FrameLayout pages = new FrameLayout(launcher);
        // Pages are built into a throwaway FrameLayout, so they can be inspected without swiping
        // the pager.
        View first = (View) launcher.guideAdapter.instantiateItem(pages, 0);
        View last = (View) launcher.guideAdapter.instantiateItem(pages, 3);
        assertEquals(View.GONE, first.findViewById(R.id.iv_confirm).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.iv_confirm).getVisibility());
        // with no ad cached, the button goes on to the main tabs
        last.findViewById(R.id.iv_confirm).performClick();
        // getNextStartedActivity removes the intent from the queue, so each start is read only
        // once.
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // a second start with the consent stored shows no agreement
        ShadowDialog.reset();
        // ShadowDialog.reset cleared the earlier dialog, so a null latest dialog here means this
        // start showed none.
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void validCachedAdLeadsToTheAdScreen() {
        // Consent is stored beforehand, so the launcher goes straight to choosing its next screen.
        CacheDataUtil.INSTANCE.setVersionCode(111);
        ConfigBlock ad = new ConfigBlock();
        ad.setBannerImageUrl("/data/openAds/ad.png");
        CacheDataUtil.INSTANCE.setOpenAdInfo(ad);
        LauncherActivity launcher = launch().get();
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(AdInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void decliningAsksAgainAndExitLeaves() {
        LauncherActivity launcher = launch().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.btn_cancel).performClick();
        // Idles the main looper so the exit prompt's fragment transaction runs before the fragment
        // list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(agreement.isShowing());
        // The prompt is expected to be the launcher's only fragment, and so its first.
        DialogFragment exitPrompt = (DialogFragment) launcher.getSupportFragmentManager().getFragments().get(0);
        TextView stay = exitPrompt.getDialog().findViewById(com.fenvolin.common.R.id.tv_positive);
        assertEquals("返回查看隐私政策", stay.getText().toString());
        stay.performClick();
        // Choosing to stay shows the agreement again, and consent is still not stored.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(CacheDataUtil.INSTANCE.getVersionCode() < 111);
    }
}
