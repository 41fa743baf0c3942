// Stand-in for the game SDK's entry point (tech.renlefen.gip, served by no registry). Not rebuilt: a
// plain stand-in with no game engine that lets the code take its own paths. Init succeeds once an
// app id and key are given, preloading has nothing to download, and a loaded game is an empty view
// that reports started, answers every state sent to it and reports destroyed when destroyed.
package tech.renlefen.gip.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SudGIP {
    private static final String VERSION = "1.0.0-standin";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final Cfg CFG = new Cfg();
    private static int sLogLevel;
    private static ISudListenerReportStatsEvent sStatsListener;
    private static Context sContext;

    private SudGIP() {
    }

    public static String getVersion() {
        return VERSION;
    }

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static void setReportStatsEventListener(ISudListenerReportStatsEvent listener) {
        sStatsListener = listener;
    }

    public static ISudCfg getCfg() {
        return CFG;
    }

    public static void initSDK(SudInitSDKParamModel model, ISudListenerInitSDK listener) {
        if (model == null || model.context == null || TextUtils.isEmpty(model.appId) || TextUtils.isEmpty(model.appKey)) {
            post(() -> listener.onFailure(-1, "context, appId and appKey are required"));
            return;
        }
        sContext = model.context.getApplicationContext();
        post(() -> {
            report("initSDK", 0, "success");
            listener.onSuccess();
        });
    }

    /** No packages to fetch: every game id is done at once. */
    public static void preloadMGPkgList(Context context, List<Long> gameIds, ISudListenerPreloadMGPkg listener) {
        post(() -> {
            for (Long id : gameIds) {
                long gameId = id == null ? 0L : id;
                listener.onPreloadStatus(gameId, 0, 0, PkgDownloadStatus.PKG_DOWNLOAD_COMPLETED);
                listener.onPreloadSuccess(gameId);
            }
        });
    }

    public static void cancelPreloadMGPkgList(List<Long> gameIds) {
    }

    /** Null before initSDK succeeded or without an activity. */
    public static ISudFSTAPP loadMG(SudLoadMGParamModel model, ISudFSMMG fsmMG) {
        if (sContext == null || model == null || model.activity == null) {
            return null;
        }
        Game game = new Game(new FrameLayout(model.activity), fsmMG);
        report("loadMG", 0, String.valueOf(model.mgId));
        post(() -> {
            fsmMG.onGameLoadingProgress(100, 1, 1);
            fsmMG.onGameStarted();
        });
        return game;
    }

    private static void report(String event, int code, String msg) {
        if (sStatsListener != null) {
            sStatsListener.onReportStatsEvent(event, code, msg);
        }
    }

    private static void post(Runnable task) {
        MAIN.post(task);
    }

    private static final class Cfg implements ISudCfg {
        private boolean showLoadingGameBg = true;
        private final Map<String, String> advanced = new HashMap<>();

        @Override
        public boolean isShowLoadingGameBg() {
            return showLoadingGameBg;
        }

        @Override
        public void setShowLoadingGameBg(boolean show) {
            showLoadingGameBg = show;
        }

        @Override
        public Map<String, String> getAdvancedConfigMap() {
            return advanced;
        }
    }

    /** One loaded game: an empty view, its state kept by name. */
    private static final class Game implements ISudFSTAPP {
        private final View view;
        private final ISudFSMMG fsmMG;
        private final Map<String, String> states = new HashMap<>();
        private String code;
        private boolean destroyed;

        Game(View view, ISudFSMMG fsmMG) {
            this.view = view;
            this.fsmMG = fsmMG;
        }

        @Override
        public View getGameView() {
            return view;
        }

        @Override
        public void startMG() {
        }

        @Override
        public void pauseMG() {
        }

        @Override
        public void playMG() {
        }

        @Override
        public void stopMG() {
        }

        @Override
        public boolean destroyMG() {
            if (destroyed) {
                return false;
            }
            destroyed = true;
            post(fsmMG::onGameDestroyed);
            return true;
        }

        @Override
        public String getGameState(String state) {
            return states.get(state);
        }

        @Override
        public void updateCode(String code, ISudListenerNotifyStateChange listener) {
            this.code = code;
            if (listener != null) {
                post(() -> listener.onSuccess("{}"));
            }
        }

        @Override
        public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
            if (destroyed) {
                if (listener != null) {
                    post(() -> listener.onFailure(-1, "game destroyed"));
                }
                return;
            }
            states.put(state, dataJson);
            if (listener != null) {
                post(() -> listener.onSuccess("{}"));
            }
        }

        /** The stand-in game seats no players, so it holds no player state. */
        @Override
        public String getPlayerState(String userId, String state) {
            return null;
        }

        /** The stand-in game plays no audio: the buffer is left as it is. */
        @Override
        public void pushAudio(java.nio.ByteBuffer buffer, int count) {
        }
    }
}
