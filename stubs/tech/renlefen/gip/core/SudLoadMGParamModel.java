// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) game load parameters.
package tech.renlefen.gip.core;

import android.app.Activity;

public class SudLoadMGParamModel {
    public Activity activity;
    public String userId;
    public String roomId;
    public String code;
    public long mgId;
    public String language;
}
