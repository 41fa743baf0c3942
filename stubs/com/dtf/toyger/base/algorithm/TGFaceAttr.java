// Stand-in for the face verification SDK's TGFaceAttr: the attributes of a detected face, plain fields.
package com.dtf.toyger.base.algorithm;

import android.graphics.RectF;

public class TGFaceAttr {
    public float quality;
    public float confidence;
    public RectF faceRegion;
}
