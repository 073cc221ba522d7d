package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.hanabimedia.android_highschoolstoryheartstrings.R;

/**
 * The app's start: keeps the running activity and the analytics instance for the static callers,
 * and starts the debug log, the ads and the daily reminder.
 */
public class AppActivity extends Activity {
    private static AppActivity appActivity;
    private static FirebaseAnalytics mFirebaseAnalytics;
    FacebookBannerNative facebookBannerNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static getters return these. They are null until the first onCreate and then follow
        // the latest activity.
        appActivity = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        DebugMessage.getIstance().createFolder(this);

        // Built here on the main thread, so their handlers run on it.
        new AdMobInterstitalAds(this);
        new AdMobInterstitalAdsLong(this);
        facebookBannerNative = new FacebookBannerNative(this, getString(R.string.banner_id));

        startService(new Intent(this, PushService.class));
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity goes. AdsTest checks that its click listener is
        // removed here.
        facebookBannerNative.Destory();
        super.onDestroy();
    }

    public static Context getAppActivityContext1() {
        return appActivity;
    }

    public static FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }
}
