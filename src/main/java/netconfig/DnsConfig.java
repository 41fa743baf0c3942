package netconfig;

import com.zentezo.itnet.configure.model.DnsTest;

import java.util.List;

/**
 * The DNS part of the itnet config: the DNS servers, how often to resolve again, which ways of
 * resolving to use, and the test of the resolved addresses.
 */
public class DnsConfig {
    private List<String> servers;
    private int maxInterval;
    private int minInterval;
    private boolean enable;
    private List<String> model;
    private DnsTest test;

    public DnsConfig(List<String> servers) {
        this.servers = servers;
    }

    public List<String> getServers() {
        return servers;
    }

    public int getMaxInterval() {
        return maxInterval;
    }

    public void setMaxInterval(int maxInterval) {
        this.maxInterval = maxInterval;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public void setMinInterval(int minInterval) {
        this.minInterval = minInterval;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<String> getModel() {
        return model;
    }

    public void setModel(List<String> model) {
        this.model = model;
    }

    public DnsTest getTest() {
        return test;
    }

    public void setTest(DnsTest test) {
        this.test = test;
    }
}
