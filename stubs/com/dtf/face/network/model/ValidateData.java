// Stand-in for the face verification SDK's ValidateData: the verify payload (images and metadata).
package com.dtf.face.network.model;

public class ValidateData {
    public Blob blob;
    public Meta meta;
}
