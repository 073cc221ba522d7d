/*
 * Tests the ad entry points by launching AppActivity, calling the static load, show and remove
 * methods the game uses, then idling the main looper so posted callbacks run. Results are read
 * from Log messages under the tags Ads and TAG, from the debug log file, and from the banner
 * views.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdError;

import net.hanabimedia.android_highschoolstoryheartstrings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** The messages written to android.util.Log under a tag. */
    static List<String> logs(String tag) {
        // ShadowLog keeps each entry's tag, level and message; only the message text is kept here,
        // in the order logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static void idle() {
        // Runs every task already due on the main looper; ad loads are answered by posts to it, so
        // without this no loaded, failed or opened callback fires.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads twice, as the game may, then shows once: one request, one ad opened, one show logged. */
    private static void loadTwiceThenShow(Runnable load, Runnable show, String adUnitId, String showLine)
            throws IOException {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The second load comes while the first is still pending, so the single request line
        // checked below means the repeat must not start another request.
        load.run();
        load.run();
        idle();
        // Keeping only lines that start with Interstitial drops the MobileAds initialized line,
        // which is also logged under Ads.
        assertEquals(List.of("Interstitial requested for " + adUnitId), logs("Ads").stream()
                .filter(line -> line.startsWith("Interstitial")).collect(Collectors.toList()));
        show.run();
        idle();
        assertEquals(1, logs("TAG").stream().filter("AdMob Interstital Ads onAdOpened"::equals).count());
        // Entries end in a colon, the message and a newline, so this matches the whole message,
        // not a prefix of a longer one.
        assertTrue(DebugMessageTest.debugLog(activity).contains(":" + showLine + "\n"));
    }

    @Test
    public void interstitialLoadsAndShows() throws IOException {
        loadTwiceThenShow(AdMobInterstitalAds::loadAd, AdMobInterstitalAds::showAd,
                "placeholder-interstitial", "AdMob Interstital Ads show");
    }

    @Test
    public void longInterstitialInitializesMobileAdsThenLoadsAndShows() throws IOException {
        loadTwiceThenShow(AdMobInterstitalAdsLong::loadAd, AdMobInterstitalAdsLong::showAd,
                "placeholder-interstitial-long", "AdMob Interstital Long Ads show");
        assertTrue(logs("Ads").contains("MobileAds initialized for placeholder-admob-app"));
    }

    @Test
    public void showBeforeLoadOnlyLogs() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // No load was made, so the show must log that nothing loaded and open nothing.
        AdMobInterstitalAds.showAd();
        idle();
        assertTrue(logs("TAG").contains("Ad did not load"));
        assertFalse(logs("TAG").contains("AdMob Interstital Ads onAdOpened"));
    }

    @Test
    public void bannerShowsThenHidesAndIsDestroyedWithTheActivity() throws IOException {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        View banner = (View) activity.findViewById(R.id.native_ad_title).getParent();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The adChoices view is expected as the first child of the content root's second child,
        // added by the banner setup.
        View adChoices = ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        // The call to action reads Open plus the placement id, so the phone banner loaded during
        // setup.
        assertEquals("Open placeholder-banner",
                ((TextView) activity.findViewById(R.id.native_ad_call_to_action)).getText().toString());

        FacebookBannerNative.showAd();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, adChoices.getVisibility());
        assertTrue(DebugMessageTest.debugLog(activity).contains(":FAN_banner show\n"));

        FacebookBannerNative.removeAds();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, adChoices.getVisibility());

        // The click listener set when the banner is registered must be cleared by destroying the
        // activity, whose onDestroy calls Destory.
        assertTrue(banner.hasOnClickListeners());
        controller.destroy();
        assertFalse(banner.hasOnClickListeners());
    }

    @Test
    public void bannerErrorIsWrittenToTheDebugLog() throws IOException {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // onError is called directly, with a null ad, so no failed load is needed.
        activity.facebookBannerNative.onError(null, new AdError("No fill"));
        assertTrue(DebugMessageTest.debugLog(activity).contains(":FAN_banner error: No fill\n"));
    }

    @Test
    @Config(qualifiers = "xlarge-land-mdpi")
    public void largeScreensTakeThePadIdsExceptTheBannerOn2048x1536() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AdMobInterstitalAds.loadAd();
        AdMobInterstitalAdsLong.loadAd();
        idle();
        assertTrue(logs("Ads").contains("Interstitial requested for placeholder-interstitial-pad"));
        assertTrue(logs("Ads").contains("Interstitial requested for placeholder-interstitial-long-pad"));
        assertBanner("Ad for placeholder-banner-pad", 80);

        // xhdpi doubles the density, so 1024 by 768 dp is 2048 by 1536 px, which keeps the phone
        // banner and a 50 dp icon of 100 px.
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-xhdpi");
        Robolectric.buildActivity(AppActivity.class).setup();
        assertBanner("Ad for placeholder-banner", 50);
    }

    private static void assertBanner(String title, int iconDp) {
        // onCreate stores each new activity in the static field, so this reads the latest one
        // built.
        AppActivity activity = (AppActivity) AppActivity.getAppActivityContext1();
        assertEquals(title, ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        View icon = activity.findViewById(R.id.native_ad_icon);
        // Width in px is dp times density; the 0.5 tolerance allows for rounding to whole pixels.
        assertEquals(iconDp * activity.getResources().getDisplayMetrics().density, icon.getLayoutParams().width, 0.5f);
    }
}
