/*
 * Static helpers for the live feature: duration text built from string resources, the edit-cover
 * file location, session checks, window styling, guarded activity launches, line truncation, and
 * wrapping a NetScene request in an RxJava Observable. sendScene returns an Observable whose
 * subscription runs SceneSubscriber: it calls the callback's onBegin, registers a SceneEndListener
 * under the scene's command id, then pushes the scene through the session manager. When that same
 * scene ends, the listener unregisters itself and routes the result to the callback's onEnd and
 * then to onSuccess or onFail.
 */
package live.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Window;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.basic.mvp.lifecycle.IMvpLifeCycleManager;
import com.zentezo.hy.common.network.callback.SceneCallback;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.common.AppContextHolder;
import app.common.FileUtils2;
import app.common.Logger2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.regex.Pattern;

import app.netbase.NetScene;
import app.netcallback.ResponseCallback;
import app.session2.SessionHolder;

import io.reactivex.Observable;

public final class LiveUtils {

  /**
   * Under one minute the result is the seconds plus the second suffix. Otherwise leftover seconds
   * are dropped: with days it shows days and hours only, without days it shows hours and minutes,
   * hours appearing even when zero. Example: 3725 gives days 0, hours 1, minutes 2, so
   * "1"+hour+"2"+minute; 90061 gives days 1, remainder 3661, hours 1, so "1"+day+"1"+hour.
   */
  public static String formatDuration(long seconds) {
    MethodTracer.i(16807);
    String string;
    if (seconds < 60) {
      string =
          seconds + AppContextHolder.getContext().getResources().getString(R.string.live_parcel_item_second);
      MethodTracer.o(16807);
      return string;
    }
    // 86400 seconds per day and 3600 per hour. The remainder remainingSeconds feeds both the hour
    // and the minute figures.
    int days = (int) (seconds / 86400);
    long remainingSeconds = seconds % 86400;
    int hours = (int) (remainingSeconds / 3600);
    int minutes = (int) ((remainingSeconds % 3600) / 60);
    StringBuilder sb = new StringBuilder();
    if (days != 0) {
      sb.append(days);
      sb.append(AppContextHolder.getContext().getResources().getString(R.string.live_parcel_item_day));
    }
    sb.append(hours);
    sb.append(AppContextHolder.getContext().getResources().getString(R.string.live_parcel_item_hour));
    if (days == 0) {
      sb.append(minutes);
      sb.append(AppContextHolder.getContext().getResources().getString(R.string.live_parcel_item_minute));
    }
    string = sb.toString();
    MethodTracer.o(16807);
    return string;
  }

  public static File getLiveCoverFile() {
    MethodTracer.i(16799);
    // Relies on getEditLiveInfoDir returning a path that ends in "editLiveInfo/", so the file name
    // is appended directly.
    File file = new File(getEditLiveInfoDir() + "edit_live_cover.png");
    MethodTracer.o(16799);
    return file;
  }

  public static String getEditLiveInfoDir() {
    MethodTracer.i(16808);
    String filePath = FileModel.filePath;
    // The directory is created on every call, before its path is returned with a trailing slash.
    FileUtils2.createDir(filePath + "editLiveInfo/");
    String editLiveInfoDir = filePath + "editLiveInfo/";
    MethodTracer.o(16808);
    return editLiveInfoDir;
  }

  public static long getSessionId() {
    MethodTracer.i(16805);
    SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
    // 0 stands for no session: it is returned when there is no session helper or the user is not
    // logged in.
    if (sessionHelper == null || !sessionHelper.isLoggedIn()) {
      MethodTracer.o(16805);
      return 0;
    }
    long uid = sessionHelper.getUid();
    MethodTracer.o(16805);
    return uid;
  }

  public static boolean checkUserFlag(long liveId) {
    MethodTracer.i(16800);
    boolean isBanMode = LivePrefs.isBanMode(liveId, false);
    MethodTracer.o(16800);
    return isBanMode;
  }

  public static boolean hasSession() {
    MethodTracer.i(16806);
    // Only a uid above 0 counts, so a helper that reports 0 or a negative uid is treated as having
    // no session.
    boolean hasSession = getSessionId() > 0;
    MethodTracer.o(16806);
    return hasSession;
  }

  public static Observable sendScene(
      IMvpLifeCycleManager iMvpLifeCycleManager,
      NetScene netScene,
      SceneCallback sceneCallback) {
    MethodTracer.i(16801);
    // Nothing is sent when this returns: the scene is pushed only when the Observable is
    // subscribed, and each subscription pushes it again with its own listener. Errors in the
    // stream are logged through Logger2.d before being passed on.
    Observable observable = Observable.create(
        new LiveUtils.SceneSubscriber(sceneCallback, netScene, iMvpLifeCycleManager))
        .doOnError((Consumer<Throwable>) Logger2::d);
    MethodTracer.o(16801);
    return observable;
  }

  public static void setImmersiveStatusBar(Window window) {
    MethodTracer.i(16804);
    window.clearFlags(201326592);
    window.getDecorView().setSystemUiVisibility(1792);
    window.addFlags(Integer.MIN_VALUE);
    window.setStatusBarColor(0);
    window.setNavigationBarColor(0);
    MethodTracer.o(16804);
  }

  public static void startActivitySafely(Context context, Intent intent) {
    MethodTracer.i(16803);
    // A null intent does nothing and a null context falls back to the application context. Android
    // requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity context, and
    // the resolveActivity check drops an intent that no app can handle instead of letting
    // startActivity throw.
    if (intent != null) {
      if (context == null) {
        context = AppContextHolder.getContext();
      }
      if (!(context instanceof Activity)) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      if (intent.resolveActivity(context.getPackageManager()) != null) {
        context.startActivity(intent);
      }
    }
    MethodTracer.o(16803);
  }

  private static class SceneSubscriber implements ObservableOnSubscribe {
    private final SceneCallback callback;
    private final IMvpLifeCycleManager manager;
    private final NetScene scene;

    public SceneSubscriber(SceneCallback sceneCallback, NetScene netScene,
        IMvpLifeCycleManager iMvpLifeCycleManager) {
      this.callback = sceneCallback;
      this.scene = netScene;
      this.manager = iMvpLifeCycleManager;
    }

    public void subscribe(ObservableEmitter observableEmitter) {
      MethodTracer.i(16798);
      SceneCallback sceneCallback = this.callback;
      if (sceneCallback != null) {
        sceneCallback.onBegin(observableEmitter, this.scene);
      }
      // The listener is registered before pushScene so the end callback is in place when the scene
      // goes out. The emitter is handed to the callback; this class never emits to or completes
      // it, so the callback decides what the Observable produces.
      SessionHolder.getSessionManager().addListener(this.scene.getCmdId(),
          new SceneEndListener(this, this.scene, this.manager, observableEmitter));
      SessionHolder.getSessionManager().pushScene(this.scene);
      MethodTracer.o(16798);
    }

    class SceneEndListener extends ResponseCallback {
      private final ObservableEmitter emitter;
      private final SceneSubscriber subscriber;

      SceneEndListener(SceneSubscriber sceneSubscriber, NetScene netScene,
          IMvpLifeCycleManager iMvpLifeCycleManager, ObservableEmitter observableEmitter) {
        super(netScene, iMvpLifeCycleManager);
        this.subscriber = sceneSubscriber;
        this.emitter = observableEmitter;
      }

      public void end(int errType, int errCode, String errMsg, NetScene netScene) {
        MethodTracer.i(16797);
        super.end(errType, errCode, errMsg, netScene);
        // Listeners are keyed by command id, so other scenes with the same id can reach this
        // method; the identity check acts only on this subscriber's scene, and removing the
        // listener makes it fire once. Without a callback the listener is removed and nothing else
        // happens; otherwise onEnd always runs first, then isSceneSuccess picks onSuccess or
        // onFail.
        if (this.subscriber.scene == netScene) {
          SessionHolder.getSessionManager()
              .removeListener(this.subscriber.scene.getCmdId(), this);
          SceneCallback sceneCallback = this.subscriber.callback;
          if (sceneCallback != null) {
            Logz.i("LiveUtils sendScene, callback: %s, onEnd( " + "errType:%d, errCode:%d, "
                    + "errMsg:%s, scene:%s)", sceneCallback, Integer.valueOf(errType), Integer.valueOf(errCode),
                errMsg, this.subscriber.scene);
            this.subscriber.callback
                .onEnd(this.emitter, errType, errCode, errMsg, this.subscriber.scene);
            if (this.subscriber.callback
                .isSceneSuccess(errType, errCode, errMsg, this.subscriber.scene)) {
              Logz.i("LiveUtils sendScene, callback: %s, onSuccess",
                  this.subscriber.callback);
              this.subscriber.callback
                  .onSuccess(this.emitter, this.subscriber.scene);
            } else {
              Logz.i("LiveUtils sendScene, callback: %s, onFail", this.subscriber.callback);
              this.subscriber.callback.onFail(this.emitter, errType, errCode, errMsg, this.subscriber.scene);
            }
          }
        }
        MethodTracer.o(16797);
      }
    }
  }

  /**
   * 截取文字，最多保留20行，之后的换行符全部去除
   */
  public static String truncateLines(String text) {
    MethodTracer.i(16809);

    text = text.trim();
    //1-1.合并连续的换行符
    text = Pattern.compile("\n+").matcher(text).replaceAll("\n");

    //1-2.获取截取到的字符串开头位置
    int index = -1;
    int lineCount = 0;
    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) == '\n') {
        ++lineCount;
      }
      if (lineCount >= 20) {
        index = i;
        break;
      }
    }

    //1-3.本次是否有截取到去除换行符
    if (index >= 0) {
      //截取到的字符串需要去除换行符
      String head = text.substring(0, index);
      String tail = text.substring(index);
      tail = tail.replace("\n", "");
      text = head + tail;
    }
    MethodTracer.o(16809);
    return text;
  }

}
