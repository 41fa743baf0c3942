package webui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import host.Sudcase;

/**
 * The UI a host shows bridge calls on: the toast, and the loading bar, title and tap mask that are
 * created once in container and then only shown and hidden.
 */
public class UiDelegate extends Sudcase {
    public final Context context;
    public final FrameLayout container;
    public Toast toast;
    public ProgressBar progressBar;
    public TextView titleView;
    public Button maskButton;

    public UiDelegate(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    /**
     * Hides the loading views that exist and the container holding them.
     */
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        if (maskButton != null) {
            maskButton.setVisibility(View.GONE);
        }
        container.setVisibility(View.GONE);
    }
}
