// Stand-in for the face verification SDK's BisBehavLog: the behaviour log, a plain holder of its parts.
package com.dtf.face.network.model;

import java.util.ArrayList;

public class BisBehavLog {
    private BisBehavCommon behavCommon;
    private ArrayList<BisBehavTask> behavTask;
    private BisBehavToken behavToken;
    private BisClientInfo clientInfo;

    public BisBehavCommon getBehavCommon() {
        return behavCommon;
    }

    public void setBehavCommon(BisBehavCommon behavCommon) {
        this.behavCommon = behavCommon;
    }

    public ArrayList<BisBehavTask> getBehavTask() {
        return behavTask;
    }

    public void setBehavTask(ArrayList<BisBehavTask> behavTask) {
        this.behavTask = behavTask;
    }

    public BisBehavToken getBehavToken() {
        return behavToken;
    }

    public void setBehavToken(BisBehavToken behavToken) {
        this.behavToken = behavToken;
    }

    public BisClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(BisClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }
}
