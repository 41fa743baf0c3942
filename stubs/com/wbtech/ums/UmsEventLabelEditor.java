// Stand-in for the UMS analytics agent's UmsEventLabelEditor: the label hook the callers implement.
package com.wbtech.ums;

public interface UmsEventLabelEditor {
    String getEventLabel(String label);
}
