// Stand-in for the game SDK's (tech.renlefen.gip, served by no registry) init parameters.
package tech.renlefen.gip.core;

import android.content.Context;

public class SudInitSDKParamModel {
    public Context context;
    public String appId;
    public String appKey;
    public boolean isTestEnv;
    public String userId;
}
