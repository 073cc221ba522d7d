/*
 * Holds a second AdMob interstitial, with its own ad units, behind static load and show calls. The
 * constructor initializes the Mobile Ads SDK with the app ID and creates the ad with the phone or
 * pad unit from devType. It attaches a listener that logs each event and records load failures in
 * the debug file, then sets the static instance. The static calls forward to that instance, which
 * hands the SDK work to its Handler on the thread that constructed it. This class keeps its own
 * static instance, separate from the other interstitial class, so both can be live at once.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import net.hanabimedia.android_highschoolstoryheartstrings.R;

public class AdMobInterstitalAdsLong {
    /**
     * Set at the end of the constructor; the static loadAd and showAd need it to be non-null.
     */
    private static AdMobInterstitalAdsLong instance;
    private final int LOAD_INTERSTITIALAD  = 10000;
    private final int SHOW_INTERSTITIALAD  = 10001;
    private AppActivity app_activity_content;
    private InterstitialAd interstitial_ad;

    AdMobInterstitalAdsLong(AppActivity activity){

        app_activity_content = activity;
        Log.d("TAG", "AdMob Interstital Ads init");

        // 初始化 Mobile Ads
        MobileAds.initialize(activity, activity.getString(R.string.admob_app_id));

        interstitial_ad = new InterstitialAd(activity);
        // A large or xlarge screen selects the pad variant of the long ad unit; any other screen
        // uses the phone variant.
        if(!devType(activity)){
            interstitial_ad.setAdUnitId(activity.getString(R.string.admob_interstital_ad_unit_id_long));
        }else{
            interstitial_ad.setAdUnitId(activity.getString(R.string.admob_interstital_ad_unit_id_long_pad));
        }
        interstitial_ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("TAG", "AdMob Interstital Ads onAdClosed");
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("TAG", "AdMob Interstital Ads onAdFailedToLoad");
                // The recorded text names the Long ad, so entries from this class can be told
                // apart in the shared debug file.
                DebugMessage.getIstance().writeDebugInfo(app_activity_content, "AdMob Interstital Long Ads onAdFailedToLoad");
            }
            @Override
            public void onAdLeftApplication() {
                Log.d("TAG", "AdMob Interstital Ads onAdLeftApplication");
            }
            @Override
            public void onAdOpened() {
                Log.d("TAG", "AdMob Interstital Ads onAdOpened");
            }
            @Override
            public void onAdLoaded() {
                Log.d("TAG", "AdMob Interstital Ads onAdLoaded");
            }
        });
        instance = this;
    }

    /**
     * Returns true for large and xlarge screen layouts.
     */
    public static boolean devType(Context context){
        return ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)>= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }
    public static void loadAd(){
        instance._loadAd();
    }

    public void _loadAd(){
        Log.e("TAG", "loadAd");
        // Posting the message instead of calling the SDK directly keeps all ad calls on the
        // handler's thread.
        Message msg = new Message();
        msg.what = LOAD_INTERSTITIALAD;
        handler.sendMessage(msg);
    }

    public static void showAd(){
        Log.e("TAG", "showAd");
        instance._showAd();
    }

    public void _showAd(){
        Log.e("TAG", "_showAd");
        DebugMessage.getIstance().writeDebugInfo(app_activity_content, "AdMob Interstital Long Ads show");
        Message msg = new Message();
        msg.what = SHOW_INTERSTITIALAD;
        handler.sendMessage(msg);
    }

    /**
     * The no-argument Handler uses the Looper of the constructing thread, so loads and shows run
     * there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch(msg.what){
                case LOAD_INTERSTITIALAD:
                    // Skips the request if a load is already running or an ad is ready, which
                    // keeps at most one request outstanding.
                    if(interstitial_ad.isLoading() || interstitial_ad.isLoaded()){
                        return;
                    }
                    AdRequest interstitial_request = new AdRequest.Builder().build();
                    interstitial_ad.loadAd(interstitial_request);
                    break;
                case SHOW_INTERSTITIALAD:
                    Log.d("TAG", "显示全屏广告");
                    // If nothing has loaded, the request is only logged; the ad is not shown later
                    // when the load completes.
                    if (interstitial_ad != null && interstitial_ad.isLoaded()) {
                        interstitial_ad.show();
                    } else {
                        Log.e("TAG", "Ad did not load");
                    }
                    break;
            }

        }
    };
}
