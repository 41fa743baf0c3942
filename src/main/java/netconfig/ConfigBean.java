/*
 * Holds every itnet setting in one mutable bean with plain getters and setters. The list and
 * config parts start null and are replaced whole by their setters, which keep the reference they
 * are given. The dispatch and idl parts are created with the bean, are never null, and can only be
 * changed in place through their getters.
 */
package netconfig;

import com.zentezo.itnet.configure.model.Region;

import java.util.List;

/**
 * The whole itnet config as ConfigCenter puts it together: first from the env file, then from the
 * cloud config, then from the init options.
 */
public class ConfigBean {
    /**
     * Null until setShortLinkURLs runs; the getter hands out the stored list itself, so edits to
     * that list reach the bean.
     */
    private List<String> shortLinkURLs;
    private LongLinkConfig longLinkConfig;
    private DnsConfig dnsConfig;
    private HttpDnsConfig httpDnsConfig;
    private Ipv6Config ipv6Config;
    /**
     * Final and without a setter: callers change it with calls such as
     * getDispatchConfig().setEnable(...), and every call returns this same object.
     */
    private final DispatchConfig dispatchConfig = new DispatchConfig();
    /**
     * Built the same way, so getIdlConfig() always gives a non-null object whose values stay false
     * and 0 until they are set.
     */
    private final IdlConfig idlConfig = new IdlConfig();
    /**
     * This and the other string fields and region start null and stay so until their setters run.
     */
    private String deviceId;
    private String appKey;
    private String role;
    private String appVersion;
    private String channel;
    private String language;
    private String mode;
    private Region region;

    public List<String> getShortLinkURLs() {
        return shortLinkURLs;
    }

    public void setShortLinkURLs(List<String> shortLinkURLs) {
        this.shortLinkURLs = shortLinkURLs;
    }

    public LongLinkConfig getLongLinkConfig() {
        return longLinkConfig;
    }

    public void setLongLinkConfig(LongLinkConfig longLinkConfig) {
        this.longLinkConfig = longLinkConfig;
    }

    public DnsConfig getDnsConfig() {
        return dnsConfig;
    }

    public void setDnsConfig(DnsConfig dnsConfig) {
        this.dnsConfig = dnsConfig;
    }

    public HttpDnsConfig getHttpDnsConfig() {
        return httpDnsConfig;
    }

    public void setHttpDnsConfig(HttpDnsConfig httpDnsConfig) {
        this.httpDnsConfig = httpDnsConfig;
    }

    public Ipv6Config getIpv6Config() {
        return ipv6Config;
    }

    public void setIpv6Config(Ipv6Config ipv6Config) {
        this.ipv6Config = ipv6Config;
    }

    public DispatchConfig getDispatchConfig() {
        return dispatchConfig;
    }

    public IdlConfig getIdlConfig() {
        return idlConfig;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * This also changes what getAppId returns, since both read this one field.
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /** The app id is the app key. */
    public String getAppId() {
        return appKey;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }
}
