/*
 * Shows a web page in its own screen, configured by intent extras that the static intentFor
 * builders write and onCreate reads back. onCreate wires the header buttons, an optional comment
 * bar with an emoji editor, keyboard detection through a global layout listener, and a chrome
 * client that handles file choosers, page titles and load progress. Native results, such as share
 * outcomes, upload and record state, event-bus events and agreement notifications, go back to the
 * page as named JS events through mWebView.triggerJsEvent. Comment drafts are saved to a session
 * store when the editor hides and reloaded in onStart, and onDestroy releases the listeners,
 * callbacks and managers set up during the screen's life.
 */
package com.zentezo.hy.common.webview.json;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.maven.widget.webview.LtWebViewFileChooserHideFragment;
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract;
import com.zentezo.hy.basic.share.manager.BasicShareManager;
import com.dorvinia.cylavik.common.base.views.activitys.JSWebViewActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.LZWebView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiMsgEditor;
import com.zentezo.hy.basic.utils.SessionUtils;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.basic.webview.useCase.BasicWebViewFileChooseUseCase;
import com.zentezo.hy.common.common.user.constant.PrivacyConstant;
import com.zentezo.hy.common.common.user.event.PrettyBandSendEvent;
import com.zentezo.hy.common.event.CommonUserSelectSendEvent;
import com.zentezo.hy.common.manager.record.WebViewRecordManager;
import com.zentezo.hy.common.ui.widget.CommonItemDecoration;
import com.zentezo.hy.common.upload.WebViewUploadManager;
import com.zentezo.hy.common.utils.SignAgreementCloseListener;
import com.zentezo.hy.common.utils.TeamMember;
import com.zentezo.hy.common.webview.json.utils.WebViewFullSoftHelper;
import com.zentezo.hy.common.webview.manager.CommonWebViewAudioPlayingStateManager;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.webview.ConsoleMessage2;
import com.dorvinia.cylavik.sdk.webview.LFileChooserParams;
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LJsPromptResult;
import com.dorvinia.cylavik.sdk.webview.LWebChromeClient;
import com.dorvinia.cylavik.sdk.webview.LWebView;
import com.dorvinia.cylavik.sdk.webview.WebDownloadListener;

import analytics.CobubTracker;

import app.common.IntentBuilder;
import app.common.Logger2;
import app.common.MainThread2;
import common.StringUtils;
import app.core.AppCore;
import app.flags.ErrorInfo;
import app.flags.Toggle;
import app.jsbridge.ConfigShareUrlFunction;
import app.manager.ActivityStack;
import app.netbase.NetScene;
import ui.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@RouteNode(path = "/WebViewActivity")
public class WebViewActivity extends JSWebViewActivity implements LZWebView.OnScrollChangedCallback, EmojiMsgEditor.OnSendListener, ITNetSceneEnd {
  /**
   * Intent extra keys that intentFor writes and onCreate reads back, so both sides must change
   * together. NEED_COMMENT is read in onCreate, but no intentFor overload writes it; the caller
   * must add it to the intent itself.
   */
  public static final String TITLE = "title";
  public static final String URL = "url";
  public static final String URL_SHAREABLE = "url_shareable";
  public static final String IS_FULL = "isFull";
  public static final String IS_LIGHT = "isLight";
  public static final String NEED_COMMENT = "need_comment";
  public static final String IS_LIMIT_CLOSE = "isLimitClose";
  public static final String IS_HIDE_CLOSE_BTN = "isHideCloseBtn";
  public static final String CLOSE_BUTTON_ENABLED = "closeButtonEnabled";
  public static final String IS_HIDE_MORE_OPTION_BTN = "isHideMoreOptionBtn";


  /**
   * Filled by addLifecycleCallback. Insertion order is kept, and a callback added twice is stored
   * once. onDestroy calls each callback once and then empties the set.
   */
  public LinkedHashSet lifecycleCallbacks2 = new LinkedHashSet();

  public boolean hideCloseBtn;
  public boolean closeButtonEnabled;
  public EmojiMsgEditor commentEditor;
  public boolean needComment;
  public boolean hideMoreOptionBtn;
  /**
   * Prefix that getCommentText removes from the editor text. While it is null or empty, the editor
   * text is returned unchanged.
   */
  public String initialCommentText;
  /**
   * Draft read in onStart from the session store, under mTargetId with kind 1, and put back into
   * the editor.
   */
  public String lastUnsentComment;
  /**
   * Kept up to date by the global layout listener in onCreate. The input-bar click reads it to
   * close the keyboard first, and its change from true to false is what hides the comment editor.
   */
  public boolean softKeyboardOpen;
  public FrameLayout rootLayout;
  /**
   * When positive, saveUnsentComment stores the draft under this id with kind 2 instead of under
   * mTargetId with kind 1.
   */
  public long commentId;
  /**
   * One third of the screen height, set in onCreate. The keyboard counts as open when the root
   * view is taller than rootLayout by more than this; on a 2400-pixel screen the threshold is 800,
   * so a gap of 850 reads as open.
   */
  public int keyboardThreshold;
  public ShareResultCallback shareCallback;
  public TextView inputText;
  public boolean urlShareable;
  public boolean isFull;
  public boolean isLight;
  public boolean isLimitClose;
  /**
   * Sent to the page in upload notifications. A success notice while this is zero or less is
   * reported as failure code 3.
   */
  public long uploadId;
  /**
   * Share data that the page supplies through setJsShareInfo. sharePage fills an empty title or
   * url from the header and mUrl, or builds a new object when none is set.
   */
  public ConfigShareUrlFunction.ShareInfo jsShareInfo;
  public String title;
  public Header header;

  /**
   * Turns each share outcome into a status code and fires it to the page as shareFinish: 0 on
   * success, 1 on failure, 2 on cancel. sharePage creates one on first use and reuses it for later
   * shares.
   */
  public class ShareResultCallback implements BasicIShareResultContract {

    public int successCode = 0;
    public int failureCode = 1;
    public int cancelCode = 2;


    @Override
    public void onSuccess(int shareApp) {
      MethodTracer.i(45462);
      triggerShareFinishJs(successCode);
      MethodTracer.o(45462);
    }

    @Override
    public void onFailure(int shareApp, String msg) {
      MethodTracer.i(45464);
      triggerShareFinishJs(failureCode);
      MethodTracer.o(45464);
    }

    @Override
    public void onCancel(int shareApp) {
      MethodTracer.i(45463);
      triggerShareFinishJs(cancelCode);
      MethodTracer.o(45463);
    }
  }

  /**
   * Attached by addFullSoftHelperListener, and only for full-screen pages. It is null while
   * detached, which is how repeat add calls avoid attaching twice.
   */
  public WebViewFullSoftHelper fullSoftHelper;

  /**
   * Shortest builder: target id 0 and every flag false, so the page is not shareable, not
   * full-screen, uses the dark status bar and keeps its close controls.
   */
  public static Intent intentFor(Context context, String url, String title) {
    MethodTracer.i(45465);
    Intent intent = intentFor(context, 0, url, false, false, false, false, title, false);
    MethodTracer.o(45465);
    return intent;
  }

  public static Intent intentFor(Context context, String url, String title, boolean urlShareable, boolean isFull) {
    MethodTracer.i(45466);
    Intent intent = intentFor(context, 0L, url, urlShareable, isFull, false, false, title, false);
    MethodTracer.o(45466);
    return intent;
  }

  /**
   * Passes false for both hideCloseBtn and isCloseButtonEnabled.
   */
  public static Intent intentFor(Context context, long targetId, String url, boolean urlShareable, boolean isFull, boolean isLight, boolean isLimitClose, String title,
                                 boolean isHideMoreOptionBtn) {
    MethodTracer.i(45467);
    Intent intent = intentFor(context, targetId, url, urlShareable, isFull, isLight, isLimitClose, title, isHideMoreOptionBtn, false, false);
    MethodTracer.o(45467);
    return intent;
  }

  /**
   * Full builder that every other overload ends in. The url goes through TeamMember.replaceUrl
   * before it is stored and logged. The title extra is written only when non-null; otherwise
   * onCreate reads null and the header stays blank until the page reports a title.
   */
  public static Intent intentFor(Context context, long targetId, String url, boolean urlShareable, boolean isFull, boolean isLight, boolean isLimitClose, String title,
                                 boolean isHideMoreOptionBtn, boolean hideCloseBtn, boolean isCloseButtonEnabled) {
    MethodTracer.i(45468);
    url = TeamMember.replaceUrl(url);
    IntentBuilder builder = new IntentBuilder(context, WebViewActivity.class);
    builder.putLong("targetId", targetId);
    builder.putString("url", url);
    builder.putBoolean(URL_SHAREABLE, urlShareable);
    builder.putBoolean(IS_FULL, isFull);
    builder.putBoolean(IS_LIGHT, isLight);
    builder.putBoolean(IS_LIMIT_CLOSE, isLimitClose);
    builder.putBoolean(CLOSE_BUTTON_ENABLED, isCloseButtonEnabled);
    builder.putBoolean(IS_HIDE_MORE_OPTION_BTN, isHideMoreOptionBtn);
    builder.putBoolean(IS_HIDE_CLOSE_BTN, hideCloseBtn);
    if (title != null) {
      Logz.tag("WebView").i("WebViewActivity intentFor >> title=%s", title);
      builder.putString(TITLE, title);
    }
    Logz.tag("WebView").i("WebViewActivity intentFor >> targetId=%s; url=%s; shareable=%b; isFull=%b; isLight=%s", targetId, url, urlShareable, isFull, isLight);
    Intent intent = builder.getIntent();
    MethodTracer.o(45468);
    return intent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    MethodTracer.i(45469);

    setLayout(R.layout.base_activity_webview);

    super.onCreate(savedInstanceState);
    // Login-success notices reach onNotify and are passed to the base class there. onDestroy
    // removes this observer.
    AppCore.getConnectionSettings().addObserver("notifiLoginOk", this);
    // Guarded because EventBus throws when the same subscriber is registered twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    keyboardThreshold = ScreenUtils.getScreenHeight(this) / 3;
    urlShareable = this.getIntent().getBooleanExtra(URL_SHAREABLE, false);
    closeButtonEnabled = this.getIntent().getBooleanExtra(CLOSE_BUTTON_ENABLED, false);
    isFull = this.getIntent().getBooleanExtra(IS_FULL, false);
    isLight = this.getIntent().getBooleanExtra(IS_LIGHT, false);
    isLimitClose = this.getIntent().getBooleanExtra(IS_LIMIT_CLOSE, false);
    hideCloseBtn = this.getIntent().getBooleanExtra(IS_HIDE_CLOSE_BTN, false);
    needComment = this.getIntent().getBooleanExtra(NEED_COMMENT, false);
    title = this.getIntent().getStringExtra(TITLE);
    hideMoreOptionBtn = this.getIntent().getBooleanExtra(IS_HIDE_MORE_OPTION_BTN, false);

    Logz.tag("WebView").i("WebViewActivity onCreate : mTargetId = %s,mUrl = %s", mTargetId, mUrl);

    rootLayout = findViewById(R.id.root_layout);
    header = findViewById(R.id.header);
    // The more-options button shows unless the extra asks to hide it.
    header.setRightBtnShown(!hideMoreOptionBtn);
    inputText = findViewById(R.id.txt_input);
    commentEditor = findViewById(R.id.comment_tool_bar_layout);
    commentEditor.setOnSendListener(this);
    commentEditor.setClearContentImmediateProperty(false);
    // Must run after the needComment and isFull extras are read above, because it sizes the web
    // view margins and shows or hides the input bar from them.
    renderCommentView();
    /* 工具栏，点击 输入评论 */
    inputText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MethodTracer.i(45445);
        CobraClickReport.startTrace(v);
        CobubTracker.trackEvent(WebViewActivity.this, "EVENT_TOPIC_COMMENT_INPUT");
        // When the keyboard is already up, it is closed first, and the editor opens 100 ms later
        // instead of at once, so the close has time to finish before showSoftKeyboard runs.
        if (softKeyboardOpen) {
          hideSoftKeyboard();
          MainThread2.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              MethodTracer.i(45444);
              showCommentInputIfLoggedIn();
              MethodTracer.o(45444);
            }
          }, 100);
        } else {
          showCommentInputIfLoggedIn();
        }
        CobraClickReport.reportSafely(false);
        MethodTracer.o(45445);
      }
    });
    rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        MethodTracer.i(45447);
        // The root view height minus rootLayout's height estimates the space the keyboard takes.
        // With a root of 2400 and a layout of 1500 the gap is 900, which is above an 800
        // threshold, so the keyboard reads as open.
        boolean isOpen = ((rootLayout.getRootView().getHeight() - rootLayout.getHeight()) > keyboardThreshold);
        if (isOpen) {
          if (!softKeyboardOpen) {
            softKeyboardOpen = true;
            Logger2.debug("yks softKeyBoard open ");
          }
        } else {
          // Acts only on the change from open to closed. The editor is hidden 200 ms later without
          // force, so it stays up while the emoji panel is showing.
          if (softKeyboardOpen) {
            MainThread2.mainHandler.postDelayed(new Runnable() {
              @Override
              public void run() {
                MethodTracer.i(45446);
                hideCommentEditor(false);
                MethodTracer.o(45446);
              }
            }, 200);
            Logger2.debug("yks softKeyBoard close ");
          }
          softKeyboardOpen = false;
        }
        MethodTracer.o(45447);
      }
    });

    // 隐私投诉页面，下载链接交给外部应用打开
    if (PrivacyConstant.Companion.getURL_COMPLAINT().equals(mUrl)) {
      Logz.tag("WebView").i("WebViewActivity onDownloadStart");
      mWebView.setDownloadListener(new WebDownloadListener() {
        @Override
        public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimeType, long contentLength) {
          MethodTracer.i(45448);
          Logz.tag("WebView").i("WebViewActivity onDownloadStart url=%s", downloadUrl);
          // Parsing the link or starting a viewer can throw, for example when no app handles the
          // uri. The error is only logged, and the page stays open.
          try {
            Uri uri = Uri.parse(downloadUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
          } catch (Exception e) {
            Logz.tag("WebView").e(e);
          }
          MethodTracer.o(45448);
        }
      });
    }

    // Replaces the base chrome client for this page. Prompts and console messages still go through
    // the base handling, and file chooser requests go to fileChooseUseCase.
    mWebView.setWebChromeClient(new LWebChromeClient() {


      @Override
      public boolean onJsPrompt(LWebView view, String url, String message, String defaultValue, LJsPromptResult result) {
        MethodTracer.i(45452);
        boolean handled = super.onJsPrompt(view, url, message, defaultValue, result);
        MethodTracer.o(45452);
        return handled;
      }


      @Override
      public boolean onShowFileChooser(LWebView webView, ValueCallback filePathCallback, LFileChooserParams fileChooserParams) {
        MethodTracer.i(45453);
        // fileChooseUseCase is declared below onCreate, but as an instance field it is set when
        // the object is built, so it exists here. A mode of 1 is passed as true in the third
        // argument.
        boolean handled = fileChooseUseCase.showFileChooser(filePathCallback, fileChooserParams.getAcceptTypes(), fileChooserParams.getMode() == 1);
        MethodTracer.o(45453);
        return handled;
      }

      @Override
      public boolean onConsoleMessage(ConsoleMessage2 consoleMessage) {
        MethodTracer.i(45451);
        Logz.tag("WebView").i("WebViewActivity WebView consoleMessage" + (consoleMessage != null ? consoleMessage.toString() : ""));
        boolean ret = super.onConsoleMessage(consoleMessage);
        MethodTracer.o(45451);
        return ret;
      }

      @Override
      public void onReceivedTitle(LWebView view, String title) {
        MethodTracer.i(45449);
        super.onReceivedTitle(view, title);

        // 可分享时显示右侧按钮
        if (urlShareable) {
          header.showRightBtn1();
        }

        // The page's own title replaces any title taken from the intent.
        header.setCenterTitle(title);
        MethodTracer.o(45449);
      }

      @Override
      public void onProgressChanged(LWebView view, int newProgress) {
        MethodTracer.i(45450);
        // Past 50 percent, the load-failure layout is hidden unless the load has been marked as
        // failed, so a retry that makes progress clears the error view.
        if (newProgress > 50) {
          if (!isLoadingFail && mLoadFailLayout.getVisibility() == View.VISIBLE) {
            mLoadFailLayout.setVisibility(View.GONE);
          }
        }
        // Reaching 100 marks the reload as finished in the base class's flag.
        if (newProgress >= 100) {
          isReloadFinish = true;
        }
        MethodTracer.o(45450);
      }


    });

    // Shows the intent title at first; onReceivedTitle overwrites it later.
    header.setCenterTitle(title);

    header.setLeftButtonOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MethodTracer.i(45454);
        CobraClickReport.startTrace(v);
        // The left button steps back through page history and closes the screen only when there is
        // no history left.
        if (mWebView.canGoBack()) {
          mWebView.goBack();
        } else {
          finish();
        }
        CobraClickReport.reportSafely(false);
        MethodTracer.o(45454);
      }
    });
    header.setLeftCloseButtonOnClickListener(v -> {
      WebViewActivity.reportLeftCloseClick(v);
    });

    // The close-all button appears only when the activity stack reports the previous screen as
    // ignored and the extra has enabled it. Its click goes to reportLeftCloseClick.
    boolean isFirstActivity = ActivityStack.getInstance().isPreviousIgnored();
    if (isFirstActivity && closeButtonEnabled) {
      header.showLeftCloseButton();
    }

    if (!urlShareable) {
      header.hideRightBtn1();
    } else {
      header.hideRightBtn1();
      // Right button 1 shares the page. It starts hidden, and onReceivedTitle shows it once a
      // title arrives on a shareable page.
      header.setRightButton1OnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          MethodTracer.i(45455);
          CobraClickReport.startTrace(v);
          sharePage();
          CobraClickReport.reportSafely(false);
          MethodTracer.o(45455);
        }
      });
    }

    // Either flag hides the back button. With isLimitClose, onKeyDown also swallows keys.
    if (isLimitClose || hideCloseBtn) {
      header.setLeftBtnShown(false);
    }

    // In full-screen mode the web view fills the parent with no margins, and the header floats
    // over it, pushed down by the status bar height and given a transparent background.
    if (isFull) {
      FrameLayout.LayoutParams wvLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      wvLayoutParams.setMargins(0, 0, 0, 0);
      mWebView.setLayoutParams(wvLayoutParams);
      FrameLayout.LayoutParams headerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // 标题栏顶部留出状态栏高度，取不到时用 11dp
      int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
      statusBarHeight = statusBarHeight > 0 ? statusBarHeight : ScreenUtils.dpToPx(11.0F);
      headerLayoutParams.setMargins(0, statusBarHeight, 0, 0);
      header.setLayoutParams(headerLayoutParams);
      header.setBackgroundColor(getResources().getColor(R.color.transparent));
      header.setisClickable(false);

      // 隐藏标题
      header.getTitleView().setVisibility(View.GONE);
      header.getCenterTitleView().setVisibility(View.GONE);

      // 沉浸式状态栏
      StatusBarUtils.setTransparentStatusBarWithNavBar(this);
    } else {
      header.setisClickable(true);
    }

    // 设置状态栏亮度，isLight: true
    if (isLight) {
      StatusBarUtils.clearStatusBarDarkMode(this);
    } else {
      StatusBarUtils.applyDarkStatusBar(this);
    }
    // Header icons turn white when isLight is set and black otherwise, to match the status bar
    // mode chosen above.
    updateIconColors(isLight);
    header.setRightButtonOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MethodTracer.i(45456);
        CobraClickReport.startTrace(v);
        showMoreOptionsDialog();
        CobraClickReport.reportSafely(false);
        MethodTracer.o(45456);
      }
    });

    // Paired with unregister in onDestroy. The record manager is set to idle here and destroyed
    // there.
    WebViewUploadManager.Companion.get().register(this);
    WebViewRecordManager.Companion.get().onRecordIdle();
    MethodTracer.o(45469);
  }
  /**
   * Created together with the activity object, before onCreate runs, so the chrome client's file
   * chooser can use it.
   */
  public final BasicWebViewFileChooseUseCase fileChooseUseCase = new BasicWebViewFileChooseUseCase(this);


  /**
   * 更新轻与暗的状态
   * @param light
   */
  public final void updateIconColors(boolean light) {
    MethodTracer.i(45470);
    if (light) {
      header.setAllIconColor(getResources().getColor(R.color.white));
    } else {
      header.setAllIconColor(getResources().getColor(R.color.black));
    }
    MethodTracer.o(45470);
  }


  public void addLifecycleCallback(LifecycleCallback lifecycleCallback) {
    MethodTracer.i(45502);
    lifecycleCallbacks2.add(lifecycleCallback);
    MethodTracer.o(45502);
  }


  @Override public void onResume() {
    MethodTracer.i(45471);
    super.onResume();
    if (isFull) {
      // Set again on each resume for full-screen pages. The new listener replaces any earlier one
      // on the decor view, and applyWindowInsets keeps the top inset at zero.
      ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> applyWindowInsets(v, insets));
    }
    MethodTracer.o(45471);
  }


  @Override public void onStart() {
    MethodTracer.i(45473);
    super.onStart();
    // Reloads the draft stored under mTargetId with kind 1 into the editor each time the screen
    // starts.
    lastUnsentComment = SessionUtils.getSessionValue(mTargetId, 1);
    Logz.tag("WebView").i("WebViewActivity test mTargetId=%s,mLastUnSendComment=%s", mTargetId, lastUnsentComment);
    commentEditor.setContent(lastUnsentComment, true);
    MethodTracer.o(45473);
  }

  @Override public void showBottomPlayerView() {
    MethodTracer.i(45474);
    // The bottom player is shown only while the comment editor is gone, so hideCommentEditor
    // brings it back after hiding the editor.
    if (commentEditor.getVisibility() == View.GONE) {
      super.showBottomPlayerView();
    }
    MethodTracer.o(45474);
  }

  @Override public void hideBottomPlayerView() {
    MethodTracer.i(45475);
    super.hideBottomPlayerView();
    MethodTracer.o(45475);
  }

  public void renderCommentView() {
    MethodTracer.i(45472);
    // Without a web view this returns early, leaving visibility and margins as they were.
    if (mWebView == null) {
      MethodTracer.o(45472);
      return;
    }

    inputText.setVisibility(needComment ? View.VISIBLE : View.GONE);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    // When not in full-screen mode, the web view starts below the header. The 40 dp bottom margin
    // leaves room for the comment input bar when comments are on.
    params.topMargin = isFull ? 0 : (int) getResources().getDimension(R.dimen.header_height);

    params.bottomMargin = needComment ? ScreenUtils.dpToPxWithContext(this, 40.0F) : 0;
    mWebView.setLayoutParams(params);
    MethodTracer.o(45472);
  }


  /** 登录了后，弹出软键盘 */
  public final void showCommentInputIfLoggedIn() {
    MethodTracer.i(45477);
    // When the user is signed out, redirectToLoginIfNeeded opens login and returns true, so
    // nothing is shown.
    if (!redirectToLoginIfNeeded()) {
      if (commentEditor != null && needComment) {
        commentEditor.setVisibility(View.VISIBLE);
        inputText.setVisibility(View.GONE);
        // The soft keyboard is skipped while the emoji panel is showing.
        if (!commentEditor.getEmojiEditorIsShow()) {
          showSoftKeyboard(commentEditor.getEditTextView());
        }
      }
    }
    MethodTracer.o(45477);
  }


  /** 隐藏评论编辑栏，重新显示 `txt_input` 工具条 */
  public final void hideCommentEditor(boolean isForce) {
    MethodTracer.i(45478);
    // Calls without force leave the editor up while the emoji panel shows; onScroll forces it.
    // Hiding saves the draft before the input bar comes back.
    if (commentEditor != null && (!commentEditor.getEmojiEditorIsShow() || isForce) && needComment) {
      commentEditor.setVisibility(View.GONE);
      showBottomPlayerView();
      saveUnsentComment();
      inputText.setVisibility(View.VISIBLE);
    }
    MethodTracer.o(45478);
  }

  public final String getCommentText() {
    MethodTracer.i(45480);
    String commentStr = commentEditor.getEditText().toString();
    // Removes the prefix by its length alone, and only when the text is at least that long. With a
    // prefix of length 3, "abcdef" becomes "def" and "ab" stays "ab". An empty result becomes
    // null.
    if (!StringUtils.isEmpty(commentStr) && !StringUtils.isEmpty(initialCommentText)) {
      if (commentStr.length() >= initialCommentText.length()) {
        commentStr = commentStr.substring(initialCommentText.length());
      }
    }
    if (StringUtils.isEmpty(commentStr)) {
      commentStr = null;
    }
    MethodTracer.o(45480);
    return commentStr;
  }

  public final void saveUnsentComment() {
    MethodTracer.i(45479);
    // Empty drafts are not saved, so a draft stored earlier stays in the store rather than being
    // cleared.
    String saveContent = getCommentText();
    if (StringUtils.isEmpty(saveContent)) {
      MethodTracer.o(45479);
      return;
    }
    if (commentId > 0) {
      Logz.tag("WebView").i("WebViewActivity test addUnSendContentToStorage commentId=%s,saveContent=%s", commentId, saveContent);
      SessionUtils.updateSession(saveContent, commentId, 2);
    } else {
      Logz.tag("WebView").i("WebViewActivity test addUnSendContentToStorage mTargetId=%s,saveContent=%s", mTargetId, saveContent);
      SessionUtils.updateSession(saveContent, mTargetId, 1);
    }
    MethodTracer.o(45479);
  }

  public final void sendComment(String commentStr) {
    MethodTracer.i(45481);
    Logz.tag("WebView").i("WebViewActivity sendCommentScene commentStr=%s", commentStr);
    if (StringUtils.isEmpty(commentStr)) {
      MethodTracer.o(45481);
      return;
    }
    MethodTracer.o(45481);
  }

  public final void showMoreOptionsDialog() {
    MethodTracer.i(45483);
    // "Open in other browser" is offered only on shareable pages. onBottomSheetItemSelected
    // matches the chosen entry by its label string.
    String[] options = urlShareable
      ? new String[]{getString(R.string.refresh), getString(R.string.open_in_other_browser)}
      : new String[]{getString(R.string.refresh)};
    DialogExtKt.showListBottomSheetDialog(
      this,
      "",
      new ArrayList<>(Arrays.asList(options)),
      new CommonItemDecoration(this, false),
      false,
      (key, index) -> onBottomSheetItemSelected(key, index)
    );
    MethodTracer.o(45483);
  }

  @Override public void finish() {
    MethodTracer.i(45484);
    super.finish();
    MethodTracer.o(45484);
  }

  @Override public void onDestroy() {
    MethodTracer.i(45485);
    super.onDestroy();
    // Loops over a copy, so a callback that changes the set during onDestroy does not cause a
    // ConcurrentModificationException.
    for (Object callback : new ArrayList<Object>(lifecycleCallbacks2)) {
      ((LifecycleCallback) callback).onDestroy();
    }
    lifecycleCallbacks2.clear();
    EventBus.getDefault().unregister(this);
    if (commentEditor != null) {
      commentEditor.setOnSendListener(null);
    }
    // Removing the clients stops late page callbacks from reaching this destroyed activity.
    if (mWebView != null) {
      mWebView.setWebChromeClient(null);
      mWebView.setWebViewClient(null);
    }

    removeFullSoftHelperListener();
    AppCore.getConnectionSettings().removeObserver("upload_voice_identify_err", this);
    AppCore.getConnectionSettings().removeObserver("upload_voice_identify_succ", this);
    AppCore.getConnectionSettings().removeObserver("notifiLoginOk", this);
    AppCore.getConnectionSettings().removeObserver("sign_agreement_close", this);
    WebViewUploadManager.Companion.get().unregister(this);
    WebViewRecordManager.Companion.get().destroy();
    CommonWebViewAudioPlayingStateManager.getSharedInstance().recoverAudioIfNeeded();
    MethodTracer.o(45485);
  }

  /**
   * Any scroll while the editor is visible closes the keyboard and force-hides the editor, even
   * with the emoji panel open.
   */
  @Override public void onScroll(int l, int t) {
    MethodTracer.i(45487);
    if (commentEditor.getVisibility() == View.VISIBLE) {
      hideSoftKeyboard();
      hideCommentEditor(true);
    }
    MethodTracer.o(45487);
  }

  @Override
  public boolean onSend(CharSequence text, int maxCount) {
    MethodTracer.i(45486);
    CobubTracker.trackEvent(this, "EVENT_TOPIC_COMMENT_SEND");
    CobubTracker.trackEvent(this, "EVENT_PROGRAM_COMMENT_LIST_SEND_MESSAGE");
    if (!AppCore.getAccountStorage().getSessionDbHelper().isLoggedIn()) {
      intentForLogin();
      MethodTracer.o(45486);
      return false;
    }
    String commentStr = getCommentText();
    if (!StringUtils.isEmpty(commentStr)) {
      if (mTargetId != 0) {
        sendComment(commentStr.trim());
      }
    }
    MethodTracer.o(45486);
    return true;
  }

  public final boolean redirectToLoginIfNeeded() {
    MethodTracer.i(45476);
    if (!AppCore.getAccountStorage().getSessionDbHelper().isLoggedIn()) {
      intentForLogin();
      MethodTracer.o(45476);
      return true;
    }
    MethodTracer.o(45476);
    return false;
  }

  /**
   * After the base handling, the finished scene is cancelled; a null scene is only logged.
   */
  @Override public void end(int errType, int errCode, String errMsg, NetScene scene) {
    MethodTracer.i(45488);
    super.end(errType, errCode, errMsg, scene);
    Logger2.debug("WebViewActivity end errType =%s,errCode = %s,scene=%s", errType, errCode, scene);
    Logz.tag("WebView").i("WebViewActivity end errType =%s,errCode = %s,scene=%s", errType, errCode, scene);
    if (scene == null) {
      MethodTracer.o(45488);
      return;
    }
    scene.cancel();
    MethodTracer.o(45488);
  }


  /**
   * Base handling runs first. A voice-identify error reports failure code 3, and a success needs a
   * positive uploadId or it also reports code 3. The agreement-close notice tells the page and
   * unregisters the close listener, and pp_upload_result passes its value to the page, or an empty
   * string when the value is null.
   */
  @Override public void onNotify(String key, Object value) {
    MethodTracer.i(45489);
    super.onNotify(key, value);
    Logger2.debug("WebViewActivity key=%s mUploadId=%s", key, uploadId);
    if ("upload_voice_identify_err".equals(key)) {
      notifyUploadFailed(3);
    } else if ("upload_voice_identify_succ".equals(key)) {
      if (uploadId > 0) {
        notifyUploadFinished(uploadId);
      } else {
        notifyUploadFailed(3);
      }
    } else if ("sign_agreement_close".equals(key)) {
      onSignAgreementResult();
      SignAgreementCloseListener.getInstance().unregister();
    } else if ("pp_upload_result".equals(key)) {
      sendUploadResult(value != null ? (String) value : "");
    }
    MethodTracer.o(45489);
  }

  /**
   * Fires signAgreementResult with the JSON {"status":1}, whatever the agreement outcome was.
   */
  private void onSignAgreementResult() {
    MethodTracer.i(45490);
    HashMap<String, Object> map = new HashMap<>();
    map.put("status", 1);
    if (mWebView != null) {
      mWebView.triggerJsEvent("signAgreementResult", new Gson().toJson(map));
    }
    MethodTracer.o(45490);
  }

  /** 推送结果 到 js， pp_upload_result */
  public final void sendUploadResult(String value) {
    MethodTracer.i(45491);
    if (mWebView != null) {
      mWebView.triggerJsEvent("onUploadResult", value);
    }

    MethodTracer.o(45491);
  }

  /**
   * Accepts only share app codes 0, 1, 2, 4 and 8; any other code returns false without sharing.
   * Its callback fires the same shareFinish codes as ShareResultCallback, and also shows a toast
   * on success and on failure.
   */
  public boolean shareImage(String text, String shareTo, int shareApp) {
    MethodTracer.i(45492);
    String.format("size %d, text %s, platform %d", text.length(), shareTo, shareApp);
    if (shareApp != 1
      && shareApp != 8
      && shareApp != 2
      && shareApp != 0
      && shareApp != 4) {
      MethodTracer.o(45492);
      return false;
    }
    BasicShareManager.getInstance().shareImageWithBytes(this, -2, shareTo, shareTo, text, "http://www.share.example/xpb/#/", new BasicIShareResultContract() {
      @Override
      public void onSuccess(int shareApp) {
        MethodTracer.i(45459);
        SpiderToastManagerKt.toastShort(R.string.toast_share_succ);
        triggerShareFinishJs(0);
        MethodTracer.o(45459);
      }

      @Override
      public void onFailure(int shareApp, String msg) {
        MethodTracer.i(45458);
        SpiderToastManagerKt.toastShort(R.string.toast_share_fail);
        triggerShareFinishJs(1);
        MethodTracer.o(45458);
      }

      @Override
      public void onCancel(int shareApp) {
        MethodTracer.i(45457);
        triggerShareFinishJs(2);
        MethodTracer.o(45457);
      }
    });
    MethodTracer.o(45492);
    return true;
  }

  /**
   * The parameter hides the field of the same name. For id 42 the page receives status
   * "uploadFinish", uploadId "42" and errorCode 0 through runJsEventOnUi.
   */
  public final void notifyUploadFinished(long uploadId) {
    MethodTracer.i(45493);
    Logger2.debug("uploadFinish uploadId=%s", uploadId);
    try {
      JSONObject param = new JSONObject();
      param.put("status", "uploadFinish");
      param.put("uploadId", String.valueOf(uploadId));
      param.put("errorCode", 0);
      runJsEventOnUi(param.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
    MethodTracer.o(45493);
  }

  public final void notifyUploadFailed(int errCode) {
    MethodTracer.i(45494);
    Logger2.debug("uploadFail errCode=%s", errCode);
    try {
      JSONObject param = new JSONObject();
      param.put("status", "failed");
      // Uses the uploadId field, so a failure reports whichever id was set last, or 0.
      param.put("uploadId", String.valueOf(uploadId));
      param.put("errorCode", errCode);
      runJsEventOnUi(param.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
    MethodTracer.o(45494);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onPrettyBandSend(PrettyBandSendEvent event) {
    MethodTracer.i(45496);
    HashMap<String, Object> map = new HashMap<>();
    map.put("userId", event.getUserId());
    if (mWebView != null) {
      // Dropped while the activity is paused; nothing queues it for a later resume.
      if (!isPause) {
        mWebView.triggerJsEvent("prettyBandSend", new Gson().toJson(map));
      }
    }
    MethodTracer.o(45496);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onUserSelectSend(CommonUserSelectSendEvent event) {
    MethodTracer.i(45497);
    HashMap<String, Object> map = new HashMap<>();
    map.put("userId", event.getUserId());
    if (mWebView != null) {
      // Unlike prettyBandSend, this is fired even while paused. The page's return value is only
      // logged.
      mWebView.triggerJsEvent("inviteUserResult", new Gson().toJson(map), new ValueCallback() {
        @Override
        public void onReceiveValue(Object value) {
          MethodTracer.i(45461);
          handleResult((String) value);
          MethodTracer.o(45461);
        }

        public void handleResult(String result) {
          MethodTracer.i(45460);
          Logz.tag("triggerJsEvent").d(result);
          MethodTracer.o(45460);
        }
      });
    }
    MethodTracer.o(45497);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onLoginPhoneBindResultEvent(Toggle flag) {
    MethodTracer.i(45498);
    HashMap<String, Object> map = new HashMap<>();
    // Forwards the toggle's value as status under phoneBindResult.
    map.put("status", flag.value);
    if (mWebView != null) {
      mWebView.triggerJsEvent("phoneBindResult", new Gson().toJson(map));
    }
    MethodTracer.o(45498);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onCustomServiceLoginResult(ErrorInfo errorInfo) {
    MethodTracer.i(45499);
    // Only code 0 is forwarded, with the message sent as appUserToken. A null event or a non-zero
    // code is ignored.
    if (errorInfo != null && errorInfo.code == 0) {
      HashMap<String, Object> map = new HashMap<>();
      map.put("status", errorInfo.code);
      map.put("appUserToken", errorInfo.message);
      if (mWebView != null) {
        mWebView.triggerJsEvent("customerServiceLoginResult", new Gson().toJson(map));
      }
    }
    MethodTracer.o(45499);
  }

  @Override public boolean dispatchKeyEvent(KeyEvent event) {
    MethodTracer.i(45500);
    boolean value = super.dispatchKeyEvent(event);
    MethodTracer.o(45500);
    return value;
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    MethodTracer.i(45506);
    // The back key walks page history first. With isLimitClose set, every other key, including
    // back with no history left, is consumed, so keys cannot close the screen.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (mWebView.canGoBack()) {
        mWebView.goBack();
        MethodTracer.o(45506);
        return true;
      }
    }
    if (isLimitClose) {
      MethodTracer.o(45506);
      return true; // 限制关闭时消费按键事件
    }
    boolean value = super.onKeyDown(keyCode, event);
    MethodTracer.o(45506);
    return value;
  }

  public final void onKeyboardHeightChanged(int height) {
    MethodTracer.i(45507);
    if (mWebView != null) {
      // Built by joining strings; a height of 300 gives {"keyboardHeight":300}.
      String param = "{\"keyboardHeight\":" + height + "}";
      mWebView.triggerJsEvent("onKeyboardHeightChanged", param);
    }
    MethodTracer.o(45507);
  }

  public final void sendRecordStateChange(String value) {
    MethodTracer.i(45508);
    if (mWebView != null) {
      mWebView.triggerJsEvent("recordStateChange", value);
    }
    MethodTracer.o(45508);
  }

  public final void runJsEventOnUi(String jsonString) {
    MethodTracer.i(45495);
    // Moves the send to the UI thread so upload notices from other threads can reach the page.
    // Upload status reuses the recordStateChange event name.
    runOnUiThread(() -> sendRecordStateChange(jsonString));
    MethodTracer.o(45495);
  }

  public void sharePage() {
    MethodTracer.i(45482);
    // The analytics label is JSON holding the group id when a target exists, and a fixed label
    // otherwise.
    if (mTargetId > 0) {
      JSONObject payload = new JSONObject();
      try {
        payload.put("groupId", mTargetId);
      } catch (Exception e) {
        Logger2.error(e);
      }
      CobubTracker.trackEventWithLabelAndFlag(this, "EVENT_INTERNAL_BROWSER_SHARE", payload.toString(), 1);
    } else {
      CobubTracker.trackEventWithLabelAndFlag(this, "EVENT_INTERNAL_BROWSER_SHARE", "targitId", 1);
    }
    // Missing share fields fall back to mUrl and the header title. The desc and imageUrl supplied
    // by the page are passed unchanged, and they are null when the object is newly built here.
    if (jsShareInfo == null) {
      jsShareInfo = new ConfigShareUrlFunction.ShareInfo();
      jsShareInfo.url = mUrl;
      jsShareInfo.title = header.getTitle();
    } else {
      if (StringUtils.isEmpty(jsShareInfo.title)) {
        jsShareInfo.title = header.getTitle();
      }
      if (StringUtils.isEmpty(jsShareInfo.url)) {
        jsShareInfo.url = mUrl;
      }
    }
    if (shareCallback == null) {
      shareCallback = new ShareResultCallback();
    }
    BasicShareManager.getInstance().shareWebUrl(this, -2, jsShareInfo.title, jsShareInfo.desc, jsShareInfo.url, jsShareInfo.imageUrl, shareCallback);
    MethodTracer.o(45482);
  }

  public void triggerShareFinishJs(int status) {
    MethodTracer.i(45503);
    JSONObject params = new JSONObject();
    try {
      params.put("statusCode", status);
      if (mWebView != null) {
        mWebView.triggerJsEvent("shareFinish", params.toString());
      }
    } catch (JSONException e) {
      Logger2.error(e);
    }
    MethodTracer.o(45503);
  }

  /**
   * Only stores the flag; the layout changes to match only when renderCommentView runs.
   */
  public void setNeedComment(boolean needComment) {
    this.needComment = needComment;
  }


  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    MethodTracer.i(45501);
    super.onActivityResult(requestCode, resultCode, data);
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    if (fragments.size() > 0) {
      for (Fragment fragment : fragments) {
        // Only fragments of this type receive the result; all other fragments are skipped here.
        if (fragment instanceof LtWebViewFileChooserHideFragment) {
          fragment.onActivityResult(requestCode, resultCode, data);
        }
      }
    }
    MethodTracer.o(45501);
  }


  public void addFullSoftHelperListener(boolean isFullAScreen) {
    MethodTracer.i(45504);
    // Attaches only on full-screen pages, only once, and only after onCreate has found rootLayout.
    // Keyboard height changes then go to the page through onKeyboardHeightChanged.
    // removeFullSoftHelperListener, also called in onDestroy, detaches the helper and allows a new
    // attach.
    if (isFull && fullSoftHelper == null && rootLayout != null) {
      fullSoftHelper = new WebViewFullSoftHelper();
      fullSoftHelper.attach(rootLayout, false, isFullAScreen);
      fullSoftHelper.setKeyboardHeightListener(this::onKeyboardHeightChanged);
    }
    MethodTracer.o(45504);
  }

  public void removeFullSoftHelperListener() {
    MethodTracer.i(45505);
    if (fullSoftHelper != null) {
      fullSoftHelper.detach();
      fullSoftHelper = null;
    }
    MethodTracer.o(45505);
  }


  public void setJsShareInfo(ConfigShareUrlFunction.ShareInfo shareInfo) {
    jsShareInfo = shareInfo;
  }


  public static void reportLeftCloseClick(View v) {
    MethodTracer.i(45511);
    // Wrapped in click tracing like the other header handlers, and it finishes the top activities
    // through the activity stack.
    CobraClickReport.startTrace(v);
    ActivityStack.getInstance().finishTopActivities();
    CobraClickReport.reportSafely(false);
    MethodTracer.o(45511);
  }

  /** 全屏时将顶部系统窗口 inset 置 0 后再分发 */
  public final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
    MethodTracer.i(45510);
    // With a 24 px status bar and a 48 px navigation bar, insets (0, 24, 0, 48) become (0, 0, 0,
    // 48), so the page draws under the status bar while the bottom space is kept.
    WindowInsetsCompat compat = ViewCompat.onApplyWindowInsets(getWindow().getDecorView(), insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
    MethodTracer.o(45510);
    return compat;
  }

  public final Unit onBottomSheetItemSelected(String key, Integer value) {
    MethodTracer.i(45509);
    // Refresh is done by clicking the load-failure text view. The external browser intent may find
    // no handler; in that case the error is only logged.
    if (getString(R.string.refresh).equals(key)) {
      mLoadFaillTV.performClick();
    } else if (getString(R.string.open_in_other_browser).equals(key)) {
      CobubTracker.trackEvent(this, "EVENT_INTERNAL_BROWSER_OPEN");
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
      intent.addCategory(Intent.CATEGORY_BROWSABLE);
      try {
        startActivity(intent);
      } catch (Exception e) {
        Logger2.error(e);
      }
    }
    // Returns Unit because the Kotlin dialog callback expects a Unit result.
    Unit key1 = Unit.INSTANCE;
    MethodTracer.o(45509);
    return key1;
  }

  /**
   * Lets other objects run their cleanup when this activity's onDestroy runs.
   */
  public interface LifecycleCallback {
    void onDestroy();
  }

}
