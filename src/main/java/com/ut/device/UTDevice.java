/*
 * Static helpers that pass device-identifier lookups to com.ta.utdid2.device.UTDevice, with each
 * forwarded call wrapped in MethodTracer enter and exit under its own id; the deprecated aid
 * methods do no lookup.
 */
package com.ut.device;

import android.content.Context;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

@MpaasClassInfo(ExportJarName="unknown", Level="lib", Product=":android-phone-thirdparty-utdid")
public class UTDevice
{
  public static String getUtdid(Context context)
  {
    MethodTracer.enter(45959);
    // The fully qualified name is required because the target class has the same simple name as
    // this one.
    String utdid = com.ta.utdid2.device.UTDevice.getUtdid(context);
    MethodTracer.exit(45959);
    return utdid;
  }
  
  @Deprecated
  public static String getUtdidForUpdate(Context context)
  {
    MethodTracer.enter(45960);
    String utdidForUpdate = com.ta.utdid2.device.UTDevice.getUtdidForUpdate(context);
    MethodTracer.exit(45960);
    return utdidForUpdate;
  }
  
  // Always returns an empty string.
  @Deprecated
  public static String getAid(String appKey, String token, Context context)
  {
    return "";
  }
  
  // Does nothing; the callback is never invoked.
  @Deprecated
  public static void getAidAsync(String appKey, String token, Context context, AidCallback callback) {}
}
