/*
 * Serializable holder for a screenshot's dimensions, aspect, file paths, size, format and flags.
 * No serialVersionUID is declared, so the computed one changes whenever the fields change.
 */
package com.zentezo.hy.common.bean;

import java.io.Serializable;

public class ScreenShotBitmapInfo implements Serializable {
  /**
   * 图片宽
   */
  public int     width;
  /**
   * 图片高
   */
  public int     height;
  /**
   * 图片宽高比
   */
  public float   aspect;
  /**
   * 截图文件路径
   */
  public String originPath;
  /**
   * 缩略图文件路径
   */
  public String  thumbPath;
  /**
   * 图片大小
   */
  public long    size;
  /**
   * 图片格式
   */
  public String  format;
  /**
   * 是否为原始通知
   */
  public boolean isOrigin;
  /**
   * 是否是已删除消息
   */
  public boolean isDelete;
}
