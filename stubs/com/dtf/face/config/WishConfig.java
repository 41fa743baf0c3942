// Stand-in for the face verification SDK's WishConfig: the wish (read-aloud) settings the session keeps (no member is read).
package com.dtf.face.config;

public class WishConfig {
}
