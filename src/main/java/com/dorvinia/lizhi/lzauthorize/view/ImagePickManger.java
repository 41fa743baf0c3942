/*
 * Holds one shared instance with a public Picker field, null until assigned, through which callers
 * ask for an image and get its path back via PickerListener.
 */
package com.dorvinia.lizhi.lzauthorize.view;

/**
 * 图片选择器管理类
 */
public class ImagePickManger {

  public Picker picker;

  public static ImagePickManger getInstance() {
    return instance;
  }

  public static ImagePickManger instance = new ImagePickManger();

  public Picker getPicker() {
    return picker;
  }

  public interface Picker {

    /**
     * 获取图片
     *
     * @param listener listener
     */
    void selectImage(PickerListener listener);
  }

  public interface PickerListener {

    /**
     * 选择完成结果
     */
    void onImageSelected(String path);
  }
}
