// Stand-in for the HMS task framework's OnSuccessListener: the success callback the callers hold.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
