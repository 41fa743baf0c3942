package com.zentezo.component.itnet.probe.module;

import org.json.JSONObject;

/**
 * A probe result that reports itself as a JSON object.
 */
public interface JsonSerializable {
    JSONObject toJson();
}
