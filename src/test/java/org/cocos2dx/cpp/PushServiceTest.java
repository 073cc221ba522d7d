/*
 * Tests the reminder posted with notification id 1: started from the activity's intent the service
 * must post it at 20:00 local time, its text follows the days since first open kept in
 * Cocos2dxPrefsFile, and binding is refused.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import net.hanabimedia.android_highschoolstoryheartstrings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private static final int HOUR = 3600 * 1000;

    /**
     * Each post with the same id replaces the last, so this reads the newest reminder.
     */
    private static Notification reminder(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
    }

    private static String reminderText(Context context) {
        return reminder(context).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void startedServicePostsTheReminderAtEightPm() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Intent started = shadowOf(activity).getNextStartedService();
        PushService service = Robolectric.buildService(PushService.class, started).create().get();
        // START_STICKY asks the system to restart the service if it is killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1));

        TimeZone saved = TimeZone.getDefault();
        try {
            // A zone in which the wall clock reads 20:00:00 right now, for the next second's check.
            long offset = 20L * HOUR - System.currentTimeMillis() % (24L * HOUR);
            // At 15:30 UTC the day's millis give 15.5 h, so the offset is 4.5 h and the zone
            // UTC+4:30; at 02:00 UTC it is 18 h, over 12 h, so 24 h are taken off, giving UTC-6,
            // where the clock also reads 20:00.
            TimeZone.setDefault(new SimpleTimeZone((int) (offset > 12L * HOUR ? offset - 24L * HOUR : offset), "eight"));
            // Advancing the looper clock one second runs whatever the service scheduled in that
            // second while the shifted zone is in force.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            // Restoring the zone keeps the shift from reaching other tests in the same JVM.
            TimeZone.setDefault(saved);
        }

        Notification notification = reminder(service);
        assertEquals("I can’t forget the good things we’ve been through , let’s make more sweet memories!",
                reminderText(service));
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        assertEquals(AppActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reminderTextFollowsTheDaysSinceFirstOpen() {
        PushService service = Robolectric.setupService(PushService.class);
        SharedPreferences prefs = service.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        // The names fill the texts that mention the player, as Ann Lee.
        prefs.edit().putString("firstname", "Ann").putString("lastname", "Lee").commit();
        String[] expected = {
                "Where are you? I’m looking forward to meet you again!",
                "Hearing from Ann Lee ! Go and check it~",
                "Do you remember the promises we've made together？",
                "Ann Lee is waiting to give you a surprise ~",
                "I can’t forget the good things we’ve been through , let’s make more sweet memories!"};
        // Years, months and days since first open; the last two are 30 Jan to 2 Feb (2 days) and
        // 28 Dec to 3 Jan (6 days), whose month or day gaps are negative.
        int[][] gaps = {{0, 0, 2}, {0, 0, 3}, {0, 0, 5}, {0, 0, 7}, {0, 0, 15}, {0, 1, -28}, {1, -11, -25}};
        // The index of each gap's expected text: 2 days give the first, 3 the second, 5 the third,
        // 7 the fourth and 15 the fifth.
        int[] band = {0, 1, 2, 3, 4, 0, 2};
        for (int i = 0; i < gaps.length; i++) {
            Calendar now = Calendar.getInstance();
            // Months are stored zero-based, as Calendar.MONTH gives them, and a negative gap can
            // leave a day past its month's end.
            prefs.edit().putInt("firstOpenTime_year", now.get(Calendar.YEAR) - gaps[i][0])
                    .putInt("firstOpenTime_mon", now.get(Calendar.MONTH) - gaps[i][1])
                    .putInt("firstOpenTime_day", now.get(Calendar.DAY_OF_MONTH) - gaps[i][2]).commit();
            // Called directly, so the text is chosen from the prefs just committed.
            service.sendNotificationMessage();
            assertEquals(Arrays.toString(gaps[i]), expected[band[i]], reminderText(service));
        }
    }

    @Test
    public void bindingIsRefused() {
        PushService service = Robolectric.setupService(PushService.class);
        // onBind throws instead of returning a binder.
        assertThrows(UnsupportedOperationException.class, () -> service.onBind(new Intent()));
    }
}
