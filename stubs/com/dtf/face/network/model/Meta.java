// Stand-in for the face verification SDK's Meta: the metadata of the verify request, plain fields.
package com.dtf.face.network.model;

import java.util.Map;

public class Meta {
    public String type;
    public int serialize;
    public Score score;
    public Map collectInfo;
}
