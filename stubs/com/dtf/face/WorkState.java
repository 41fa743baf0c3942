// Stand-in for the face verification SDK's WorkState: the workflow states the callers compare against.
package com.dtf.face;

public enum WorkState {
    PAUSE,
    RET,
    FACE_COMPLETED,
    PHOTINUS
}
