package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric (the device's stand-in): launches AppActivity as Android does,
 * drives each job as the game's native side calls it, and prints what ran. Run it alone with
 * {@code mvn -q test -Dtest=Start}; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Prints every android.util.Log line, so the run shows what each job did.
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = app.get();
        System.out.println("== started " + activity.getClass().getName()
                + " and " + shadowOf(activity).getNextStartedService().getComponent().getClassName());

        AdMobInterstitalAds.loadAd();
        AdMobInterstitalAdsLong.loadAd();
        // Loads are answered through the main looper. Showing before this finds nothing loaded and
        // only logs.
        idle();
        AdMobInterstitalAds.showAd();
        AdMobInterstitalAdsLong.showAd();
        FacebookBannerNative.showAd();
        idle();
        FacebookBannerNative.removeAds();
        idle();

        GAnalytics.click_new_gmae();
        GAnalytics.chapter_start("1");
        System.out.println("== device " + DeviceTool.getDeviceType() + ", Android " + DeviceTool.getOSVersion()
                + ", id " + DeviceTool.android_device_on());
        System.out.println("== debug log " + activity.getFilesDir() + "/icq/DebugInfoAd");
        // Takes the activity through the rest of its life, so onDestroy releases the banner.
        app.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
