// Stand-in for the emoji store SDK's LoadFailedLayout: the load failure view with its retry button.
package com.melink.bqmmsdk.ui.state;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

public class LoadFailedLayout extends LinearLayout {
    public final Button retryButton;

    public LoadFailedLayout(Context context) {
        super(context);
        retryButton = new Button(context);
        retryButton.setText("Retry");
        addView(retryButton);
    }
}
