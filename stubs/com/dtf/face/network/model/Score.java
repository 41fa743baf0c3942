// Stand-in for the face verification SDK's Score: the face quality of the verify request.
package com.dtf.face.network.model;

public class Score {
    public float quality;
}
