package netconfig;

/**
 * The IPv6 part of the itnet config: whether IPv6 addresses are used.
 */
public class Ipv6Config {
    private boolean enable;

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
