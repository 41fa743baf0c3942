// Stand-in for the HMS task framework's OnFailureListener: the failure callback the callers hold.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
