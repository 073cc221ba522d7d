/*
 * Checks the debug log, a file at icq/DebugInfoAd in the app's files directory, and offers
 * debugLog for the ad tests.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DebugMessageTest {
    /** What the debug log file holds, empty when it was never written. */
    static String debugLog(Context context) throws IOException {
        File file = new File(context.getFilesDir(), "icq/DebugInfoAd");
        // The whole file is read as UTF-8; an absent file gives an empty string.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
    }

    @Test
    public void writesTimestampedEntriesAfterLaunch() throws IOException {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        DebugMessage.getIstance().writeDebugInfo(activity, "first");
        DebugMessage.getIstance().writeDebugInfo(activity, "second");

        // Year/month/day/hour:minute:second and a colon; fields after the year may have one or two
        // digits.
        String stamp = "\\d{4}/\\d{1,2}/\\d{1,2}/\\d{1,2}:\\d{1,2}:\\d{1,2}:";
        String log = debugLog(activity);
        // matches must cover the whole file, so launch writes no entry, and each entry ends in a
        // blank line.
        assertTrue(log, log.matches(stamp + "first\n\n" + stamp + "second\n\n"));
    }
}
