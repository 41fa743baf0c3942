// Stand-in for the face verification SDK's SDKAction: one action the server asks for, a plain holder.
package com.dtf.face.config;

public class SDKAction {
    public String actionName;
}
