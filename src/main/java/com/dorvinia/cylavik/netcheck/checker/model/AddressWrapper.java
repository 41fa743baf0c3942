/*
 * Gson target for a wrapped address reply; getPayload returns null and Payload has no members.
 */
package com.dorvinia.cylavik.netcheck.checker.model;

public class AddressWrapper {

    public abstract class Payload {
    }

    public Payload getPayload() {
        return null;
    }
}
