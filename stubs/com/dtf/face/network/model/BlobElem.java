// Stand-in for the face verification SDK's BlobElem: one image element of the verify request, plain fields.
package com.dtf.face.network.model;

public class BlobElem {
    public int idx;
    public String type;
    public String subType;
    public String version;
    public String content;
    public String[] optionalContent;
    public FaceInfo[] faceInfos;
}
