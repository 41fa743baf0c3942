/*
 * lookup keeps every address the system resolver returns, in two passes: IPv4 ones first, then the
 * rest, each group in its original order. A resolver failure propagates as UnknownHostException.
 */
package dns;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * The system resolver with IPv4 addresses put before the others; name tells the clients using it
 * apart.
 */
public class Ipv4Dns implements Dns {
    /**
     * Not used when resolving; two instances with different names resolve identically.
     */
    public final String name;

    public Ipv4Dns(String name) {
        this.name = name;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> addresses = Dns.SYSTEM.lookup(hostname);
        List<InetAddress> sorted = new ArrayList<>(addresses.size());
        for (InetAddress address : addresses) {
            if (address instanceof Inet4Address) {
                sorted.add(address);
            }
        }
        for (InetAddress address : addresses) {
            if (!(address instanceof Inet4Address)) {
                sorted.add(address);
            }
        }
        return sorted;
    }
}
