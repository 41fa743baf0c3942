// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) init result listener.
package tech.renlefen.gip.core;

public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int retCode, String retMsg);
}
