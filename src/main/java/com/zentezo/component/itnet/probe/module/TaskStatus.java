package com.zentezo.component.itnet.probe.module;

/**
 * How a probe task ended; set on a result through its setStatus. The tree names no value of it.
 */
public enum TaskStatus {
}
