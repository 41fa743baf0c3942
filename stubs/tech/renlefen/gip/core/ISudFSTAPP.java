// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) app-to-game handle of one
// loaded game.
package tech.renlefen.gip.core;

import android.view.View;

public interface ISudFSTAPP {
    View getGameView();

    void startMG();

    void pauseMG();

    void playMG();

    void stopMG();

    boolean destroyMG();

    String getGameState(String state);

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);
}
