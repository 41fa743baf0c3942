// Stand-in for the face verification SDK's FaceInfo: one face of the verify request, plain fields.
package com.dtf.face.network.model;

import android.graphics.Rect;

public class FaceInfo {
    public String confidence;
    public String feaVersion;
    public Rect rect;
}
