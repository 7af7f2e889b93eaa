/*
 * Finds an address of this device by walking every network interface and every address on it. The
 * first address that is neither IPv6 nor an IPv4 loopback is returned at once. Otherwise the last
 * IPv6 address seen is returned, then the last loopback IPv4, and null if there is none or if
 * enumeration throws SocketException.
 */
package com.cyvidor.xycadbtool.ADB;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetwordUtils {
    /**
     * 获取手机在局域网下的IP地址（非外网）
     */
    public static String wifiIpAddress() {
        try {
            InetAddress inet6Address = null;
            InetAddress inet4Address = null;

            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                for (Enumeration<InetAddress> inetAddresses = nif
                        .getInetAddresses(); inetAddresses.hasMoreElements(); ) {
                    InetAddress inetAddress = inetAddresses.nextElement();

                    if (inetAddress instanceof Inet6Address) {
                        inet6Address = inetAddress;
                        continue;
                    }
                    // IPv6 addresses never reach this point. Any address other than an IPv4
                    // loopback ends the search here.
                    if (!inetAddress.isLoopbackAddress() || !(inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                    inet4Address = inetAddress;
                }
            }
            // Reached only when no non-loopback IPv4 address was found, and IPv6 takes precedence
            // over loopback.
            if (inet6Address != null) {
                return inet6Address.getHostAddress();
            }
            if (inet4Address != null) {
                return inet4Address.getHostAddress();
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
