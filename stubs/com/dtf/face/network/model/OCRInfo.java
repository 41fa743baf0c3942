// Stand-in for the face verification SDK's OCRInfo: the OCR result the workflow keeps (no member is read).
package com.dtf.face.network.model;

public class OCRInfo {
}
