/*
 * Checks what one launch sets up: the static activity and analytics getters, the start of
 * PushService, and a banner that loads its phone placement's title yet stays hidden.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import net.hanabimedia.android_highschoolstoryheartstrings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launchSetsEverythingGoing() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertSame(activity, AppActivity.getAppActivityContext1());
        assertNotNull(AppActivity.getmFirebaseAnalytics());
        // The started intent is read from the activity's shadow; its component must name the
        // service class.
        assertEquals(PushService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        TextView title = activity.findViewById(R.id.native_ad_title);
        assertEquals("Ad for placeholder-banner", title.getText().toString());
        // The banner's container stays GONE until FacebookBannerNative.showAd runs.
        assertEquals(View.GONE, ((View) title.getParent()).getVisibility());
    }
}
