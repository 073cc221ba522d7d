/*
 * Checks that DeviceTool.android_device_on builds a UUID from the Android id, device id and SIM
 * serial set on the activity's context.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceToolTest {
    @Test
    public void deviceUuidIsBuiltFromAndroidIdDeviceIdAndSimSerial() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a");
        ShadowTelephonyManager telephony =
                shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setDeviceId("1");
        // In the expected string the high 64 bits hold 0x61, and the low 64 bits put 0x31 in their
        // upper half and 0x32 in their lower.
        telephony.setSimSerialNumber("2");

        // "a", "1" and "2" hash to 0x61, 0x31 and 0x32.
        assertEquals("00000000-0000-0061-0000-003100000032", DeviceTool.android_device_on());
    }
}
