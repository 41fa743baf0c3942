/*
 * Gson-mapped download status: a state code, a progress value and the app package name.
 */
package com.zentezo.hy.common.bean;

import com.google.gson.annotations.SerializedName;

public class GameAdAppPkgDwonloadStatus {

  @SerializedName("state")
  public int  state;

  @SerializedName("downloadProgress")
  public float downloadProgress;

  /**
   * 应用包名
   */
  @SerializedName("packageName")
  public String packageName;

}
