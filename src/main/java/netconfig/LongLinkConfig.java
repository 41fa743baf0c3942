package netconfig;

import java.util.List;

/**
 * The long link part of the itnet config: the http router urls that give its access points, and
 * its primary and backup hosts.
 */
public class LongLinkConfig {
    private List<String> httpAppDnsURLs;
    private List<String> primaryHosts;
    private List<String> backupHosts;

    public LongLinkConfig(List<String> httpAppDnsURLs, List<String> primaryHosts, List<String> backupHosts) {
        this.httpAppDnsURLs = httpAppDnsURLs;
        this.primaryHosts = primaryHosts;
        this.backupHosts = backupHosts;
    }

    public List<String> getHttpAppDnsURLs() {
        return httpAppDnsURLs;
    }

    public void setHttpAppDnsURLs(List<String> httpAppDnsURLs) {
        this.httpAppDnsURLs = httpAppDnsURLs;
    }

    public List<String> getPrimaryHosts() {
        return primaryHosts;
    }

    public List<String> getBackupHosts() {
        return backupHosts;
    }

    @Override
    public String toString() {
        return "LongLinkConfig{httpAppDnsURLs=" + httpAppDnsURLs + ", primaryHosts=" + primaryHosts
                + ", backupHosts=" + backupHosts + '}';
    }
}
