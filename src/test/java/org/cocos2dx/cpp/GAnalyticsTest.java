package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GAnalyticsTest {
    @Test
    public void eventsReachTheAnalyticsInstanceUnderTheirNames() {
        Robolectric.buildActivity(AppActivity.class).setup();

        GAnalytics.rateus_yes();
        GAnalytics.chapter_start("5");
        GAnalytics.popup_rate_us_no("3");
        GAnalytics.feature_start("tutorial");

        List<String> events = ShadowLog.getLogsForTag("FA").stream().map(item -> item.msg)
                .collect(Collectors.toList());
        assertEquals(List.of("rateus_yes content_type=rateus_yes", "chapter_start_5 content_type=",
                "popup_rate_us_no3 content_type=popup_rate_us_no", "tutorial content_type="), events);
    }
}
