package com.valnezo.store.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnezo.base.thread.MainThread;
import com.valnezo.sdk.helper.ActivityHelper;
import com.valnezo.store.BackgroundTasks;
import com.valnezo.store.data.AuthorPackageLoader;
import com.valnezo.store.entity.api.model.DownloadEvent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.melink.baseframe.ui.KJActivity;
import com.melink.baseframe.utils.Dimensions;
import com.melink.bqmmsdk.adapter.EmojiGridAdapter;
import com.melink.bqmmsdk.bean.Emoji;
import com.melink.bqmmsdk.bean.EmojiPackage;
import com.melink.bqmmsdk.download.DownloadManager;
import com.melink.bqmmsdk.download.callback.DownloadListener;
import com.melink.bqmmsdk.image.ImageLoader;
import com.melink.bqmmsdk.resourceutil.LocalizedText;
import com.melink.bqmmsdk.stats.event.StatEvents;
import com.melink.bqmmsdk.ui.Drawables;
import com.melink.bqmmsdk.ui.PackageDetailLayout;
import com.melink.bqmmsdk.view.detail.DetailHeader;
import com.melink.bqmmsdk.widget.DownloadButton;
import com.melink.bqmmsdk.widget.EmojiGridView;
import com.melink.bqmmsdk.widget.GifMessageView;
import com.melink.bqmmsdk.widget.ThemeColors;
import com.melink.sop.api.models.open.forms.BQMMEventParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import navigation.BackPressHandler;

import org.json.JSONArray;

/**
 * Acts as the grid's preview listener. Its AuthorLoadListener methods are empty; download updates
 * reach this page through downloadListener instead.
 */
public class DTStorePackageDetailActivity extends KJActivity
        implements AuthorPackageLoader.AuthorLoadListener, EmojiGridView.OnPreviewListener {

    /**
     * Built in setRootView. initWidget copies its child views into the fields below, so the layout
     * must exist before initWidget runs.
     */
    private PackageDetailLayout contentLayout;

    private DetailHeader header;
    private EmojiGridView gridView;
    /**
     * Starts empty, so getEmojis and setupGrid never see null unless setEmojis stores null.
     * showEmojiPopup indexes into this list by grid position.
     */
    private List<Emoji> emojis = new ArrayList<Emoji>();
    private DownloadButton downloadButton;
    private ImageView bannerView;
    private TextView nameView;
    private TextView introView;
    /**
     * Holds the most recent preview popup so dismissPopup can close it. It stays non-null after
     * dismissal and is replaced by each new preview.
     */
    private PopupWindow popupWindow;
    /**
     * Read from the intent in initData. Every binding method dereferences it, so it must be set
     * before initWidget.
     */
    private EmojiPackage emojiPackage;

    /**
     * Created with the instance. It is registered with DownloadManager in onResume and removed in
     * onPause, so download callbacks reach this page only between those two calls.
     */
    private DownloadListener downloadListener = new DetailDownloadListener(this);

    // Accessors used by the listener classes of this package.
    public static DetailHeader getHeader(DTStorePackageDetailActivity activity) {
        return activity.header;
    }

    /**
     * Re-runs the banner, text and download-state binding, so a caller that replaces the package
     * with setEmojiPackage can refresh the page.
     */
    public static void refreshPackageInfo(DTStorePackageDetailActivity activity) {
        MethodTracer.h(88090);
        activity.bindPackageInfo();
        MethodTracer.k(88090);
    }

    public static List<Emoji> getEmojis(DTStorePackageDetailActivity activity) {
        return activity.emojis;
    }

    /**
     * Rebuilds the grid adapter from the current emojis list, so call it after setEmojis.
     */
    public static void refreshGrid(DTStorePackageDetailActivity activity) {
        MethodTracer.h(88091);
        activity.setupGrid();
        MethodTracer.k(88091);
    }

    public static PackageDetailLayout getContentLayout(DTStorePackageDetailActivity activity) {
        return activity.contentLayout;
    }

    public static EmojiGridView getGridView(DTStorePackageDetailActivity activity) {
        return activity.gridView;
    }

    public static DownloadButton getDownloadButton(DTStorePackageDetailActivity activity) {
        return activity.downloadButton;
    }

    public static EmojiPackage getEmojiPackage(DTStorePackageDetailActivity activity) {
        return activity.emojiPackage;
    }

    public static EmojiPackage setEmojiPackage(DTStorePackageDetailActivity activity, EmojiPackage emojiPackage) {
        activity.emojiPackage = emojiPackage;
        return emojiPackage;
    }

    public static List<Emoji> setEmojis(DTStorePackageDetailActivity activity, List<Emoji> emojis) {
        activity.emojis = emojis;
        return emojis;
    }

    /**
     * Shows the popup for the cell at the given index without closing an open popup first;
     * onPreview is the path that does the dismissal.
     */
    public static void popupEmoji(DTStorePackageDetailActivity activity, View view, int index) {
        MethodTracer.h(88092);
        activity.showEmojiPopup(view, index);
        MethodTracer.k(88092);
    }

    @Override
    public void onLoaded(ArrayList<String> downloaded) {
    }

    @Override
    public void onEventUpdated(DownloadEvent event) {

    }

    @Override
    public void onEventReceived(DownloadEvent event) {

    }

    @Override
    public void onBackPressed() {
        // The framework's back handling runs first, then the shared back-press handler is
        // notified.
        MethodTracer.h(88093);
        super.onBackPressed();

        BackPressHandler.handle();
        MethodTracer.k(88093);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.h(88071);
        super.onCreate(savedInstanceState);

        ActivityHelper.init(this);
        MethodTracer.k(88071);
    }

    @Override
    public void setRootView() {
        MethodTracer.h(88072);
        // Kept in a field because initWidget later pulls the title bar and content views out of
        // this layout.
        contentLayout = new PackageDetailLayout(this);
        setContentView(contentLayout);
        MethodTracer.k(88072);
    }

    @Override
    public void onPause() {
        MethodTracer.h(88075);
        super.onPause();

        DownloadManager.getInstance().removeListener(downloadListener);

        BackgroundTasks.stopTimedEvent(
                StatEvents.EventType.visitTimeOnPackageDetailPage.toString());
        MethodTracer.k(88075);
    }

    @Override
    public void onResume() {
        MethodTracer.h(88074);
        super.onResume();

        DownloadManager.getInstance().addListener(downloadListener);

        BackgroundTasks.startTimedEvent(StatEvents.EventType.visitTimeOnPackageDetailPage.toString());
        MethodTracer.k(88074);
    }

    @Override
    public void initWidget() {
        MethodTracer.h(88076);
        super.initWidget();

        final View layoutView = this.contentLayout.titleView;

        // The title bar's tag maps view names to integer ids. If a key is missing, the Integer is
        // null and unboxing it for findViewById throws.
        @SuppressWarnings("unchecked")
        Map<String, Object> views = (Map<String, Object>) layoutView.getTag();
        // back button
        LinearLayout backButton = (LinearLayout) layoutView.findViewById(
                (Integer) views.get("titleViewButtonBack"));

        backButton.setClickable(true);
        backButton.setOnClickListener(new DetailBackClickListener(this));

        TextView textView = (TextView) layoutView.findViewById((Integer) views.get("titleViewTextViewText"));
        textView.setText(LocalizedText.current.packageDetailTitle);

        // These views are cached in fields so that bindPackageInfo, applyDownloadState and
        // setupGrid can reach them directly.
        gridView = contentLayout.gridView;
        bannerView = contentLayout.bannerView;
        nameView = contentLayout.nameView;
        introView = contentLayout.introView;
        downloadButton = contentLayout.downloadButton;
        header = contentLayout.header;
        header.actionView.setOnClickListener(new DetailHeaderClickListener(this));

        downloadButton.setClickable(true);
        downloadButton.setOnClickListener(new DetailDownloadClickListener(this));

        String copyright = "copyright \u00A9 " + emojiPackage.getCopyright();

        contentLayout.copyrightView.setText(copyright);
        contentLayout.footerView.setOnClickListener(new DetailFooterClickListener(this));

        // The data is bound last, once every view field above has been set.
        bindPackageInfo();
        MethodTracer.k(88076);
    }

    @Override
    public void initData() {
        MethodTracer.h(88073);
        // The package is passed under the "EmojiPackages" extra. If that extra is absent this is
        // null, and initWidget then fails on getCopyright.
        emojiPackage = (EmojiPackage) getIntent().getSerializableExtra("EmojiPackages");

        super.initData();
        MethodTracer.k(88073);
    }

    private void bindPackageInfo() {
        MethodTracer.h(88077);
        // The banner loads asynchronously behind a named placeholder, while the name and intro are
        // filled at once.
        ImageLoader.with(bannerView).placeholder("bqmm_ui_image_bg").load(emojiPackage.getBanner());

        nameView.setText(emojiPackage.getName());
        introView.setText(emojiPackage.getIntro());

        // Download state needs a loader from the background tasks, so the rest of the binding
        // continues in fetchDownloaded and later on the main thread.
        BackgroundTasks.withLoader(
                (loader) -> {
                    DTStorePackageDetailActivity.this.fetchDownloaded(loader);
                });
        MethodTracer.k(88077);
    }

    private void fetchDownloaded(AuthorPackageLoader loader) {
        MethodTracer.h(88086);
        // Only the downloaded GUID list is used. The load listener argument is null, so no event
        // callbacks are attached.
        loader.load(
                (downloaded) -> {
                    DTStorePackageDetailActivity.this.postDownloadState(downloaded);
                },
                null);
        MethodTracer.k(88086);
    }

    private void postDownloadState(ArrayList<String> downloaded) {
        MethodTracer.h(88087);
        // The loader's callback is not guaranteed to run on the main thread, so the view update is
        // posted there.
        MainThread.run(
                () -> {
                    DTStorePackageDetailActivity.this.applyDownloadState(downloaded);
                });
        MethodTracer.k(88087);
    }

    private void applyDownloadState(ArrayList<String> downloaded) {
        MethodTracer.h(88088);
        // A GUID in the downloaded list takes priority over the package's own downstate, and the
        // button is disabled and styled as downloaded. Example: if downloaded holds this package's
        // GUID, a downstate of "2" is ignored.
        if (downloaded.contains(emojiPackage.getGuid())) {
            downloadButton.setState(0);
            downloadButton.setEnabled(false);
            downloadButton.setTextColor(ThemeColors.get("bqmm_download_button_text_color_downloaded",
                    0xFFBCBCBC));
            downloadButton.setBorderColor(ThemeColors.get("bqmm_download_button_border_color_downloaded",
                    0xFFBCBCBC));
            downloadButton.setBackgroundColor(ThemeColors.get("bqmm_download_button_background_color_downloaded",
                    0xFFFFFFFF));
            downloadButton.setButtonText(LocalizedText.current.downloadedText);
        } else {
            // Only downstate "0" (state 0, enabled, download text) and "2" (state 1, disabled,
            // downloading text) restyle the button. Any other value leaves the button as it was.
            switch (emojiPackage.getDownstate()) {
                case "0": {
                    downloadButton.setState(0);
                    downloadButton.setEnabled(true);
                    downloadButton.setTextColor(ThemeColors.get("bqmm_download_button_text_color_download",
                            0xFF1AC6DF));
                    downloadButton.setBorderColor(ThemeColors.get("bqmm_download_button_border_color_download",
                            0xFFBCBCBC));
                    downloadButton.setBackgroundColor(ThemeColors.get("bqmm_download_button_background_color_download",
                            0xFFFFFFFF));
                    downloadButton.setButtonText(LocalizedText.current.downloadText);
                }
                break;
                case "2": {
                    downloadButton.setState(1);
                    downloadButton.setEnabled(false);
                    downloadButton.setButtonText(LocalizedText.current.downloadingText);
                }
                break;
            }
        }

        // Runs after every branch, once the button is styled. It looks the package up by GUID and
        // hands the result to DetailPackageCallback.
        checkDownloadState();
        MethodTracer.k(88088);
    }

    private void checkDownloadState() {
        MethodTracer.h(88078);
        EmojiPackage.findByGUID(this, emojiPackage.getGuid(),
                new DetailPackageCallback(this));
        MethodTracer.k(88078);
    }

    @Override
    public void onPreview(int position) {
        MethodTracer.h(88085);
        // Position -1 only closes the open popup.
        if (position == -1) {
            dismissPopup();

            MethodTracer.k(88085);
            return;
        }

        View view = gridView.getChildAt(position);

        // The previous popup is closed first because popupWindow is overwritten next, and the old
        // popup could no longer be dismissed through it.
        dismissPopup();
        showEmojiPopup(view, position);
        MethodTracer.k(88085);
    }

    private void setupGrid() {
        MethodTracer.h(88079);

        // The package type picks the column count: 5 for emoji, 4 otherwise. showEmojiPopup
        // repeats this choice, so both places must change together.
        boolean is_emoji = emojiPackage.is_emoji();
        gridView.setAdapter(new EmojiGridAdapter(emojis, this, is_emoji));

        if (is_emoji) {
            gridView.setNumColumns(5);
        } else {
            gridView.setNumColumns(4);
        }

        gridView.setVisibility(View.VISIBLE);
        gridView.setOnPreviewListener(this);
        gridView.setSelector(Drawables.gridSelector(this));
        // Long presses go to a separate listener, while onPreview handles the grid's preview
        // callbacks.
        gridView.setOnItemLongClickListener(new DetailEmojiLongClickListener(this));
        MethodTracer.k(88079);
    }

    private void showEmojiPopup(View view, int index) {
        MethodTracer.h(88081);

        LinearLayout viewLayout = new LinearLayout(this);
        viewLayout.setGravity(Gravity.CENTER);
        viewLayout.setBackgroundDrawable(Drawables.fromAsset("bqmm_pop_1.9.png", this));
        viewLayout.setPadding(Dimensions.dp(5), Dimensions.dp(5), Dimensions.dp(5), Dimensions.dp(15));

        Emoji emoji = emojis.get(index);

        GifMessageView gifView = new GifMessageView(this);
        gifView.setStickerSize(Dimensions.dp(90));
        gifView.setEmojiSize(Dimensions.dp(40));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        gifView.setLayoutParams(layoutParams);

        // showMessage takes an array of entries. Here it gets a single entry, [emoCode, "2"], so
        // only this emoji is rendered.
        JSONArray array = new JSONArray();
        JSONArray subArray = new JSONArray();
        subArray.put(emoji.getEmoCode());
        subArray.put("2");
        array.put(subArray);

        gifView.showMessage(array);

        viewLayout.addView(gifView);

        // A fixed 120 dp square. The placement arithmetic below uses getWidth and getHeight, which
        // return these sizes.
        popupWindow = new PopupWindow(viewLayout, Dimensions.dp(120), Dimensions.dp(120));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);

        // Screen coordinates of the cell's top-left corner. The popup's y is that top minus the
        // popup height.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Horizontal placement over a 120 dp popup: the first column aligns left edges and the
        // last aligns right edges. Other columns centre it; for an 80 dp cell that shifts it
        // (120 - 80) / 2 = 20 dp left. Vertically it always sits directly above the cell.
        int columns = emojiPackage.is_emoji() ? 5 : 4;
        if (index % columns == 0) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0],
                    location[1] - popupWindow.getHeight());
        } else if (index % columns == columns - 1) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0]
                            - (popupWindow.getWidth() - view.getWidth()),
                    location[1] - popupWindow.getHeight());
        } else {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0]
                            - (popupWindow.getWidth() - view.getWidth()) / 2,
                    location[1] - popupWindow.getHeight());
        }

        // Every popup shown is recorded as a long-press event keyed by package and emoji GUID,
        // including popups opened through onPreview and popupEmoji.
        BQMMEventParam eventParam = new BQMMEventParam();
        eventParam.setPackageId(emojiPackage.getGuid());
        eventParam.setEmojiId(emoji.getGuid());
        BackgroundTasks.trackEvent(StatEvents.EventType.longPressEmojiOnPackageDetailPage.toString(),
                eventParam);
        MethodTracer.k(88081);
    }

    private void dismissPopup() {
        MethodTracer.h(88083);
        // Null until the first popup is shown.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        MethodTracer.k(88083);
    }

}
