/*
 * A LinearLayout whose constructors all chain into the three-argument one, which sets horizontal
 * orientation after super, so children form one row even if XML asked for vertical.
 */
package com.zentezo.hy.common.common.user.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UserLevelLayout extends LinearLayout {
    public UserLevelLayout(Context context) {
        this(context, null);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLevelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

}
