// Stand-in for the face verification SDK's iOSLoadingView: a plain view (the spinner is not drawn).
package com.dtf.face.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class iOSLoadingView extends View {
    public iOSLoadingView(Context context) {
        super(context);
    }

    public iOSLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
