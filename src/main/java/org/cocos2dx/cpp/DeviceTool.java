/*
 * Exposes device details to callers as static String getters: the model name, the OS release
 * string, and a UUID built from telephony and secure-settings identifiers. The context comes from
 * AppActivity and is refreshed both at application start and on each identifier call.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.UUID;

public class DeviceTool extends Application{
    private static Context context = null;

    //override the member function of Application
    @Override
    public void onCreate() {
        super.onCreate();
        context = AppActivity.getAppActivityContext1();
    }

    public static String getDeviceType() {
        String device = Build.MODEL;
        Log.e("TAG", device);
        return device;
    }

    public static String android_device_on() {
        Log.e("TAG","android_device_on");
        context = AppActivity.getAppActivityContext1();
        final TelephonyManager tm = (TelephonyManager) AppActivity.getAppActivityContext1().getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        // Concatenating with an empty string turns a null result into the text "null", so the
        // hashCode calls below never see null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        // The high 64 bits are the hash of the Android ID; the low 64 bits hold the device-ID hash
        // in the upper half and the SIM-serial hash in the lower half, masked so that a negative
        // int does not sign-extend over the upper half.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
        String device_on = deviceUuid.toString();
        // Below KitKat the computed value is replaced by a fixed literal, so every such device
        // reports the same string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            device_on = "00000000-6ea9-eac7-ba07-18000033c587";
        }
        return device_on;
    }

    public static String getOSVersion() {
        String os_version = Build.VERSION.RELEASE;
        return os_version;
    }

}
