package com.dorvinia.cylavik.network.basecore;

import app.netbase.NetScene;

/**
 * Told when a net scene has ended: errType and errCode are 0 on success, errMsg tells of a
 * failure, scene is the scene that ended (its response is read from it).
 */
public interface ITNetSceneEnd {

    void end(int errType, int errCode, String errMsg, NetScene scene);
}
