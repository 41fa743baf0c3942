// Stand-in for the face verification SDK's CustomUIConfig: the parsed custom UI file, with its error message; valid while no error is set, with empty face and guide settings.
package com.dtf.face.config;

public class CustomUIConfig {
    private boolean valid = true;
    private String errMsg;
    private FaceConfig faceConfig = new FaceConfig();
    private GuideConfig guideConfig = new GuideConfig();

    /** False once setValid(false) was called or an error message was set. */
    public boolean isValid() {
        return valid && (errMsg == null || errMsg.isEmpty());
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public GuideConfig getGuideConfig() {
        return guideConfig;
    }

    public void setGuideConfig(GuideConfig guideConfig) {
        this.guideConfig = guideConfig;
    }
}
