/*
 * Wraps one AdMob interstitial so that static calls can load it and show it. The constructor picks
 * the phone or tablet ad unit from devType and attaches a listener that only logs, except that
 * load failures are also written through DebugMessage. It then publishes itself as the static
 * instance. The static loadAd and showAd methods forward to that instance, which posts a message
 * to its Handler, so the SDK calls run on the thread that built the object. The constructor must
 * therefore run before either static call.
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

import net.hanabimedia.android_highschoolstoryheartstrings.R;

public class AdMobInterstitalAds {
    /**
     * Assigned as the last step of the constructor; the static loadAd and showAd dereference it,
     * so an object must be built first.
     */
    private static AdMobInterstitalAds instance;
    /**
     * Message codes read only by this class's own Handler, so the same values reused in another
     * class's handler do not collide.
     */
    private final int LOAD_INTERSTITIALAD  = 10000;
    private final int SHOW_INTERSTITIALAD  = 10001;
    private AppActivity app_activity_content;
    private InterstitialAd interstitial_ad;

    AdMobInterstitalAds(AppActivity activity){

        app_activity_content = activity;
        Log.d("TAG", "AdMob Interstital Ads init");

        interstitial_ad = new InterstitialAd(activity);
        // devType returns true for a large or xlarge screen, and such a screen gets the separate
        // pad ad unit.
        if(!devType(activity)){
            interstitial_ad.setAdUnitId(activity.getString(R.string.admob_interstital_ad_unit_id));
        }else{
            interstitial_ad.setAdUnitId(activity.getString(R.string.admob_interstital_ad_unit_id_pad));
        }
        interstitial_ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("TAG", "AdMob Interstital Ads onAdClosed");
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("TAG", "AdMob Interstital Ads onAdFailedToLoad");
                // Load failures are also appended to the on-device debug file; the other callbacks
                // only write to logcat.
                DebugMessage.getIstance().writeDebugInfo(app_activity_content, "AdMob Interstital Ads onAdFailedToLoad");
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
     * Returns true for large and xlarge screen layouts, that is for tablet-sized screens.
     */
    public static boolean devType(Context context){
        return ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)>= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }
    public static void loadAd(){
        instance._loadAd();
    }

    public void _loadAd(){
        Log.e("TAG", "loadAd");
        // The load is queued rather than done directly, so it runs on the handler's thread
        // whatever thread the caller is on.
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
        DebugMessage.getIstance().writeDebugInfo(app_activity_content, "AdMob Interstital Ads show");
        Message msg = new Message();
        msg.what = SHOW_INTERSTITIALAD;
        handler.sendMessage(msg);
    }

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * this object, and handleMessage runs on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch(msg.what){
                case LOAD_INTERSTITIALAD:
                    // A load request is dropped while one is in flight or a loaded ad is still
                    // waiting, so repeated loadAd calls never start duplicate requests.
                    if(interstitial_ad.isLoading() || interstitial_ad.isLoaded()){
                        return;
                    }
                    AdRequest interstitial_request = new AdRequest.Builder().build();
                    interstitial_ad.loadAd(interstitial_request);
                    break;
                case SHOW_INTERSTITIALAD:
                    Log.d("TAG", "显示全屏广告");
                    // A show request with no loaded ad only logs and does not start a load, so
                    // loadAd must have been called earlier and given time to finish.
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
