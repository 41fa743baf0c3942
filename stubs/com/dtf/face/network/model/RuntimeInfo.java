// Stand-in for the face verification SDK's RuntimeInfo: runtime fields of the verify request, plain fields.
package com.dtf.face.network.model;

public class RuntimeInfo {
    public String algVerison;
    public String hash;
}
