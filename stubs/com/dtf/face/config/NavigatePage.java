// Stand-in for the face verification SDK's NavigatePage: the guide page settings, a plain holder.
package com.dtf.face.config;

public class NavigatePage {
    public boolean needRareCharUi;

    public boolean isNeedRareCharUi() {
        return needRareCharUi;
    }
}
