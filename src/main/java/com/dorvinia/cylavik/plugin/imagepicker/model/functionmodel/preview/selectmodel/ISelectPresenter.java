/*
 * Callbacks that push selection state to a preview view: title text, selected flag, selection
 * count change, original-image toggle and size, and bar visibility.
 */
package com.dorvinia.cylavik.plugin.imagepicker.model.functionmodel.preview.selectmodel;

public interface ISelectPresenter {
    void setTitleData(String data);

    void setHasSelectState(boolean isSelect);

    void onSelectNumChange(boolean hasChange, String count);

    void setOriginSelectState(boolean isOriginal);

    void setOriginSize(String size);

    void isShowTitleBar(boolean isShow);

    void isShowSelectBar(boolean isShow);
}
