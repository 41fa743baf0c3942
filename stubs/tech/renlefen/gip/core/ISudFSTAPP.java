// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) app-to-game handle of one
// loaded game.
package tech.renlefen.gip.core;

import android.view.View;

import java.nio.ByteBuffer;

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

    /** The JSON of one player's state by its name, or null when the game holds none. */
    String getPlayerState(String userId, String state);

    /** Hands the game a buffer of PCM audio (count bytes; -1 for all that remain). */
    void pushAudio(ByteBuffer buffer, int count);
}
