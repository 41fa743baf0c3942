// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) game package preload
// listener: one call a game id (gameId 0 on failure means the whole batch failed).
package tech.renlefen.gip.core;

public interface ISudListenerPreloadMGPkg {
    void onPreloadSuccess(long gameId);

    void onPreloadFailure(long gameId, int code, String msg);

    void onPreloadStatus(long gameId, long progress, long total, PkgDownloadStatus status);
}
