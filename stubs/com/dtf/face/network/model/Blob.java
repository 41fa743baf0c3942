// Stand-in for the face verification SDK's Blob: the image elements of the verify request, plain fields.
package com.dtf.face.network.model;

public class Blob {
    public String blobVersion;
    public BlobElem[] blobElem;
}
