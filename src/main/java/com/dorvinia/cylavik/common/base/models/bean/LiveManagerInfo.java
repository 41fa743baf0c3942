package com.dorvinia.cylavik.common.base.models.bean;

/**
 * A manager of a live room, as the manager list shows it: name and portrait.
 */
public class LiveManagerInfo {

    public String name;

    public String portrait;

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }
}
