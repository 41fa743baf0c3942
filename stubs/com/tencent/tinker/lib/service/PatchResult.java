// Stand-in for the hot-patch SDK's PatchResult: outcome of one patch run.
package com.tencent.tinker.lib.service;

import java.io.Serializable;

public class PatchResult implements Serializable {
    public boolean isSuccess;
    public String rawPatchFilePath;
    public long costTime;
    public Throwable e;
}
