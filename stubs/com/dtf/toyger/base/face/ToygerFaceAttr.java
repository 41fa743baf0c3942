// Stand-in for the face verification SDK's ToygerFaceAttr: a face attribute set with whether a face was found.
package com.dtf.toyger.base.face;

import com.dtf.toyger.base.algorithm.TGFaceAttr;

public class ToygerFaceAttr extends TGFaceAttr {
    public boolean hasFace;
}
