/*
 * Mirrors the nested layout of the env file: top-level appKey and shortLinkURLs, then link, dns,
 * httpDns and dispatchCenter objects. Gson fills the private fields by reflection, so the classes
 * have getters only. A reader must null-check each level, as in getLink().getHosts().getPrimary().
 */
package netconfig;

import java.util.List;

/**
 * The itnet config of the env file, read with Gson; a part the file lacks is null.
 */
public class LocalConfigBean {
    /**
     * Under Gson's default naming each field name is its JSON key, so renaming a field changes
     * what it reads.
     */
    private String appKey;
    private List<String> shortLinkURLs;
    private Link link;
    private Dns dns;
    private HttpDns httpDns;
    private DispatchCenter dispatchCenter;

    public String getAppKey() {
        return appKey;
    }

    public List<String> getShortLinkURLs() {
        return shortLinkURLs;
    }

    public Link getLink() {
        return link;
    }

    public Dns getDns() {
        return dns;
    }

    public HttpDns getHttpDns() {
        return httpDns;
    }

    public DispatchCenter getDispatchCenter() {
        return dispatchCenter;
    }

    /**
     * Its URLs and hosts have the shape of LongLinkConfig's three constructor arguments; app only
     * carries the device id.
     */
    public static class Link {
        private App app;
        private List<String> httpAppDnsURLs;
        private Hosts hosts;

        public App getApp() {
            return app;
        }

        public List<String> getHttpAppDnsURLs() {
            return httpAppDnsURLs;
        }

        public Hosts getHosts() {
            return hosts;
        }
    }

    public static class App {
        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }
    }

    public static class Hosts {
        private List<String> primary;
        private List<String> backup;

        public List<String> getPrimary() {
            return primary;
        }

        public List<String> getBackup() {
            return backup;
        }
    }

    public static class Dns {
        private List<String> servers;

        public List<String> getServers() {
            return servers;
        }
    }

    public static class HttpDns {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class DispatchCenter {
        private List<String> resources;
        /**
         * Has the shape that DispatchConfig.setAddress takes, which stores it as the domains.
         */
        private List<String> address;

        public List<String> getResources() {
            return resources;
        }

        public List<String> getAddress() {
            return address;
        }
    }
}
