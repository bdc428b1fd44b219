// Stand-in for AndroidUtilCode's DeviceUtils (utilcode, not served by any registry): the MAC
// address of the Wi-Fi interface, read from the network interfaces; empty when there is none.
package com.blankj.utilcode.util;

import java.net.NetworkInterface;
import java.util.Collections;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] bytes = ni.getHardwareAddress();
                if (bytes == null || bytes.length == 0) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // no interfaces readable
        }
        return "";
    }
}
