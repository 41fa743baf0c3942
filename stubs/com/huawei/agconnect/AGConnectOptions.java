// Stand-in for the AGConnect SDK's AGConnectOptions: the options type the callers pass around (no
// members are called on it).
package com.huawei.agconnect;

public interface AGConnectOptions {
}
