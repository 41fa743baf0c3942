/*
 * Holds a plain View assigned from outside and returns it unchanged as the binding root, with no
 * tracing.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UserViewCardTitleUserInfoBinding implements ViewBinding {

    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
