/*
 * Checks that GAnalytics events reach the FA log under their names, with a content_type parameter.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GAnalyticsTest {
    @Test
    public void eventsReachTheAnalyticsInstanceUnderTheirNames() {
        Robolectric.buildActivity(AppActivity.class).setup();

        GAnalytics.rateus_yes();
        GAnalytics.chapter_start("5");
        GAnalytics.popup_rate_us_no("3");
        GAnalytics.feature_start("tutorial");

        // chapter_start joins its argument with an underscore, popup_rate_us_no with nothing, and
        // feature_start uses it alone; content_type is the base name or empty.
        assertEquals(List.of("rateus_yes content_type=rateus_yes", "chapter_start_5 content_type=",
                "popup_rate_us_no3 content_type=popup_rate_us_no", "tutorial content_type="), AdsTest.logs("FA"));
    }
}
