// Stand-in for the ByteDance AppLog SDK's IExposureConfig: the exposure settings type the callers hold.
package com.bytedance.applog.exposure;

public interface IExposureConfig {
}
