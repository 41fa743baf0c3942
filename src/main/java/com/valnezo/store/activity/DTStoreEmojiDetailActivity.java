/*
 * An Android activity that shows a detail page for a sticker, a GIF, a web page or a video, chosen
 * from the launching intent's extras. setRootView reads the extras, picks the page type and sets
 * the content view, and initWidget then wires the widgets for that type. A sticker page first
 * looks up the emoji locally, then either loads its package from storage or requests the emoji
 * list over the network, and updateContentView draws the package and its download button. The
 * listener and callback classes built here with the activity reach its private state through the
 * static accessors. The lifecycle methods register the package listener on sticker pages and pause
 * and resume the WebView on web pages.
 */
package com.valnezo.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnezo.sdk.helper.ActivityHelper;
import com.valnezo.store.BackgroundTasks;
import com.valnezo.store.api.request.EmojiListRequest;
import com.valnezo.store.api.request.PackageInfoRequest;
import com.melink.baseframe.ui.KJActivity;
import com.melink.baseframe.utils.DensityUtil;
import com.melink.baseframe.utils.NetworkUtil;
import com.melink.bqmmsdk.bean.Emoji;
import com.melink.bqmmsdk.bean.EmojiPackage;
import com.melink.bqmmsdk.event.PackageEventCenter;
import com.melink.bqmmsdk.event.listener.PackageStateListener;
import com.melink.bqmmsdk.loader.DownloadManager;
import com.melink.bqmmsdk.loader.ImageLoader;
import com.melink.bqmmsdk.resourceutil.ResourceStrings;
import com.melink.bqmmsdk.storage.StickerManager;
import com.melink.bqmmsdk.ui.EmojiDetailView;
import com.melink.bqmmsdk.ui.VideoPlayerView;
import com.melink.bqmmsdk.widget.DownloadButton;
import com.melink.bqmmsdk.widget.StickerGridView;
import com.melink.bqmmsdk.widget.ThemeConfig;
import com.melink.sop.api.models.open.forms.BQMMEventParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import tracker.PageTracker;

/**
 * Detail page for a sticker, a GIF, a web page or a video.
 */
public class DTStoreEmojiDetailActivity extends KJActivity {
    /**
     * The page kinds; the value chosen in setRootView decides which branch runs in initWidget and
     * in every lifecycle override.
     */
    public static enum ContentType {
        STICKER, GIF, WEB, VIDEO;
    }

    /**
     * Stays null when the intent carries none of the content extras, so no lifecycle branch runs.
     */
    private ContentType pageType;
    private EmojiDetailView pageView;
    private StickerManager stickerManager;

    /**
     * Read from the "Emoji_Detail_Code" extra; when non-empty it selects the sticker page and is
     * the code shown in the sticker grid.
     */
    private String emojiCode;
    private String gifUrl = "";
    private String url = "";
    private String gifId = "";
    private String sessionId;

    /**
     * Holds the first emoji found locally for emojiCode, or a value set by a callback through
     * setCurrentEmoji.
     */
    private Emoji currentEmoji;
    private EmojiPackage emojiPackage;
    /**
     * Can be replaced by a callback through setEmojiList, which takes a raw List.
     */
    private List<Emoji> emojiList = new ArrayList<Emoji>();


    /**
     * These widget fields are assigned only in the sticker branch of initWidget, so they stay null
     * on other page types and the methods that use them may only run on a sticker page.
     */
    private RelativeLayout contentLayout;
    private RelativeLayout errorLayout;
    private ImageView coverView;
    private TextView nameView;
    private TextView introView;
    private DownloadButton downloadButton;
    private ImageView promotionView;
    private StickerGridView stickerGrid;
    private ProgressBar loadingProgress;

    // Accessors used by the listener classes of this package.
    public static Emoji setCurrentEmoji(DTStoreEmojiDetailActivity activity, Emoji emoji) {
        activity.currentEmoji = emoji;
        return emoji;
    }

    public static DownloadButton getDownloadButton(DTStoreEmojiDetailActivity activity) {
        return activity.downloadButton;
    }

    public static String getSessionId(DTStoreEmojiDetailActivity activity) {
        return activity.sessionId;
    }

    public static String getEmojiCode(DTStoreEmojiDetailActivity activity) {
        return activity.emojiCode;
    }

    public static ProgressBar getLoadingProgress(DTStoreEmojiDetailActivity activity) {
        return activity.loadingProgress;
    }

    public static void showErrorLayout(DTStoreEmojiDetailActivity activity) {
        activity.showErrorLayout();
    }

    public static Emoji getCurrentEmoji(DTStoreEmojiDetailActivity activity) {
        return activity.currentEmoji;
    }

    public static List getEmojiList(DTStoreEmojiDetailActivity activity) {
        return activity.emojiList;
    }

    public static EmojiPackage getEmojiPackage(DTStoreEmojiDetailActivity activity) {
        return activity.emojiPackage;
    }

    public static void loadPackage(DTStoreEmojiDetailActivity activity, String packageId) {
        activity.loadPackage(packageId);
    }

    public static void requestPackageInfo(DTStoreEmojiDetailActivity activity, String packageId) {
        activity.requestPackageInfo(packageId);
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static EmojiPackage setEmojiPackage(DTStoreEmojiDetailActivity activity, EmojiPackage emojiPackage) {
        activity.emojiPackage = emojiPackage;
        return emojiPackage;
    }

    public static List setEmojiList(DTStoreEmojiDetailActivity activity, List emojiList) {
        activity.emojiList = emojiList;
        return emojiList;
    }

    public static void loadStickerList(DTStoreEmojiDetailActivity activity, String code) {
        activity.loadStickerList(code);
    }

    public static void updateContentView(DTStoreEmojiDetailActivity activity, boolean isLocal) {
        activity.updateContentView(isLocal);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the superclass setup, so the helper sees an activity that has already been
        // created.
        ActivityHelper.init(this);
    }

    @Override
    public void setRootView() {
        // getStringExtra returns null for an absent extra; TextUtils.isEmpty treats null and ""
        // the same in the checks below.
        emojiCode = getIntent().getStringExtra("Emoji_Detail_Code");
        gifUrl = getIntent().getStringExtra("gif_url");
        url = getIntent().getStringExtra("url");
        gifId = getIntent().getStringExtra("gif_id");
        final String videoUrl = getIntent().getStringExtra("video_url");
        sessionId = getIntent().getStringExtra("session_id");

        // The type is chosen by precedence. A sticker code is set first, else a GIF URL; a video
        // URL overrides both and returns early, and a web URL overrides a sticker code or a GIF
        // URL. With none of these extras pageType stays null, and initWidget only wires the back
        // button.
        if (!TextUtils.isEmpty(emojiCode)) {
            pageType = ContentType.STICKER;
            BQMMEventParam paramMap = new BQMMEventParam();
            paramMap.setEmojiCode(emojiCode);
            BackgroundTasks.trackEvent("emojiDetail", paramMap);
        } else if (!TextUtils.isEmpty(gifUrl)) {
            pageType = ContentType.GIF;
        }

        if (!TextUtils.isEmpty(videoUrl)) {
            pageType = ContentType.VIDEO;

            // A width or height of -1 means the extra was absent; both values go to the player and
            // its state listener unchanged.
            final int width = getIntent().getIntExtra("video_width", -1);
            final int height = getIntent().getIntExtra("video_height", -1);
            final String title = getIntent().getStringExtra("video_title");
            final boolean isEnteringVideoFullScreen = getIntent().getBooleanExtra("is_entering_video_fullscreen", false);
            // Defaults to 0, so without this extra playback starts at the beginning.
            final int savedVideoProgress = getIntent().getIntExtra("saved_video_progress", 0);
            final String videoDetailUrl = getIntent().getStringExtra("video_detail_url");

            final VideoPlayerView videoPlayerView = new VideoPlayerView(this, width, height, title,
                    new VideoPlayerCallback(this, videoUrl, isEnteringVideoFullScreen));

            // Full screen is entered before the view is attached and playback starts.
            if (isEnteringVideoFullScreen) {
                videoPlayerView.enterFullScreen();
            }

            setContentView(videoPlayerView);
            videoPlayerView.play(videoUrl, savedVideoProgress);
            // The detail button is hidden when the detail URL is null or empty, because there is
            // nothing for it to open.
            if (videoDetailUrl == null || videoDetailUrl.isEmpty()) {
                videoPlayerView.hideDetailButton();
            }

            videoPlayerView.setVideoListener(new VideoStateListener(this, videoPlayerView, width, height, videoUrl,
                    isEnteringVideoFullScreen, videoDetailUrl));
            // Returning here skips creating EmojiDetailView, so pageView stays null on a video
            // page; initWidget returns early for VIDEO, and no lifecycle branch touches pageView
            // for that type.
            return;
        }

        if (!TextUtils.isEmpty(url)) {
            pageType = ContentType.WEB;
        }

        pageView = new EmojiDetailView(this);
        setContentView(pageView);
    }

    @Override
    public void initData() {
        // initWidget's sticker branch queries this manager, so it must be set before that method
        // runs.
        stickerManager = StickerManager.getInstance();
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        if(pageType == ContentType.VIDEO){
            return;
        }
        // The title view's tag holds a map from resource names to view ids, and the back button is
        // found through its "titleViewButtonBack" entry.
        @SuppressWarnings("unchecked")
        Map<String, Integer> resIdMap = (Map<String, Integer>) pageView.titleView.getTag();
        LinearLayout backBtn = (LinearLayout) pageView.findViewById(resIdMap.get("titleViewButtonBack"));
        backBtn.setClickable(true);
        backBtn.setOnClickListener(new BackClickListener(this));

        if (pageType == ContentType.WEB) {
            pageView.webView.setVisibility(View.VISIBLE);
            pageView.webView.loadUrl(url);
        } else if (pageType == ContentType.STICKER) {
            coverView = pageView.coverView;
            nameView = pageView.nameView;
            introView = pageView.introView;
            stickerGrid = pageView.stickerGrid;
            promotionView = pageView.promotionView;
            downloadButton = pageView.downloadButton;
            contentLayout = pageView.contentLayout;
            errorLayout = pageView.errorLayout;
            loadingProgress = pageView.loadingProgress;

            // The progress bar is shown here; callbacks reach it through getLoadingProgress.
            loadingProgress.setVisibility(View.VISIBLE);
            // A local match whose package id is non-empty loads that package from storage and
            // skips the network request. With no match, a null first element or an empty package
            // id, requestLatest stays true.
            List<Emoji> emdjList = stickerManager.queryEmojis(emojiCode);
            boolean requestLatest = true;
            if (null != emdjList && emdjList.size() > 0) {
                Emoji emdj = emdjList.get(0);
                this.currentEmoji = emdj;
                if (null != currentEmoji && !TextUtils.isEmpty(currentEmoji.getPackageId())) {
                    requestLatest = false;

                    loadPackage(currentEmoji.getPackageId());
                }
            }

            // The retry button of the error layout gets its listener even when the first load
            // succeeds, since an error can come later.
            pageView.retryButton.setOnClickListener(new RetryClickListener(this));


            // This runs right after the lookup starts and before the request, so it shows whatever
            // emojiPackage holds at that moment. With no package yet, the cover, name, intro and
            // button are hidden and the grid holds the code alone.
            updateContentView(true);

            // Only reached over the network when the local lookup gave no package id.
            if (requestLatest) {
                requestEmojiList(emojiCode);
            }
        } else if (pageType == ContentType.GIF) {
            // INVISIBLE keeps the package info area's space in the layout while the GIF is shown.
            pageView.packageInfoLayout.setVisibility(View.INVISIBLE);

            loadGifImage(gifUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageType == ContentType.STICKER) {
            // Registered on every resume and removed in onPause, so the listener only gets events
            // while the page is in front.
            PackageEventCenter.getInstance().register(packageListener);
            if (emojiPackage != null) {
                // A downstate of "1" means downloaded. Otherwise the package is looked up again by
                // guid, and any stored row means the download finished while the page was away, so
                // the button switches to its downloaded look.
                if (!TextUtils.equals(emojiPackage.getDownstate(), "1")) {
                    List<EmojiPackage> newPackage = StickerManager.getInstance().queryPackages(emojiPackage.getGuid());
                    if (newPackage != null && newPackage.size() > 0) {
                        markPackageDownloaded();
                    }
                }
            }
        } else if (pageType == ContentType.WEB) {
            // Timers resume before the WebView itself; onPause does the same steps in reverse.
            pageView.webView.resumeTimers();
            pageView.webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (pageType == ContentType.STICKER) {
            PackageEventCenter.getInstance().unregister(packageListener);
        } else if (pageType == ContentType.WEB) {
            pageView.webView.onPause();
            pageView.webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (pageType == ContentType.WEB) {
            // Only a web page owns a WebView that needs destroying; other types have none or never
            // showed it.
            pageView.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit is tracked after the superclass has handled the back press.
        PageTracker.onPageExit();
    }

    /**
     * The same instance is passed to register and unregister, so unregistering removes exactly
     * what onResume added.
     */
    private PackageStateListener packageListener = new DetailPackageListener(this);

    /**
     * Needs downloadButton and emojiPackage to be non-null; the only caller here checks
     * emojiPackage first. Setting downstate to "1" at the end stops the next onResume from
     * repeating the storage lookup.
     */
    private void markPackageDownloaded() {

        downloadButton.showProgress(ResourceStrings.Text.downloadFinished, 0.0F);
        downloadButton.setLabel(ResourceStrings.Text.downloaded);
        downloadButton.setTextColor(ThemeConfig.getColor("bqmm_download_button_text_color_downloaded",
                -4408132));
        downloadButton.setBorderColor(ThemeConfig.getColor("bqmm_download_button_border_color_downloaded",
                -4408132));
        downloadButton.setBackgroundColor(ThemeConfig.getColor("bqmm_download_button_background_color_downloaded", -1));

        downloadButton.setState(0);
        downloadButton.setEnabled(false);
        emojiPackage.setDownstate("1");
    }

    /**
     * Offline, the grid shows only the code and the error layout covers it, and no request is
     * made. emojiCode and categoryCode are the same value for the call from initWidget.
     */
    private void requestEmojiList(String categoryCode) {
        if (!NetworkUtil.isConnected(activity)) {
            loadStickerList(emojiCode);
            showErrorLayout();
            return;
        }

        EmojiListRequest reqEmojiList = new EmojiListRequest();

        reqEmojiList.request(categoryCode, new EmojiListCallback(this));
    }

    private void loadGifImage(String tag) {
        // 120 dp in pixels is used as both width and height of the GIF.
        int gifImageHeight = DensityUtil.dip2px(120.0F);

        pageView.stickerGrid.loadGif(gifId, tag, gifImageHeight, gifImageHeight, 1);
    }

    private void requestPackageInfo(String packageId) {
        new PackageInfoRequest().request(packageId, new PackageInfoCallback(this));
    }

    private void loadPackage(String packageId) {
        EmojiPackage.findByGUID(this, packageId, new PackageQueryCallback(this));
    }

    /**
     * Builds a one-item array, so code "abc" gives [["abc","2"]], and shows it as a single 120 dp
     * sticker.
     */
    private void loadStickerList(String code) {
        JSONArray stickerArray = new JSONArray();
        JSONArray stickerItem = new JSONArray();
        stickerItem.put(code);
        stickerItem.put("2");
        stickerArray.put(stickerItem);

        stickerGrid.setStickers(stickerArray);
        stickerGrid.setItemSize(DensityUtil.dip2px(120.0F));
    }

    /**
     * With isLocal true the button shows as downloaded and disabled. With false, the
     * DownloadManager state picks between a disabled button in state 1 while a download runs and
     * an enabled download button with a click listener. Either way the grid shows emojiCode.
     */
    private void updateContentView(boolean isLocal) {
        contentLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        if (null != emojiPackage) {
            coverView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            introView.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
            if (!isLocal) {
                String state = DownloadManager.getInstance().getState(emojiPackage.getGuid());
                // A null state means no download is known for this guid, so it falls to the
                // enabled download branch.
                if (state != null && state.equals("downloading")) {
                    downloadButton.setEnabled(false);
                    downloadButton.setState(1);
                    downloadButton.setLabel(ResourceStrings.Text.downloading);
                } else {
                    downloadButton.setLabel(ResourceStrings.Text.download);
                    downloadButton.setTextColor(ThemeConfig.getColor(
                            "bqmm_download_button_text_color_download",
                            -15022369));
                    downloadButton.setBorderColor(ThemeConfig.getColor("bqmm_download_button_border_color_download",
                            -4408132));
                    downloadButton.setBackgroundColor(ThemeConfig.getColor(
                            "bqmm_download_button_background_color_download", -1));
                    downloadButton.setClickable(true);
                    downloadButton.setEnabled(true);
                    downloadButton.setOnClickListener(new DownloadClickListener(DTStoreEmojiDetailActivity.this));
                }
            } else {
                downloadButton.setEnabled(false);
                downloadButton.setState(0);
                downloadButton.setLabel(ResourceStrings.Text.downloaded);
                downloadButton.setTextColor(ThemeConfig.getColor("bqmm_download_button_text_color_downloaded",
                        -4408132));
                downloadButton.setBorderColor(ThemeConfig.getColor("bqmm_download_button_border_color_downloaded",
                        -4408132));
                downloadButton.setBackgroundColor(ThemeConfig.getColor(
                        "bqmm_download_button_background_color_downloaded", -1));
            }

            // This method can run from request callbacks through the static accessor, so once the
            // activity is destroyed it stops before loading the cover image and setting texts.
            if (activity.isDestroyed()) {
                return;
            }

            ImageLoader.with(coverView).placeholder("bqmm_ui_image_bg")
                    .load((Object) emojiPackage.getCover());
            nameView.setText(emojiPackage.getName());
            introView.setText(emojiPackage.getIntro());

            // Promotion 1 shows the marker and 0 hides it; any other value leaves its visibility
            // as it was.
            if (emojiPackage.getPromotion() == 1) {
                promotionView.setVisibility(View.VISIBLE);
            } else if (emojiPackage.getPromotion() == 0) {
                promotionView.setVisibility(View.GONE);
            }

            loadStickerList(emojiCode);
        } else {
            coverView.setVisibility(View.GONE);
            nameView.setVisibility(View.GONE);
            introView.setVisibility(View.GONE);
            // INVISIBLE keeps the button's space while no package is known.
            downloadButton.setVisibility(View.INVISIBLE);

            loadStickerList(emojiCode);
        }
    }

    /**
     * Hides the content and shows the error layout; updateContentView switches them back.
     */
    private void showErrorLayout() {
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }
}
