/*
 * Runs in the background and shows one reminder notification a day at 20:00:00 local time. A
 * Handler re-posts a Runnable about once a second; when the clock reads exactly 20:00:00 it calls
 * sendNotificationMessage, which estimates the days since the first-open date saved in shared
 * preferences and picks a message by that count. showNotification then posts it with an asset icon
 * and a tap action that opens AppActivity. onStartCommand starts the tick chain, and binding is
 * not supported.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import net.hanabimedia.android_highschoolstoryheartstrings.R;

public class PushService extends Service {
    public PushService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is meant to be started, not bound; any bindService call reaching here
        // throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }
    /**
     * Created while the service is constructed, so ticks run on the Looper of that thread,
     * normally the main thread.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            Calendar calendar = Calendar.getInstance();

            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int sec = calendar.get(Calendar.SECOND);
            // No zero padding: 20:00:00 formats as "20:0:0" and 9:05:07 as "9:5:7", which is why
            // the check below compares against "20:0:0".
            String strdate = new StringBuilder().append(hour)
                                                .append(":").append(minute).append(":").append(sec).toString();


            //hour 0~23
            // next tick just after the next whole second, so the ticks don't drift past 20:00:00
            handler.postDelayed(this, 1000 - calendar.get(Calendar.MILLISECOND));

            // notify once a day at 20:00:00
            if (strdate.equals("20:0:0")) {
                sendNotificationMessage();
            }
        }

    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // The first tick comes after one second; each tick then re-posts itself, so the chain
        // keeps running while the process and Looper are alive.
        handler.postDelayed(runnable, 1000);

        // START_STICKY asks the system to recreate the service after killing it, which calls
        // onStartCommand again and restarts the ticks.
        return START_STICKY;
    }
    public void showNotification(String dialog)
    {
        NotificationManager notificationManager = (NotificationManager) getSystemService
                (NOTIFICATION_SERVICE);
        Intent notifyintent = new Intent(this, AppActivity.class);
        // Tapping the notification launches AppActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,notifyintent, 0 );



        AssetManager am=getAssets();
        try {
            // The large icon is read from the assets folder; if opening fails, the IOException
            // skips the notification entirely and only prints a stack trace.
            InputStream is = am.open("ic_launcher.png");
            Bitmap bmp= BitmapFactory.decodeStream(is);
            is.close();
            Notification notification = new Notification.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(bmp)
                    .setContentText(dialog)
                    .setContentIntent(pendingIntent)
                    .setNumber(1)
                    .build(); // available from API level 11
            // Auto-cancel removes the notification from the tray once it is tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Fixed id 1, so each new reminder replaces the previous one instead of stacking.
            notificationManager.notify(1, notification);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    public void sendNotificationMessage(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // First-open date saved in the Cocos2dxPrefsFile preferences; the defaults apply when
        // nothing has been saved.
        int startup_year = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getInt("firstOpenTime_year", 2016);
        int startup_month = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getInt("firstOpenTime_mon", 1);
        int startup_day = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getInt("firstOpenTime_day", 1);

        // Month and day gaps are taken separately and keep their sign, so the total approximates
        // elapsed days, e.g. Jan 30 to Feb 2 gives 30 - 28 = 2.
        int day_diff = day-startup_day;
        int mon_diff = month - startup_month;
        int year_diff = year-startup_year;

        // rough day count since first launch (360-day years, 30-day months)
        int total_day_diff = ( year_diff*360 + mon_diff*30 +day_diff);

        // This default also covers a negative total, e.g. a device clock set before the first-open
        // date, since no branch below matches it.
        String dialog = "Where are you? I’m looking forward to meet you again!";

        // The ranges adjoin with no gaps, so totals 0–2, 3–4, 5–6, 7–14 and 15 or more each get
        // one message.
        if (total_day_diff>=0&&total_day_diff<3)
        {
                dialog = "Where are you? I’m looking forward to meet you again!";
        }
        else if (total_day_diff>=3&&total_day_diff<5)
        {
            String name_first = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getString("firstname", "");
            String name_last = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getString("lastname", "");
            // The joining space is always added, so with neither name saved the message shows only
            // blank spaces where the name goes.
            String name = name_first+" "+name_last;

            dialog = "Hearing from "+name+" ! Go and check it~";
        }
        else if (total_day_diff>=5&&total_day_diff<7)
        {
            dialog ="Do you remember the promises we've made together？";
        }
        else if (total_day_diff>=7&&total_day_diff<15)
        {
            String name_first = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getString("firstname", "");
            String name_last = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getString("lastname", "");
            String name = name_first+" "+name_last;

            dialog = name+" is waiting to give you a surprise ~";

        }
        else if (total_day_diff>=15)
        {
            dialog = "I can’t forget the good things we’ve been through , let’s make more sweet memories!";
        }

        showNotification(dialog);
    }
}
