/*
 * Loading screen for a face verification flow. It inflates one layout, looks up and caches its
 * loading spinner and authorization container on demand, and shows or hides them. It also wires
 * the title bar's back and close buttons to a caller-supplied callback and fills a message box
 * overlay from strings. Every lookup goes through findView, which returns null until onCreateView
 * has produced rootView, so the show and hide methods do nothing before then. Custom title icons
 * from UiConfigHelper replace the layout defaults in both onUILoadSuccess and setCloseCallBack, so
 * either call order ends with the custom icons shown.
 */
package face.presenter;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTLoadingFragment;
import com.dtf.face.baseverify.R;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.overlay.CommAlertOverlay;
import com.dtf.face.ui.widget.iOSLoadingView;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.download.UiConfigHelper;
import util.DeviceUtil2;
import face.verify.FaceVerifySession;

public class LoadingFragment extends Fragment implements IDTLoadingFragment {
    public FrameLayout authContainer;
    public iOSLoadingView loadingView;
    public View rootView;
    public ImageView titleBackView;
    public ImageView titleCloseView;

    /**
     * Searches only inside rootView, and returns null when the view was never inflated or
     * inflation failed.
     */
    public View findView(int i) {
        MethodTracer.i(137467);
        View view = this.rootView;
        if (view != null) {
            View findViewById = view.findViewById(i);
            MethodTracer.o(137467);
            return findViewById;
        }
        MethodTracer.o(137467);
        return null;
    }

    public int getLayoutId() {
        return R.layout.dtf_fragment_face_loading;
    }

    public View getLoadingView() {
        MethodTracer.i(137466);
        // A null field means either not looked up yet or not found, so the lookup is retried on
        // each call until it succeeds.
        if (this.loadingView == null) {
            this.loadingView = (iOSLoadingView) findView(R.id.iOSLoadingView);
        }
        iOSLoadingView loading = this.loadingView;
        MethodTracer.o(137466);
        return loading;
    }

    @Override
    public FrameLayout getAuthorizationViewContainer() {
        MethodTracer.i(137468);
        if (this.authContainer == null) {
            this.authContainer = (FrameLayout) findView(R.id.fl_webview_container);
        }
        FrameLayout frameLayout = this.authContainer;
        MethodTracer.o(137468);
        return frameLayout;
    }

    @Override
    public void hideAuthorizationView() {
        MethodTracer.i(137474);
        FrameLayout authorizationViewContainer = getAuthorizationViewContainer();
        if (authorizationViewContainer != null) {
            // 4 is View.INVISIBLE: the container is hidden but keeps its place in the layout.
            authorizationViewContainer.setVisibility(4);
        }
        MethodTracer.o(137474);
    }

    @Override
    public void hideLoadingView() {
        MethodTracer.i(137470);
        View view = getLoadingView();
        if (view != null) {
            view.setVisibility(4);
        }
        MethodTracer.o(137470);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        MethodTracer.i(137465);
        // The first creation inflates without attaching to the container, because the system
        // attaches the returned view itself.
        if (this.rootView == null) {
            try {
                this.rootView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
            } catch (Throwable th) {
                // Inflation failures are recorded rather than thrown. rootView stays null, so this
                // returns null and every findView call yields null.
                RecordService.getInstance().recordException(th);
            }
        } else {
            // On re-creation the cached view is reused. A view that still has a parent cannot be
            // added to a new one, so it is detached from its old parent first.
            ViewParent parent = this.rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.rootView);
            }
        }
        View view = this.rootView;
        MethodTracer.o(137465);
        return view;
    }

    @Override
    public void onUILoadSuccess() {
        MethodTracer.i(137475);
        // Looks up the title buttons again on each call and swaps in the configured icons; the
        // layout's own icons stay when the helper returns null.
        this.titleBackView = (ImageView) findView(R.id.title_back);
        if (this.titleBackView != null) {
            Bitmap backIcon = UiConfigHelper.getTitleBackIcon();
            if (backIcon != null) {
                this.titleBackView.setImageBitmap(backIcon);
            }
        }
        this.titleCloseView = (ImageView) findView(R.id.title_close);
        if (this.titleCloseView != null) {
            Bitmap closeIcon = UiConfigHelper.getTitleCloseIcon();
            if (closeIcon != null) {
                this.titleCloseView.setImageBitmap(closeIcon);
            }
        }
        MethodTracer.o(137475);
    }

    @Override
    public void setCloseCallBack(final IDTFragment.ICloseCallBack iCloseCallBack) {
        MethodTracer.i(137476);
        // Title bar padding is the status bar height minus 6 dp. For a 24 dp status bar, the bar
        // gets 18 dp of top padding and the web view container gets a 64 dp (24 + 40) top margin.
        // Nothing is adjusted when the status bar is 6 dp or less.
        int statusBarHeight = DeviceUtil2.getStatusBarHeightDp(FaceVerifySession.getInstance().getContext());
        View titleBar = findView(R.id.loading_title_bar);
        int topPadding = statusBarHeight - 6;
        if (topPadding > 0 && titleBar != null) {
            titleBar.setPadding(0, DeviceUtil2.dpToPx(FaceVerifySession.getInstance().getContext(), topPadding), 0, 0);
            View container = findView(R.id.fl_webview_container);
            if (container != null) {
                // Assumes the container sits in a FrameLayout, since its layout params are cast to
                // FrameLayout.LayoutParams.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
                layoutParams.topMargin = DeviceUtil2.dpToPx(FaceVerifySession.getInstance().getContext(), statusBarHeight + 40);
                container.setLayoutParams(layoutParams);
            }
        }
        this.titleBackView = (ImageView) findView(R.id.title_back);
        ImageView imageView = this.titleBackView;
        if (imageView != null) {
            // The back button maps to the callback's onBack, and the close button below maps to
            // onClose.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodTracer.i(137477);
                    CobraClickReport.startTrace(view);
                    iCloseCallBack.onBack();
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(137477);
                }
            });
            Bitmap backIcon = UiConfigHelper.getTitleBackIcon();
            if (backIcon != null) {
                this.titleBackView.setImageBitmap(backIcon);
            }
        }
        this.titleCloseView = (ImageView) findView(R.id.title_close);
        ImageView closeView = this.titleCloseView;
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodTracer.i(137464);
                    CobraClickReport.startTrace(view);
                    iCloseCallBack.onClose();
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(137464);
                }
            });
            Bitmap closeIcon = UiConfigHelper.getTitleCloseIcon();
            if (closeIcon != null) {
                this.titleCloseView.setImageBitmap(closeIcon);
            }
        }
        MethodTracer.o(137476);
    }

    @Override
    public void showAuthorizationView() {
        MethodTracer.i(137473);
        FrameLayout authorizationViewContainer = getAuthorizationViewContainer();
        if (authorizationViewContainer != null) {
            authorizationViewContainer.setVisibility(0);
        }
        MethodTracer.o(137473);
    }

    @Override
    public void showLoadingView() {
        MethodTracer.i(137471);
        View view = getLoadingView();
        if (view != null) {
            view.setVisibility(0);
        }
        MethodTracer.o(137471);
    }

    @Override
    public void showMessageBox(String title, String message, String confirmText, String cancelText, String styleKey, final IDTLoadingFragment.IMessageBoxCB iMessageBoxCB) {
        MethodTracer.i(137472);
        // The loading view is made visible first; the overlay itself becomes visible only after
        // all its texts and its style are set.
        showLoadingView();
        CommAlertOverlay commAlertOverlay = (CommAlertOverlay) findView(R.id.message_box_overlay);
        if (commAlertOverlay != null) {
            if (!TextUtils.isEmpty(title)) {
                commAlertOverlay.setTitleText(title);
            } else {
                // 8 is View.GONE, so with no title the title text takes no space.
                findView(R.id.comm_alert_title_text).setVisibility(8);
            }
            if (!TextUtils.isEmpty(message)) {
                commAlertOverlay.setMessageText(message);
                // For a message without a title, the message gets 40 dp above and 20 dp below, and
                // both button colors are set to black before applyDialogStyle runs.
                if (TextUtils.isEmpty(title)) {
                    TextView textView = (TextView) findView(R.id.comm_alert_message_text);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.setMargins(0, DeviceUtil2.dpToPx(FaceVerifySession.getInstance().getContext(), 40.0f), 0, DeviceUtil2.dpToPx(FaceVerifySession.getInstance().getContext(), 20.0f));
                    textView.setLayoutParams(layoutParams);
                    commAlertOverlay.setConfirmColor(Color.parseColor("#000000"));
                    commAlertOverlay.setCancelColor(Color.parseColor("#000000"));
                }
            }
            if (!TextUtils.isEmpty(cancelText)) {
                // A non-empty cancel text selects button type true and sets that label; otherwise
                // button type false is used.
                commAlertOverlay.setButtonType(true);
                commAlertOverlay.setCancelText(cancelText);
            } else {
                commAlertOverlay.setButtonType(false);
            }
            // An empty confirm text leaves whatever confirm text the overlay already holds.
            if (!TextUtils.isEmpty(confirmText)) {
                commAlertOverlay.setConfirmText(confirmText);
            }
            // The style is resolved from styleKey and applied after all texts and colors, just
            // before the overlay becomes visible.
            UiConfigHelper.applyDialogStyle(commAlertOverlay, UiConfigHelper.getGuideStyle(styleKey));
            commAlertOverlay.setVisibility(0);
            commAlertOverlay.setCommAlertOverlayListener(new CommAlertOverlay.CommAlertOverlayListener() {
                @Override
                public void onCancel() {
                    MethodTracer.i(137462);
                    IDTLoadingFragment.IMessageBoxCB cb = iMessageBoxCB;
                    // Either callback method is skipped when no callback was passed in.
                    if (cb != null) {
                        cb.onCancel();
                    }
                    MethodTracer.o(137462);
                }

                @Override
                public void onConfirm() {
                    MethodTracer.i(137463);
                    IDTLoadingFragment.IMessageBoxCB cb = iMessageBoxCB;
                    if (cb != null) {
                        cb.onOK();
                    }
                    MethodTracer.o(137463);
                }
            });
        }
        MethodTracer.o(137472);
    }
}
