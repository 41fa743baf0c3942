/*
 * Shows a small dialog pinned to the top of the screen with exit, report and minimize rows,
 * forwarding each tap to an OnItemClickListener. The row fields are bound in onCreate after the
 * layout is set, and click listeners are attached only after that binding.
 */
package com.dorvinia.cylavik.livebusiness.live.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvinia.cylavik.livebusiness.R;

public class LiveExitDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private boolean initialized = false;
    private OnItemClickListener listener;
    private String title;
    private String content;
    private String reportText;
    private String miniText;

    /**
     * Filled by ButterKnife.bind in onCreate; null before then and after unbinding.
     */
    @BindView(R.id.llExit)
    LinearLayout llExit;
    @BindView(R.id.llReport)
    LinearLayout llReport;
    @BindView(R.id.llMini)
    LinearLayout llMini;

    public LiveExitDialog(Context context, String title, String content, String reportText, String miniText, OnItemClickListener listener) {
        super(context, R.style.NormalDialogTheme);
        this.context = context;
        this.title = title;
        this.content = content;
        this.reportText = reportText;
        this.miniText = miniText;
        this.listener = listener;
    }

    private void setListeners() {
        llExit.setOnClickListener(this);
        llReport.setOnClickListener(this);
        llMini.setOnClickListener(this);
    }


    /**
     * Each row is matched by id and forwarded only when a listener is set; taps on other views are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llReport) {
            if (listener != null) {
                listener.onReportClick(v);
            }
        }
        if (v.getId() == R.id.llExit) {
            if (listener != null) {
                listener.onExitClick(v);
            }
        }
        if (v.getId() == R.id.llMini) {
            if (listener != null) {
                listener.onMinimizeClick(v);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_exit);
        // Must follow setContentView so the rows already exist in the decor view when they are
        // looked up.
        ButterKnife.bind(this);
        setCancelable(true);
        final Window win = getWindow();
        // Top gravity with wrap-content size makes the window hug its content at the top instead
        // of filling the screen.
        win.setGravity(Gravity.TOP);
        final WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        // Listeners go on last because the row fields stay null until binding has run.
        setListeners();
    }

    public interface OnItemClickListener {
        public void onReportClick(View v);

        public void onExitClick(View v);

        public void onMinimizeClick(View v);
    }
}
