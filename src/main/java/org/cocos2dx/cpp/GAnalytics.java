/*
 * Records game, purchase, rating, feedback, chapter and more-games events as analytics events.
 * Each static method writes the event name to Logcat under TAG, builds a Bundle whose only entry
 * is content_type, and passes it to logEvent on the instance returned by
 * AppActivity.getmFirebaseAnalytics(). As an Application subclass it also keeps the application
 * context in a static field once onCreate runs. That AppActivity instance must be set up before
 * any method here is called, since a null return would throw NullPointerException.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class GAnalytics extends Application {

    /**
     * Log tag shared by every method; the messages use Log.e, so they show at error level even
     * though they only trace events.
     */
    static  String TAG = "FirebaseAnalytics" ;

    /**
     * Static so the static methods can reach it; it stays null until the system creates this
     * Application and calls onCreate.
     */
    private static Context context = null;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The application context lives as long as the process, so holding it in a static field
        // does not keep any Activity alive.
        context = getApplicationContext();

    }


    //game event
    public static void click_new_gmae(){
        // content_type is left empty here and in most methods; only some methods below fill it
        // with the event name.
        Log.e(TAG, "new_game");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        AppActivity.getmFirebaseAnalytics().logEvent("new_game", bdl);
    }
    public static void click_resume(){
        Log.e(TAG, "resume_game");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        AppActivity.getmFirebaseAnalytics().logEvent("resume_game", bdl);
    }

    //Purchasing
    public static void iap_popup(){
        Log.e(TAG, "menu_iap_remove_ads");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        AppActivity.getmFirebaseAnalytics().logEvent("menu_iap_remove_ads", bdl);
    }
    public static void iap_popup_yes(){
        Log.e(TAG, "menu_iap_remove_ads_yes");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        AppActivity.getmFirebaseAnalytics().logEvent("menu_iap_remove_ads_yes", bdl);
    }
    public static void iap_success(){
        Log.e(TAG, "iap_success");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        AppActivity.getmFirebaseAnalytics().logEvent("iap_success", bdl);
    }

    //rate us!
    public static void rateus_popup(){
        Log.e(TAG, "rateus_popup");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        AppActivity.getmFirebaseAnalytics().logEvent("rateus_popup", bdl);
    }
    public static void rateus_yes(){
        Log.e(TAG, "rateus_yes");
        Bundle bdl = new Bundle();
        // Unlike rateus_popup, this fills content_type with the event name itself.
        bdl.putString("content_type","rateus_yes");
        AppActivity.getmFirebaseAnalytics().logEvent("rateus_yes", bdl);
    }

    //feedback
    public static void feedback_popup(){
        Log.e(TAG, "menu_feedback");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        AppActivity.getmFirebaseAnalytics().logEvent("menu_feedback", bdl);
    }
    public static void feedback_yes(){
        Log.e(TAG, "menu_feedback_yes");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        AppActivity.getmFirebaseAnalytics().logEvent("menu_feedback_yes", bdl);
    }

    public static void menu_rate_us(){
        Log.e(TAG, "menu_rate_us");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","menu_rate_us");
        AppActivity.getmFirebaseAnalytics().logEvent("menu_rate_us", bdl);
    }
    public static void menu_rate_us_yes(){
        Log.e(TAG, "menu_rate_us_yes");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","menu_rate_us_yes");
        AppActivity.getmFirebaseAnalytics().logEvent("menu_rate_us_yes", bdl);
    }
    public static void popup_rate_us_yes(String chapter_id){
        Log.e(TAG, "popup_rate_us_yes");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","popup_rate_us_yes");
        // chapter_id is appended with no separator, so chapter_id "3" logs popup_rate_us_yes3, and
        // a null id logs popup_rate_us_yesnull; the Logcat line never shows the id.
        AppActivity.getmFirebaseAnalytics().logEvent("popup_rate_us_yes"+chapter_id, bdl);
    }
    public static void popup_rate_us_no(String chapter_id){
        Log.e(TAG, "popup_rate_us_no");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","popup_rate_us_no");
        // Same naming as popup_rate_us_yes: chapter_id "2" gives the event popup_rate_us_no2.
        AppActivity.getmFirebaseAnalytics().logEvent("popup_rate_us_no"+chapter_id, bdl);
    }


    public static void menu_iap_restore_purchases(){
        Log.e(TAG, "menu_iap_restore_purchases");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","menu_iap_restore_purchases");
        AppActivity.getmFirebaseAnalytics().logEvent("menu_iap_restore_purchases", bdl);
    }

    public static void menu_sound_off(){
        Log.e(TAG, "menu_sound_off");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        AppActivity.getmFirebaseAnalytics().logEvent("menu_sound_off", bdl);
    }


    //chapter and branch progress
    public  static void chapter_start(String chapterNumber){
        Log.e(TAG, "chapter_start");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        // Here an underscore separates the number, so "4" gives chapter_start_4; each chapter
        // becomes a separate event name rather than a parameter.
        AppActivity.getmFirebaseAnalytics().logEvent("chapter_start_"+chapterNumber, bdl);
    }
    public static void chapter_complete(String chapterNumber ){
        Log.e(TAG, "chapter_complete");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        AppActivity.getmFirebaseAnalytics().logEvent("chapter_complete_"+chapterNumber, bdl);
    }


    public  static void branch_start(String chapterNumber){
        Log.e(TAG, "branch_start");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        // Branch events also take the chapter number with an underscore, e.g. "2" gives
        // branch_start_2 and, in branch_complete, branch_complete_2.
        AppActivity.getmFirebaseAnalytics().logEvent("branch_start_"+chapterNumber, bdl);
    }
    public static void branch_complete(String chapterNumber ){
        Log.e(TAG, "branch_complete");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        AppActivity.getmFirebaseAnalytics().logEvent("branch_complete_"+chapterNumber, bdl);
    }

    public static void feature_start(String feature_id){
        Log.e(TAG, "feature_start");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        // The event name is feature_id itself with no prefix, so feature_start and
        // feature_complete called with the same id log the same event name; only the Logcat line
        // differs.
        AppActivity.getmFirebaseAnalytics().logEvent(feature_id, bdl);
    }
    public static void feature_complete(String feature_id){
        Log.e(TAG, "feature_complete");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","");
        AppActivity.getmFirebaseAnalytics().logEvent(feature_id, bdl);
    }



    //more games
    public static void more_game_home(){
        Log.e(TAG, "more_game_home");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","more_game_home");
        AppActivity.getmFirebaseAnalytics().logEvent("more_game_home", bdl);
    }
    public static void more_game_reading(){
        Log.e(TAG, "more_game_reading");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","more_game_reading");
        AppActivity.getmFirebaseAnalytics().logEvent("more_game_reading", bdl);
    }
    //more game list closed at the end of the game
    public static void popup_more_game_list_close(){
        Log.e(TAG, "end_more_game_list_close");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","end_more_game_list_close");
        // The event logged is end_more_game_list_close rather than the method name, so reports
        // list it under that name.
        AppActivity.getmFirebaseAnalytics().logEvent("end_more_game_list_close", bdl);
    }

    public static void chapter_more_game_list_close(){
        Log.e(TAG, "ch3_more_game_list_close");
        Bundle bdl = new Bundle();
        bdl.putString("content_type","ch3_more_game_list_close");
        // Fixed event name with no chapter argument, so it is logged the same way whichever screen
        // calls it.
        AppActivity.getmFirebaseAnalytics().logEvent("ch3_more_game_list_close", bdl);
    }

}
