package audio.interactive.info;

import com.dorvinia.cylavik.audio.BaseAecType;
import com.dorvinia.cylavik.audio.BaseAgcType;
import com.dorvinia.cylavik.audio.BaseAnsType;
import com.dorvinia.cylavik.audio.BaseAudioRouterType;

/**
 * The 3A settings of a joined room: echo cancellation, noise suppression and gain control types,
 * and the gain control level given to the engine with the AGC type.
 */
public class AudioProcessingConfig {
    private BaseAecType aecType = BaseAecType.auto;
    private BaseAnsType ansType = BaseAnsType.auto;
    private BaseAgcType agcType = BaseAgcType.auto;
    private float agcLevel;
    // The route these settings are applied on, and the two flags setAudioMode takes with the mode
    // (the input and output parameters).
    private BaseAudioRouterType routerType;
    private boolean inputParam;
    private boolean outputParam;

    public BaseAecType getAecType() {
        return aecType;
    }

    public void setAecType(BaseAecType aecType) {
        this.aecType = aecType;
    }

    public BaseAnsType getAnsType() {
        return ansType;
    }

    public void setAnsType(BaseAnsType ansType) {
        this.ansType = ansType;
    }

    public BaseAgcType getAgcType() {
        return agcType;
    }

    public void setAgcType(BaseAgcType agcType) {
        this.agcType = agcType;
    }

    public float getAgcLevel() {
        return agcLevel;
    }

    public void setAgcLevel(float agcLevel) {
        this.agcLevel = agcLevel;
    }

    public void setRouterType(BaseAudioRouterType routerType) {
        this.routerType = routerType;
    }

    public BaseAudioRouterType getRouterType() {
        return routerType;
    }

    public void setInputParam(boolean inputParam) {
        this.inputParam = inputParam;
    }

    public void setOutputParam(boolean outputParam) {
        this.outputParam = outputParam;
    }

    public boolean getInputParam() {
        return inputParam;
    }

    public boolean getOutputParam() {
        return outputParam;
    }
}
