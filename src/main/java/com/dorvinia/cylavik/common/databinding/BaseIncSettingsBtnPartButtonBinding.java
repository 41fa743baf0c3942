/*
 * Binding whose root is a plain View that getRoot returns as is; it stays null until the public
 * field is assigned.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BaseIncSettingsBtnPartButtonBinding implements ViewBinding {
    public View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }

}
