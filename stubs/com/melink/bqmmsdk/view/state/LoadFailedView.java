// Stand-in for the emoji store SDK's LoadFailedView: the load failure view with its retry button.
package com.melink.bqmmsdk.view.state;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

public class LoadFailedView extends LinearLayout {
    public final Button retryButton;

    public LoadFailedView(Context context) {
        super(context);
        retryButton = new Button(context);
        retryButton.setText("Retry");
        addView(retryButton);
    }
}
