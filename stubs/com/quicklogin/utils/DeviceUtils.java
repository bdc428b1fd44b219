// Stand-in for the quicklogin SDK's device information helper (not served by any registry): reads
// the device's network, SIM and build facts through the Android API. A fact that cannot be read
// (no permission, no such service, no connection) is an empty string.
package com.quicklogin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String get_IMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return orEmpty(tm.getSubscriberId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static String get_apn_string(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? "" : orEmpty(info.getExtraInfo());
    }

    public static String get_network_type(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? "" : orEmpty(info.getTypeName());
    }

    private static WifiInfo wifiInfo(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm.getConnectionInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static String get_bssid_addr(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null ? "" : orEmpty(info.getBSSID());
    }

    public static String get_ssid_addr(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null ? "" : orEmpty(info.getSSID());
    }

    public static String getMacAddress(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null ? "" : orEmpty(info.getMacAddress());
    }

    public static String get_sim_operator_name(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return orEmpty(tm.getSimOperatorName());
        } catch (Exception e) {
            return "";
        }
    }

    public static String get_proxy_ip() {
        return orEmpty(System.getProperty("http.proxyHost"));
    }

    public static String get_proxy_port() {
        return orEmpty(System.getProperty("http.proxyPort"));
    }

    public static String get_os_version() {
        return orEmpty(Build.VERSION.RELEASE);
    }

    public static String get_model() {
        return orEmpty(Build.MODEL);
    }

    public static String get_brand() {
        return orEmpty(Build.BRAND);
    }

    public static int get_sdk_int() {
        return Build.VERSION.SDK_INT;
    }
}
