// Stand-in for the face verification SDK's Coll: the collection settings of a verification, plain fields with their defaults (no video, no log upload).
package com.dtf.face.config;

public class Coll {
    public int time;
    public int retry;
    public int logUpload;
    public String multiLangVer;
    public String opType;
    public int captureFrameLimit;
    public boolean doVideoCapture;

    public int getCaptureFrameLimit() {
        return captureFrameLimit;
    }

    public boolean isDoVideoCapture() {
        return doVideoCapture;
    }
}
