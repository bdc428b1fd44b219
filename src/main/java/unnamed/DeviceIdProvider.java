/*
 * Builds device identifiers from telephony, build properties, settings and network interfaces.
 * getDeviceId2 and getStableDeviceId choose their source by SDK level: IMEI and serial below API
 * 29, falling back to ANDROID_ID and a stored random UUID. getDeviceId2 then hashes its result
 * with md5Hex. Those two methods store the passed Context in a field, while the static helpers
 * take it per call. MAC lookup picks one of three strategies by SDK level, and the small helpers
 * expose build fields or reversibly mask a string.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

public class DeviceIdProvider {
    /**
     * Set at the start of getDeviceId2 and getStableDeviceId and read only within those same
     * calls.
     */
    private Context context;

    @Inject
    public DeviceIdProvider() {
    }

    @SuppressLint("MissingPermission")
    public String getDeviceId2(Context context) {
        this.context = context;
        String buildInfoId;
        if (Build.VERSION.SDK_INT < 29) {
            TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            //可用 "IMEI + Serial + Model"
            buildInfoId = telephonyManager.getDeviceId() + Build.SERIAL + getModel();
        } else {
            buildInfoId = getBuildInfoId(this.context);
        }
        //取 MD5 作为设备标识
        return md5Hex(buildInfoId);
    }

    /**
     * Produces "35", then the last digit of the length of each of eleven Build fields, then
     * ANDROID_ID. For example, a BOARD of length 7 adds "7" and a MANUFACTURER of length 12 adds
     * "2", so the part before ANDROID_ID is always 13 characters.
     */
    @SuppressLint("MissingPermission")
    public static String getBuildInfoId(Context context) {
        //由各 Build 字段长度的个位数与 ANDROID_ID 拼成一个伪 IMEI
        return "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
                + (Build.DISPLAY.length() % 10) + (Build.ID.length() % 10)
                + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * XORs every char with one fixed constant, so calling the method again on the output restores
     * the input. The length never changes.
     */
    public static String xorString(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            /*
             *   异或操作
             *   a^b^b=a;(同一个数异或两次即还原，再调用一次即可解码)
             *   两位相同结果为0，不同结果为1
             *    计算
             *    7^4             0000 0100  异或
             *                    0000 0111
             *                    0000 0011 结果为3
             */
            chars[i] ^= (char) 116;
        }
        return new String(chars);
    }


    @SuppressLint("MissingPermission")
    public static String getPhoneNumber(Context context) {
        // Stays "N/A" on API 29 and above, or when the line number counts as empty.
        String phoneNumber = "N/A";
        if (Build.VERSION.SDK_INT < 29) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (!ToastUtil.isEmpty((Object) tm.getLine1Number())) phoneNumber = tm.getLine1Number();
        }
        return phoneNumber;
    }

    /**
     * <获取androidid>
     */
    @SuppressLint("MissingPermission")
    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取唯一设备
     */
    @SuppressLint("MissingPermission")
    public String getStableDeviceId(Context context) {
        this.context = context;
        String deviceId = "";
        TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // Works through a fallback chain: IMEI, then serial (both only below API 29), then
        // ANDROID_ID, then a stored UUID. Each step runs only while ToastUtil.isEmpty still
        // reports the value as empty.
        if (Build.VERSION.SDK_INT < 29) deviceId = tm.getDeviceId();
        if (ToastUtil.isEmpty((Object) deviceId)) {
            if (Build.VERSION.SDK_INT < 29) {
                deviceId = Build.SERIAL;
            }
        }

        if (ToastUtil.isEmpty((Object) deviceId)) {
            //取出AndroidId
            deviceId = Settings.System.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        if (ToastUtil.isEmpty((Object) deviceId)) {
            //生成 UUID 并且缓存
            deviceId = getOrCreateUuid(context);
        }

        return deviceId;
    }

    /**
     * The first call generates a random UUID and stores it under the "DeviceId" key through
     * SpUtils. Later calls return the stored value, so it stays fixed until that storage is
     * cleared.
     */
    private String getOrCreateUuid(Context context) {
        String uuid = (String) SpUtils.get(context, "DeviceId", "");

        if (ToastUtil.isEmpty((Object) uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtils.put(context, "DeviceId", uuid);
        }

        return uuid;
    }

    /**
     * 获取MAC地址(适配7.0)
     *
     * @param context 上下文
     * @return MAC地址
     */
    public String getMacAddress(Context context) {
        String macAddress = "";
        // Below API 23 this reads Wi-Fi info, on API 23 only it delegates to DeviceUtils, and from
        // API 24 it scans network interfaces. Both static helpers can return null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macAddress = DeviceUtils.getMacAddress();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            macAddress = getNetworkMacAddress();
        }
        return macAddress;
    }

    /**
     * <获取设备wifi下的MAC地址>
     */
    @SuppressLint("MissingPermission")
    public static String getWifiMacAddress(Context context) {
        // Returns "" for a null context but null when connection info is unavailable, so either
        // value can come back. A found address is upper-cased.
        String macAddress = "";
        if (null == context) {
            return macAddress;
        }
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiMgr.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == wifiInfo) {
            return null;
        }
        macAddress = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        return macAddress;
    }

    /**
     * 适配N(7.0)及以上，遍历网络接口取第一个可用的硬件地址
     */
    @SuppressLint("MissingPermission")
    public static String getNetworkMacAddress() {
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if (null == interfaces) {
            return null;
        }
        // Returns the first interface, in enumeration order, whose hardware address is non-empty.
        // Interfaces without an address are skipped, and null means none had one.
        while (interfaces.hasMoreElements()) {
            NetworkInterface nif = interfaces.nextElement();
            try {
                byte[] macBytes = nif.getHardwareAddress();
                String macStr = bytesToMacString(macBytes);
                if (null == macStr) {
                    continue;
                } else {
                    return macStr;
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Formats each byte as two uppercase hex digits followed by ":" and drops the trailing colon,
     * so {0x0A, 0x1B} becomes "0A:1B". Null or empty input gives null.
     */
    private static String bytesToMacString(byte[] macBytes) {
        if (null == macBytes || macBytes.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (byte byetData : macBytes) {
            builder.append(String.format("%02X:", byetData));
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * <设备型号>
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * <设备名称>
     */
    public static String getDevice() {
        return Build.DEVICE;
    }

    /**
     * Hashes the text's bytes in the platform default charset and returns 32 lowercase hex
     * characters. "" comes back only if the MD5 digest cannot be created.
     */
    public static String md5Hex(String text) {
        MessageDigest msgDigest = null;

        try {
            msgDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        msgDigest.update(text.getBytes());
        byte[] bytes = msgDigest.digest();
        StringBuilder strFile = new StringBuilder();

        for (int n = 0; n < bytes.length; n++) {
            String stmp = Integer.toHexString(bytes[n] & 0xFF);
            // Integer.toHexString drops a leading zero, so a byte 0x05 gives "5"; the padding
            // keeps two characters per byte.
            if (stmp.length() == 1)
                strFile.append("0");
            strFile.append(stmp);
        }
        return strFile.toString();
    }
}
