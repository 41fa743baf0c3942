// Stand-in for the face verification SDK's AndroidDocConfig: the document (OCR/NFC) settings, a plain holder.
package com.dtf.face.config;

public class AndroidDocConfig {
    public Coll coll;

    public Coll getColl() {
        return coll;
    }
}
