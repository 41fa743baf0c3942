// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) answer to a state the app
// sends to the game.
package tech.renlefen.gip.core;

public interface ISudListenerNotifyStateChange {
    void onSuccess(String dataJson);

    void onFailure(int retCode, String retMsg);
}
