/*
 * Reports which IP versions the device currently has usable addresses for. It walks every network
 * interface and skips loopback, wildcard and link-local addresses. Each remaining address is
 * counted only if IPUtils accepts its host-address text for its family. The result is 1 for IPv4
 * only, 2 for both, 3 for IPv6 only, and 0 for neither.
 */
package com.braratix.dns.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;
import com.dorvinia.socket.network.util.IPUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class InetUtil {

    public static int getIpSupportType() {

        MethodTracer.begin(36885);

        boolean hasAddIpv4 = false;
        boolean hasAddIpv6 = false;

        // A SocketException is printed and swallowed, so the flags found before it still decide
        // the result.
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = PrivacyMethodProcessor.getInetAddresses(networkInterface);
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    // Because these addresses are skipped, a device that has only ::1 or fe80::
                    // addresses counts as having no IPv6.
                    if (inetAddress.isLoopbackAddress()
                            || inetAddress.isAnyLocalAddress()
                            || inetAddress.isLinkLocalAddress()) {
                        continue;
                    }

                    // The continue keeps an IPv6 address from reaching the IPv4 check.
                    if (inetAddress instanceof Inet6Address) {
                        if (IPUtils.Companion.isIpv6(inetAddress.getHostAddress())) {
                            hasAddIpv6 = true;
                        }
                        continue;
                    }

                    if (inetAddress instanceof Inet4Address) {
                        if (IPUtils.Companion.isIpv4(inetAddress.getHostAddress())) {
                            hasAddIpv4 = true;
                        }
                    }
                }
            }
        } catch (SocketException socketException) {
            socketException.printStackTrace();
        }

        // The cases below are checked in turn, and the final return 0 covers no flag set.
        if (hasAddIpv4 && !hasAddIpv6) {
            MethodTracer.end(36885);
            return 1;
        }

        if (hasAddIpv4 && hasAddIpv6) {
            MethodTracer.end(36885);
            return 2;
        }

        if (!hasAddIpv4 && hasAddIpv6) {
            MethodTracer.end(36885);
            return 3;
        }
        MethodTracer.end(36885);
        return 0;
    }
}
