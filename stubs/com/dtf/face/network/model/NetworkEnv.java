// Stand-in for the face verification SDK's NetworkEnv: the network environment the session keeps (no member is read).
package com.dtf.face.network.model;

public class NetworkEnv {
}
