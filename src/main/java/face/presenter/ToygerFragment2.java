/*
 * Android fragment that shows the face-scan screen and changes it in response to IDTFragment
 * callbacks from the verification flow. onCreateView inflates the layout only once and caches it
 * in rootView. Every view lookup goes through findView, so before inflation the lookups return
 * null and most callbacks do nothing. onCameraSizeChanged sizes the scan frame, the circle hole,
 * the progress ring and the message code view from the camera preview size. onTimeChanged and
 * onRetry drive the progress ring, onUILoadSuccess applies colours and icons from UiConfigHelper,
 * and onMessageBoxShow fills a reused alert overlay whose texts the session's IDTUIListener may
 * replace.
 */
package face.presenter;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTUICallBack;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.overlay.CommAlertOverlay;
import com.dtf.face.ui.widget.CircleHoleView;
import com.dtf.face.ui.widget.RoundProgressBar;
import com.dtf.face.verify.R;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.download.AppResources;
import app.download.MultiLangManager;
import app.download.UiConfigHelper;
import face.verify.FaceVerifySession;
import config.ToygerConfig;
import device.DeviceUtil2;

public class ToygerFragment2 extends Fragment implements IDTFragment {

    /**
     * Share of the space the scan frame takes: of the page width in portrait, or of the page
     * height less a margin in landscape. The float literal widens to a double, so the stored value
     * is the float-rounded 0.66.
     */
    public double scanRatio = 0.66f;
    /**
     * Inflated once by onCreateView and reused when the view is recreated. It stays null if
     * inflation threw.
     */
    public View rootView;
    /**
     * Read at click time by the close button's listener, so setting it after setupCloseButton has
     * run still takes effect. While it is null, a click only runs the click tracing.
     */
    public IDTFragment.ICloseCallBack closeCallBack;
    public IDTFragment.IDTCallBack dtCallBack;

    /**
     * Returns null while rootView is null, and also when the id is absent from the layout. Every
     * getter below passes that null on, so callers must check for it.
     */
    public View findView(int viewId){
        MethodTracer.i(138117);
        if (rootView != null) {
        View view = rootView.findViewById(viewId);
            MethodTracer.o(138117);
            return view;
        }
        MethodTracer.o(138117);
        return null;
    }
    /**
     * The getters cast the found view to the type each id is expected to have. A layout that uses
     * a different view type for one of these ids makes the matching getter throw
     * ClassCastException.
     */
    public CommAlertOverlay getMessageBoxOverlay(){
        MethodTracer.i(138143);
        CommAlertOverlay view = (CommAlertOverlay) findView(R.id.message_box_overlay);
        MethodTracer.o(138143);
        return view;
    }
    public View getCloseButton(){
        MethodTracer.i(138147);
        View view = findView(R.id.close_toyger_btn);
        MethodTracer.o(138147);
        return view;
    }
    public TextView getMessageCodeView(){
        MethodTracer.i(138146);
        TextView view = (TextView) findView(R.id.messageCode);
        MethodTracer.o(138146);
        return view;
    }

    public RoundProgressBar getScanProgress(){
        MethodTracer.i(138145);
        RoundProgressBar progress = (RoundProgressBar) findView(R.id.scan_progress);
        MethodTracer.o(138145);
        return progress;
    }

    /**
     * onCreateView inflates whatever layout this returns. That layout must contain the ids used
     * throughout this class, or the lookups come back null.
     */
    public int getLayoutId(){
return R.layout.dtf_activity_toyger;
    }
    public TextView getFaceTipsView(){
        MethodTracer.i(138144);
        TextView view = (TextView) findView(R.id.face_common_tips);
        MethodTracer.o(138144);
        return view;
    }

    @Override
    public void setCloseCallBack(IDTFragment.ICloseCallBack callBack){
        closeCallBack = callBack;
    }

    /**
     * Called from initUi after inflation. The close view's gravity and icon can be changed by the
     * session's UI listener, and a click listener is attached to the close view.
     */
    public void setupCloseButton() {
        MethodTracer.i(138118);
        // 左上角的关闭按钮
        View closeBtn = getCloseButton();
        // Any exception in the customisation is swallowed, including a failed cast of the layout
        // params or an exception thrown by the listener. This lets the click listener below still
        // be attached.
        try {
            IDTUIListener uiListener = FaceVerifySession.getInstance().getUiListener();
            if (uiListener != null){
                // The button is moved to the right only when a listener exists and reports that
                // the image should not sit on the left. With no listener, the layout's own
                // placement is kept.
                if (closeBtn != null && !uiListener.onIsPageScanCloseImageLeft() ) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) closeBtn.getLayoutParams();
                    layoutParams.gravity = Gravity.RIGHT;
                    closeBtn.setLayoutParams(layoutParams);
                }

                View closeIcon = findView(R.id.close_toyger_icon);
                int resId = uiListener.onPageScanCloseImage();
                // A resource id of zero or less keeps the icon defined in the layout. An ImageView
                // gets the resource as its image, and any other view type gets it as its
                // background.
                if (closeIcon != null && resId > 0 ) {
                    if (closeIcon instanceof ImageView){
                        ((ImageView)closeIcon).setImageResource(resId);
                    }else {
                        closeIcon.setBackgroundResource(resId);
                    }
                }
            }
        }catch (Exception e){}
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodTracer.i(138173);
                    CobraClickReport.startTrace(view);
                    if (closeCallBack != null) {
                        closeCallBack.onClose();
                    }
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(138173);
                }
            });
        }
        MethodTracer.o(138118);
    }

    /**
     * Runs once, just after the first inflation. A non-empty configured tip text replaces the
     * layout's tip with a fixed size. onFaceTipsUpdateFace then leaves that tip alone.
     */
    public void initUi() {
        MethodTracer.i(138116);
        if (!TextUtils.isEmpty(ToygerConfig.faceTipsText)){
            TextView faceTips = getFaceTipsView();
            if (faceTips != null) {
                // The unit is COMPLEX_UNIT_PX, so the value from getDimension2 is applied as a raw
                // pixel size with no further scaling.
                faceTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppResources.getDimension2(R.dimen.dtf_comm_normal_small2_font_size));
                faceTips.setText(ToygerConfig.faceTipsText);
            }
        }
        TextView loadingText = (TextView) findView(R.id.process_loading_text);
        if (loadingText != null){
            // The text comes from MultiLangManager under the key "processing", with the built-in
            // string resource id passed along.
            loadingText.setText(MultiLangManager.getFaceString("processing",R.string.dtf_face_processing));
        }
        // Stops the ring and sets it to zero so the first scan starts from an empty ring.
        resetProgress(true);
        setupCloseButton();
        MethodTracer.o(138116);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(138115);
        // First call: inflate and set up. If inflate throws, the stack trace is recorded and
        // rootView stays null. initUi still runs, but every lookup in it returns null, and this
        // method returns null, so the fragment has no view.
        if (rootView == null) {
            try {
                rootView = inflater.inflate(getLayoutId(), container, false);
            } catch (Throwable t) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ToygerActivityInit", "msg",
                    Log.getStackTraceString(t));
            }
            initUi();
        } else {
            // Later calls reuse the cached view, which may still be attached to the container of
            // an earlier view creation. A View can have only one parent, so it is detached first.
            // initUi is not run again, so text and progress state carry over.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        View view = rootView;
        MethodTracer.o(138115);
        return view;
    }

    @Override
    public boolean isActive() {
        MethodTracer.i(138142);
        // Whether this fragment is active is taken from Fragment.isAdded, so it turns true once
        // the fragment is attached to an activity.
        boolean add = isAdded();
        MethodTracer.o(138142);
        return add;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so the back press is reported as not handled by this fragment.
        return false;
    }

    @Override
    public boolean hasShowMessageBox() {
        MethodTracer.i(138141);
        CommAlertOverlay messageBoxOverlay = getMessageBoxOverlay();
        if (messageBoxOverlay != null){
            boolean show = messageBoxOverlay.getVisibility() == View.VISIBLE;
            MethodTracer.o(138141);
            return show;
        }
        MethodTracer.o(138141);
        return false;
    }

    @Override
    public void hideMessageBox() {
        MethodTracer.i(138140);
        CommAlertOverlay messageBoxOverlay = getMessageBoxOverlay();
        if (messageBoxOverlay != null && messageBoxOverlay.getVisibility() == View.VISIBLE) {
            messageBoxOverlay.setVisibility(View.GONE);
        }
        MethodTracer.o(138140);
    }

    /**
     * Returns false and changes nothing when the layout has no overlay. Otherwise it fills, shows
     * and wires the overlay and returns true. Each non-empty text is offered to the UI listener,
     * and a non-empty answer replaces it with the custom flag set. For example, if the title is
     * "Timeout" and onAlertTitle returns "", the overlay shows "Timeout" with custom false.
     */
    @Override
    public boolean onMessageBoxShow(String title,String text, String okText,String cancelText,String dialogStyle,
                                    IDTUICallBack.MessageBoxCallBack callBack) {
        MethodTracer.i(138139);
        CommAlertOverlay commAlertOverlay = getMessageBoxOverlay();
        if (commAlertOverlay != null){
            // Fetched once for this call. A null listener means all four texts are used exactly as
            // passed.
            IDTUIListener uiListener = FaceVerifySession.getInstance().getUiListener();
            // An empty title is not passed on, so the overlay reused from an earlier dialog keeps
            // its old title.
            if (!TextUtils.isEmpty(title)){
                boolean custom = false;
                String customTitle = null;
                if (uiListener != null){
                    customTitle = uiListener.onAlertTitle(title);
                    if (!TextUtils.isEmpty(customTitle)){
                        title = customTitle;
                        custom = true;
                    }
                }
                commAlertOverlay.setTitleText(title,custom);
            }
            if (!TextUtils.isEmpty(text)){
                boolean custom = false;
                String customText = null;
                if (uiListener != null){
                    customText = uiListener.onAlertMessage(text);
                    if (!TextUtils.isEmpty(customText)) {
                        text = customText;
                        custom = true;
                    }
                }
                commAlertOverlay.setMessageText(text, custom);
            }else {
                // An empty message is still passed on, unlike the title, so the message from an
                // earlier dialog is replaced.
                commAlertOverlay.setMessageText(text,false);
            }

            // The button type flag follows whether a cancel text was given. With no cancel text,
            // the cancel label is left as it was.
            if (!TextUtils.isEmpty(cancelText)){
                commAlertOverlay.setButtonType(true);
                boolean custom = false;
                String customText = null;
                if (uiListener != null){
                    customText = uiListener.onAlertCancelButton(cancelText);
                    if (!TextUtils.isEmpty(customText)){
                        cancelText = customText;
                        custom = true;
                    }
                }
                commAlertOverlay.setCancelText(cancelText,custom);
            }else {
                commAlertOverlay.setButtonType(false);
            }
            // With no OK text, the confirm label and its colour keep whatever an earlier dialog
            // set.
            if (!TextUtils.isEmpty(okText)){
                boolean custom = false;
                String customText = null;
                if (uiListener != null){
                    customText = uiListener.onAlertOKButton(okText);
                    if (!TextUtils.isEmpty(customText)){
                        okText = customText;
                        custom = true;
                    }
                }
                commAlertOverlay.setConfirmText(okText,custom);
                commAlertOverlay.setConfirmColor(AppResources.getColor2(R.color.toyger_btn_txt_color));
            }
            commAlertOverlay.setVisibility(View.VISIBLE);
            // Replaces any listener from an earlier dialog, so only the callback of the latest
            // call receives onOK or onCancel. A null callback makes both buttons do nothing here.
            commAlertOverlay.setCommAlertOverlayListener(new CommAlertOverlay.CommAlertOverlayListener() {
                @Override
                public void onCancel() {
                    MethodTracer.i(138167);
                    if (callBack != null) {
                        callBack.onCancel();
                    }
                    MethodTracer.o(138167);
                }

                @Override
                public void onConfirm() {
                    MethodTracer.i(138168);
                    if (callBack != null){
                        callBack.onOK();
                    }
                    MethodTracer.o(138168);
                }
            });
            // The named dialog style is resolved by UiConfigHelper and applied after the texts,
            // colour and visibility have been set.
            UiConfigHelper.applyDialogStyle(commAlertOverlay,UiConfigHelper.getDialogStyle(dialogStyle));
            MethodTracer.o(138139);
            return true;
        }
        MethodTracer.o(138139);
        return false;
    }

    @Override
    public FrameLayout getCameraContainer() {
        MethodTracer.i(138137);
        FrameLayout cameraContainer = (FrameLayout) findView(R.id.toyger_camera_container);
        MethodTracer.o(138137);
        return cameraContainer;
    }

    @Override
    public FrameLayout getPhotinusContainer() {
        MethodTracer.i(138138);
        FrameLayout photinusContainer = (FrameLayout) findView(R.id.toyger_photinus_container);
        MethodTracer.o(138138);
        return photinusContainer;
    }

    @Override
    public void onCameraPreviewBegin() {
        MethodTracer.i(138121);
        View mainPage = (LinearLayout) findView(R.id.toyger_main_page);
        if (mainPage != null){
            mainPage.setVisibility(View.VISIBLE);
        }

        View closeBtn = getCloseButton();
        if (closeBtn != null){
            closeBtn.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(138121);
    }

    @Override
    public void onCameraPreviewEnd() {
        MethodTracer.i(138122);
        // Stops the ring and sets it to zero, so a later preview starts with an empty ring.
        resetProgress(true);
        MethodTracer.o(138122);
    }

    @Override
    public void onCameraSizeChanged(double cameraWidth, double cameraHeight) {
        MethodTracer.i(138134);
        int portraitInt = DeviceUtil2.getScreenOrientation(getActivity());
        if (portraitInt == 0){
            android.content.res.Configuration configuration = AppResources.getConfiguration2();
            if (configuration != null && configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE){
                layoutForLandscape(cameraWidth,cameraHeight);
            }else {
                layoutForPortrait(cameraWidth,cameraHeight);
            }
        }else if (portraitInt == 1 || portraitInt == 4){
            layoutForPortrait(cameraWidth,cameraHeight);
        }else {
            layoutForLandscape(cameraWidth,cameraHeight);
        }
        MethodTracer.o(138134);
    }

    /**
     * Height-driven sizing. For example, with a frame height of 1000, a margin of 60 and a
     * 1280x720 preview, height = (int)((1000 − 60) × 0.66) = 620 and width = (int)(620 / 720 ×
     * 1280) = 1102. It reads the main frame's current laid-out height.
     */
    public void layoutForLandscape(double previewWidth, double previewHeight) {
        MethodTracer.i(138136);
        View mainPage = findView(R.id.screen_main_frame);
        if (mainPage != null) {
            LinearLayout.LayoutParams params;
            int pageHeight = mainPage.getHeight();
            double marginPx = AppResources.getDimension2(R.dimen.margin_size_60);
            FrameLayout scanFrame = (FrameLayout) findView(R.id.toger_main_scan_frame);
            // The scan frame's params are cast to LinearLayout.LayoutParams, so its parent must be
            // a LinearLayout. The scan frame itself is not null-checked.
            params = (LinearLayout.LayoutParams) scanFrame.getLayoutParams();
            int height = (int) (((pageHeight - marginPx) * scanRatio));
            int width = (int) (height / (previewHeight * 1.0) * previewWidth);
            params.height = height;
            params.width = width;
            // On tablets the frame is pushed down 50dp, and the hole, message code and progress
            // tops below are set to zero.
            if (DeviceUtil2.isTablet()) {
                params.topMargin = DeviceUtil2.dip2px(FaceVerifySession.getInstance().getContext(),50);
            }
            scanFrame.setLayoutParams(params);

            CircleHoleView holeView = (CircleHoleView) findView(R.id.toyger_face_circle_hole_view);
            if (holeView != null) {
                FrameLayout.LayoutParams holeParams = (FrameLayout.LayoutParams) holeView.getLayoutParams();
                holeParams.width = width;
                holeParams.height = height;
                holeView.setLayoutParams(holeParams);
                // Both hole attributes take the frame height, while the hole view itself spans the
                // full frame width. The message code and the progress ring are given the same
                // height-based size, so they line up with the cut-out.
                holeView.setWidthAttr((float) height);
                holeView.setHeightAttr((float) height);
                if (DeviceUtil2.isTablet()) {
                    holeView.setTopAttr((float) 0);
                }
                holeView.invalidate();
            }
            View messageCodeView = getMessageCodeView();
            if (messageCodeView != null){
                FrameLayout.LayoutParams messageCodeParams = (FrameLayout.LayoutParams) messageCodeView.getLayoutParams();
                messageCodeParams.width = height;
                if (DeviceUtil2.isTablet()) {
                    messageCodeParams.topMargin = 0;
                }
                messageCodeView.setLayoutParams(messageCodeParams);
            }
            View progress = getScanProgress();
            if (progress != null) {
                FrameLayout.LayoutParams progressParams = (FrameLayout.LayoutParams) progress.getLayoutParams();
                progressParams.width = height;
                progressParams.height = height;
                if (DeviceUtil2.isTablet()) {
                    progressParams.topMargin = 0;
                }
                progress.setLayoutParams(progressParams);
            }
        }
        MethodTracer.o(138136);
    }

    /**
     * Width-driven sizing. The frame width is a share of the page width, and the height follows
     * the preview's aspect ratio. A log entry is written when the frame is shorter than the
     * progress ring plus the tips margin.
     */
    public void layoutForPortrait(double previewWidth, double previewHeight) {
        MethodTracer.i(138135);
        float progressPx = AppResources.getDimension2(R.dimen.dtf_toyger_circle_tips_margin_top);
        View mainPage = findView(R.id.screen_main_frame);
        if (mainPage != null) {
            ViewGroup.LayoutParams params;
            int pageWidth = mainPage.getWidth();
            int pageHeight = mainPage.getHeight();
            // Pages shorter than 1.8:1 are treated as if they were 1.8:1. For example, on a
            // 1080x1800 page the ratio 1.67 is below 1.8, so pageWidth becomes 1000. With a
            // 720x1280 preview, the frame is then (int)(1000 × 0.66) = 660 wide and (int)(660 /
            // 720 × 1280) = 1173 high.
            if (pageHeight / (pageWidth * 1.0f) < 1.8f) {
                pageWidth = (int) (pageHeight / 1.8f);
            }
            FrameLayout scanFrame = (FrameLayout) findView(R.id.toger_main_scan_frame);
            params = scanFrame.getLayoutParams();
            params.width = (int) (pageWidth * scanRatio);
            params.height = (int) (params.width / (previewWidth * 1.0) * previewHeight);
            scanFrame.setLayoutParams(params);

            int circleHeight = params.height;
            CircleHoleView holeView = (CircleHoleView) findView(R.id.toyger_face_circle_hole_view);
            if (holeView != null) {
                ViewGroup.LayoutParams  holeParams = holeView.getLayoutParams();
                holeParams.width = params.width;
                holeParams.height = params.height;
                holeView.setLayoutParams(holeParams);
                // Both hole attributes take the frame width here, unlike landscape, which uses the
                // height.
                holeView.setWidthAttr((float) params.width);
                holeView.setHeightAttr((float) params.width);
                holeView.invalidate();
            }
            int progressHeight = 0;
            View progress = getScanProgress();
            if (progress != null) {
                ViewGroup.LayoutParams progressParams = progress.getLayoutParams();
                progressParams.width = params.width;
                // The ring is a square with sides equal to the frame width. progressHeight stays 0
                // when there is no ring, and then the check below compares against the margin
                // alone.
                progressHeight = progressParams.height = params.width;
                progress.setLayoutParams(progressParams);
            }
            View messageCodeView = getMessageCodeView();
            if (messageCodeView != null){
                ViewGroup.LayoutParams  messageCodeParams = messageCodeView.getLayoutParams();
                messageCodeParams.width = params.width;
                messageCodeView.setLayoutParams(messageCodeParams);
            }

            // This only logs and leaves the layout unchanged. With the 660x1173 example the check
            // passes. A square 720x720 preview gives a 660-high frame, which is below 660 plus any
            // positive margin, so that case is logged.
            if (circleHeight < progressHeight + progressPx) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "FaceUiException", "mainScanHeight",
                    String.valueOf(circleHeight), "progressHeight", String.valueOf(progressHeight), "circleMarginTop",
                    String.valueOf(progressPx));
            }
        }
        MethodTracer.o(138135);
    }


    @Override
    public void onUILoadSuccess() {
        MethodTracer.i(138148);
        View screen_frame = findView(R.id.screen_main_frame);
        if (screen_frame != null){
            screen_frame.setBackgroundColor(UiConfigHelper.faceConfig.getFaceBgColor(R.color.dtf_toyger_circle_background));
        }

        CircleHoleView holeView = (CircleHoleView) findView(R.id.toyger_face_circle_hole_view);
        if (holeView != null) {
            holeView.changeBackColor(UiConfigHelper.faceConfig.getFaceBgColor(R.color.dtf_toyger_circle_background));
        }
        // photinus container
        FrameLayout photinusContainer = (FrameLayout) findView(R.id.toyger_photinus_container);
        if (photinusContainer != null){
            photinusContainer.setVisibility(View.VISIBLE);
            // Each call adds one more full-size child (−1 is MATCH_PARENT) in the background
            // colour to the photinus container.
            View view = new View(getActivity(),null);
            view.setBackgroundColor(UiConfigHelper.faceConfig.getFaceBgColor(R.color.dtf_toyger_circle_background));
            photinusContainer.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
        // 提示文字
        TextView faceTips = getFaceTipsView();
        if (faceTips != null){
            faceTips.setTextColor(UiConfigHelper.faceConfig.getFaceTitleColor(R.color.dtf_face_liveness_color));
        }

        // 提示信息框
        TextView messageCode = getMessageCodeView();
        if (messageCode != null){
            messageCode.setTextColor(UiConfigHelper.faceConfig.getCircleTxtColor(R.color.dtf_face_message_code_color));
            // Any error while reading or applying the message background colour is ignored, and
            // the colour already set on the view stays.
            try {
                messageCode.setBackgroundColor(UiConfigHelper.faceConfig.getCircleTxtBgColor());
            }catch (Throwable ignore){
            }
        }
        RoundProgressBar progressBar = getScanProgress();
        if (progressBar != null){
            progressBar.setStartColor(UiConfigHelper.faceConfig.getFaceProgressStartColor(R.color.dtf_toyger_circle_progress_background));
            progressBar.setGradientColor(UiConfigHelper.faceConfig.getFaceProgressEndColor(R.color.toyger_circle_progress_foreground));
        }

        View closeImage = findView(R.id.close_toyger_icon);
        Bitmap exitBitmap = UiConfigHelper.getExitIcon();
        // The custom exit bitmap is applied only when the close icon is an ImageView. A non-image
        // view keeps the background set in setupCloseButton.
        if (exitBitmap != null && closeImage instanceof ImageView){
            ((ImageView)closeImage).setImageBitmap(exitBitmap);
        }

        // 加载动画
        View loadingImage = findView(R.id.loading_view);
        Bitmap submitLoading = UiConfigHelper.getSubmitLoadingIcon();
        // A custom loading bitmap is shown in place of the default loading view, but only when the
        // custom icon view exists.
        if (submitLoading != null){
            ImageView customIconView = (ImageView) findView(R.id.iv_custom_icon);
            if (customIconView != null) {
                customIconView.setImageBitmap(submitLoading);
                customIconView.setVisibility(View.VISIBLE);
                loadingImage.setVisibility(View.GONE);
            }
        }
        // 提交文字
        TextView processText = (TextView) findView(R.id.process_loading_text);
        if (processText != null){
            processText.setTextColor(UiConfigHelper.faceConfig.getSubmitTextColor(R.color.dtf_face_submit_txt_color));
        }

        // 加载提示
        ViewStub noticeTextView = (ViewStub) findView(R.id.stub_notice);
        // The notice stub is inflated only when notices are turned on and either a notice icon or
        // a non-empty "verifyNotice" string exists. Inflating removes the stub from the hierarchy.
        if (noticeTextView != null && ToygerConfig.showNotice){
            if (UiConfigHelper.getNoticeIcon() != null ||
                !TextUtils.isEmpty(MultiLangManager.getFaceString("verifyNotice",-1))){
                noticeTextView.inflate();
            }
        }
        MethodTracer.o(138148);
    }

    @Override
    public void onVerifyBegin() {
        MethodTracer.i(138123);
        setProgressVisible(false);
        showEyeLoading();
        MethodTracer.o(138123);
    }

    @Override
    public void onVerifyEnd() {
        MethodTracer.i(138126);
        resetProgress(true);
        setProgressVisible(false);
        hideEyeLoading();
        MethodTracer.o(138126);
    }

    /**
     * true sets the ring to GONE, and false sets it to VISIBLE.
     */
    public void setProgressVisible(boolean isHide){
        MethodTracer.i(138124);
        View progress = getScanProgress();
        if (progress != null){
            if (isHide == false){
                progress.setVisibility(View.VISIBLE);
            }else {
                progress.setVisibility(View.GONE);
            }
        }
        MethodTracer.o(138124);
    }

    public void showEyeLoading() {
        MethodTracer.i(138125);
        LinearLayout loadingPage = (LinearLayout) findView(R.id.toyger_face_eye_loading_page);
        if (loadingPage != null) {
            // Returns early if the page is already showing, so the close button state is not
            // touched a second time. If the page is missing, the close button is still disabled.
            if (loadingPage.getVisibility() == View.VISIBLE){
                MethodTracer.o(138125);
                return;
            }
            loadingPage.setVisibility(View.VISIBLE);
        }
        View closeButton = getCloseButton();
        if (closeButton != null){
            closeButton.setEnabled(false);
        }
        MethodTracer.o(138125);
    }

    /**
     * Runs without any check, so it also re-enables a close button that showEyeLoading never
     * disabled.
     */
    public void hideEyeLoading() {
        MethodTracer.i(138120);
        LinearLayout loadingPage = (LinearLayout) findView(R.id.toyger_face_eye_loading_page);
        if(loadingPage != null){
            loadingPage.setVisibility(View.GONE);
        }
        View closeButton = getCloseButton();
        if (closeButton != null){
            closeButton.setEnabled(true);
        }
        MethodTracer.o(138120);
    }

    /**
     * Always stops the ring's running process. The value goes to zero only when reset is true.
     */
    public void resetProgress(boolean reset) {
        MethodTracer.i(138119);
        RoundProgressBar bar = getScanProgress();
        if (bar != null) {
            bar.stopProcess();
            if (reset) {
                bar.setProgress(0);
            }
        }
        MethodTracer.o(138119);
    }

    @Override
    public void onTimeChanged(int remain, int all) {
        MethodTracer.i(138131);
        RoundProgressBar bar = getScanProgress();
        if (bar != null) {
            bar.setMax(all);
            int remained = all - remain;
            bar.setProgress(remained);
        }
        MethodTracer.o(138131);
    }

    @Override
    public void onRetry(int num) {
        MethodTracer.i(138132);
        RoundProgressBar bar = getScanProgress();
        if (bar != null) {
            if (ToygerConfig.progressColor != null) {
                bar.setGradientColor(Color.parseColor(ToygerConfig.progressColor));
            }
            bar.setProgress(0);
        }
        MethodTracer.o(138132);
    }

    @Override
    public void onFaceTipsUpdateFace(String corner, String center) {
        MethodTracer.i(138133);
        TextView center_tips = getMessageCodeView();
        if (center_tips != null && !TextUtils.isEmpty(center)) {
            center_tips.setText(center);
        }
        TextView tips = getFaceTipsView();
        if (tips != null && !TextUtils.isEmpty(corner) && TextUtils.isEmpty(ToygerConfig.faceTipsText)) {
            tips.setText(corner);
        }
        MethodTracer.o(138133);

    }

    @Override
    public void onPhotinusBegin() {
        MethodTracer.i(138127);
        View messageCode = getMessageCodeView();
        if (messageCode != null){
            messageCode.setVisibility(View.INVISIBLE);
        }
        MethodTracer.o(138127);
    }

    @Override
    public void onPhotinusColorUpdate(int color) {
        MethodTracer.i(138128);
        CircleHoleView holeView = (CircleHoleView) findView(R.id.toyger_face_circle_hole_view);
        if (holeView != null) {
            holeView.changeBackColor(color);
        }
        MethodTracer.o(138128);
    }

    @Override
    public void onPhotinusInterrupt() {
        // Shows the message again and resets the hole colour to −1, which as an ARGB int is opaque
        // white.
        MethodTracer.i(138129);
        View messageCode = getMessageCodeView();
        if (messageCode != null){
            messageCode.setVisibility(View.VISIBLE);
        }
        CircleHoleView holeView = (CircleHoleView) findView(R.id.toyger_face_circle_hole_view);
        if (holeView != null) {
            holeView.changeBackColor(-1);
        }
        MethodTracer.o(138129);
    }

    @Override
    public void onPhotinusEnd() {
        MethodTracer.i(138130);
        CircleHoleView holeView = (CircleHoleView) findView(R.id.toyger_face_circle_hole_view);
        if (holeView != null) {
            holeView.changeBackColor(-1);
        }
        MethodTracer.o(138130);
    }

    @Override
    public void setDTCallBack(IDTFragment.IDTCallBack callBack) {
        dtCallBack = callBack;
    }
}
