package audio.interactive.info;

/**
 * The AI voice settings last given to the engine: whether it is on, the asset folder, the model
 * file and the reference audio of the voice role. They are re-applied when the engine restores its
 * state after a join.
 */
public class AiVoiceInfo {
    public boolean enable;
    public String assetPath = "";
    public String moduleName = "";
    public String roleName = "";

    @Override
    public String toString() {
        return "AiVoiceInfo{enable=" + enable + ", assetPath=" + assetPath + ", moduleName=" + moduleName
                + ", roleName=" + roleName + "}";
    }
}
