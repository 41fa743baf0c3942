// Stand-in for the dtf face SDK's IOcrResultCallback: the OCR callback type the callers hold (no
// members are called on it).
package com.dtf.face.verify;

public interface IOcrResultCallback {
}
