package netconfig;

/**
 * The http DNS part of the itnet config: the url to ask.
 */
public class HttpDnsConfig {
    private String url;

    public HttpDnsConfig(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
