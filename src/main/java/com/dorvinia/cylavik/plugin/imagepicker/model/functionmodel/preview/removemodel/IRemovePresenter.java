/*
 * Callbacks that a removal preview screen receives to update its title, its done, delete, loading
 * and local flags, original-cache state, progress text, list refresh and bar visibility.
 */
package com.dorvinia.cylavik.plugin.imagepicker.model.functionmodel.preview.removemodel;

public interface IRemovePresenter {
    void setTitleData(String data);

    void isDone(boolean isDone);

    void isDelete(boolean isDelete);

    void isLoading(boolean isShow);

    void isLocal(boolean isLocal);

    void hasOriginalCache(boolean isCache);

    void progress(String progress);

    void notifyAdapterDataSetChanged();

    void isShowTitleBar(boolean isShow);

    void isShowSelectBar(boolean isShow);
}
