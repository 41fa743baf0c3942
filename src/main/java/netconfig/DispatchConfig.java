package netconfig;

import java.util.List;

/**
 * The dispatch center part of the itnet config: whether it is used, the resources to ask it for,
 * and the domains it answers on.
 */
public class DispatchConfig {
    private boolean enable;
    private List<String> resources;
    private List<String> domains;

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<String> getResources() {
        return resources;
    }

    public void setResources(List<String> resources) {
        this.resources = resources;
    }

    public List<String> getDomains() {
        return domains;
    }

    /** The dispatch center's address, the domains it answers on. */
    public void setAddress(List<String> address) {
        this.domains = address;
    }
}
