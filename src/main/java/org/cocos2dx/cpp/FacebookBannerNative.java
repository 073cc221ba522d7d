/*
 * Shows a Facebook Audience Network native ad as a banner at the bottom of the activity. The
 * constructor chooses a phone or pad placement and starts loading. onAdLoaded inflates the banner
 * layout, fills it from the ad, adds it and an AdChoices view to the content view hidden, and
 * registers the banner for interaction. The static showAd and removeAds post messages to a Handler
 * that switches both views' visibility; nothing changes on screen until a load has succeeded. The
 * constructor sets the static instance, so it must run before any static call.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import net.hanabimedia.android_highschoolstoryheartstrings.R;

public class FacebookBannerNative implements AdListener{
    private static FacebookBannerNative instance;
    private final int SHOW_BANNER  = 10000;
    private final int REMOVE_BANNER  = 10001;
    private AppActivity app_activity_content;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    private AdChoicesView adChoicesView;
    private String PLACEMENT_ID;

    FacebookBannerNative(AppActivity activity, String YOUR_PLACEMENT_ID){

        Log.d("TAG", "facebook banner init");

        app_activity_content = activity;
        // Published before loading starts, so static calls made while the ad is still loading
        // reach this object.
        instance = this;

        PLACEMENT_ID = YOUR_PLACEMENT_ID;

        // The placement ID is taken from a string resource chosen by devType, so the pad and phone
        // banners load different placements.
        if(!devType(activity)){
            PLACEMENT_ID = activity.getString(R.string.banner_id);
        }else{
            PLACEMENT_ID = activity.getString(R.string.banner_id_pad);
        }

        nativeAd = new NativeAd(activity, PLACEMENT_ID);
        // This object is the listener, so the load result arrives in onError or onAdLoaded.
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        
        Log.d("TAG", "facebook banner error");
        DebugMessage.getIstance().writeDebugInfo(app_activity_content, "FAN_banner error: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad object other than the one this instance created.
        if (ad != nativeAd) {
            return;
        }
        // Create a LinearLayout element and its layout parameters
        LinearLayout linearLayout = new LinearLayout(app_activity_content);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT
        );
        // Add the LinearLayout element to the current View Hierarchy
        app_activity_content.addContentView(linearLayout, params);
        linearLayout.setGravity(Gravity.BOTTOM);
        LayoutInflater inflater = (LayoutInflater) app_activity_content.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Add the ad view to your activity layout
        if (!devType(app_activity_content)) {
            adView = (LinearLayout) inflater.inflate(R.layout.fan_native_banner, null);
        }else{
            adView = (LinearLayout) inflater.inflate(R.layout.fan_native_banner_ipad, null);
        }
        linearLayout.addView(adView);
        // Both the phone and pad layouts must define these IDs, or findViewById returns null and
        // the setText calls below fail.
        ImageView adIconView = adView.findViewById(R.id.native_ad_icon);
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        Button button = adView.findViewById(R.id.native_ad_call_to_action);
        TextView subTitle = adView.findViewById(R.id.native_ad_subTitle);

        subTitle.setText(nativeAd.getAdSubtitle());
        button.setText(nativeAd.getAdCallToAction());
        button.setTextColor(Color.WHITE);
        adTitle.setText(nativeAd.getAdTitle());
        NativeAd.Image adIconImage = nativeAd.getAdIcon();
        // The icon is fetched from the ad's image data and placed into adIconView.
        NativeAd.downloadAndDisplayImage(adIconImage, adIconView);

        // Create a LinearLayout element and its layout parameters
        LinearLayout adChoicesLayout = new LinearLayout(app_activity_content);
        adChoicesLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams adChoicesParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT
        );
        // Add the LinearLayout element to the current View Hierarchy
        app_activity_content.addContentView(adChoicesLayout, adChoicesParams);
        adChoicesLayout.setGravity(Gravity.BOTTOM);
        // Add the AdChoices view, hidden until the banner is shown
        if (adChoicesView == null) {
            adChoicesView = new AdChoicesView(app_activity_content, nativeAd, true);
            adChoicesLayout.addView(adChoicesView);
            // Lifts the AdChoices marker 10 pixels above its laid-out position.
            adChoicesView.setTranslationY(-10);
            adChoicesView.setVisibility(View.GONE);
        }
        // Both views start hidden; only a later showAd makes them visible.
        adView.setVisibility(View.GONE);
        // Required to register a NativeAdBase instance with its view group.
        nativeAd.registerViewForInteraction(adView);

    }

    @Override
    public void onAdClicked(Ad ad) {

    }
    public View getBannerView() {
        return adView;
    }

    /**
     * Treats a large or xlarge screen as a pad, except a default display reporting exactly 2048 by
     * 1536 pixels. For example, a display of that size returns false even when its layout size is
     * large, so it gets the phone layout and placement.
     */
    public static boolean devType(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        float width = wm.getDefaultDisplay().getWidth();
        float height = wm.getDefaultDisplay().getHeight();
        if(width == 2048f && height == 1536f)
            return false;
        return ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)>= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    public static void loadNativeBanner(){
        instance._loadNativeBanner();
    }
    public void _loadNativeBanner(){
    }
    public void Destory(){
        nativeAd.destroy();
    }
    public static void showAd(){
        instance._showAd();
    }

    public void _showAd(){
        DebugMessage.getIstance().writeDebugInfo(app_activity_content, "FAN_banner show");
        Message msg = new Message();
        msg.what = SHOW_BANNER;
        bannerHandler.sendMessage(msg);
    }

    public static void removeAds() {
        instance._removeAds();
    }

    public void _removeAds(){
        Message msg = new Message();
        msg.what = REMOVE_BANNER;
        bannerHandler.sendMessage(msg);
    }

    /**
     * Bound to the Looper of the constructing thread, so the visibility changes happen on that
     * thread.
     */
    Handler bannerHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch(msg.what){
                case SHOW_BANNER:
                    Log.d("TAG", "显示横幅广告");
                    // adView stays null until onAdLoaded, so a show before a successful load does
                    // nothing; adChoicesView is set in the same callback, so it is non-null
                    // whenever adView is.
                    if(adView != null) {
                        adView.setVisibility(View.VISIBLE);
                        adChoicesView.setVisibility(View.VISIBLE);
                    }
                    break;
                case REMOVE_BANNER:
                    Log.d("TAG", "移除横幅广告");
                    // Hiding with GONE rather than removing the views keeps them in the hierarchy,
                    // so a later showAd can display them again without another load.
                    if(adView != null) {
                        adView.setVisibility(View.GONE);
                        adChoicesView.setVisibility(View.GONE);
                    }
                    break;

            }

        }
    };

}
