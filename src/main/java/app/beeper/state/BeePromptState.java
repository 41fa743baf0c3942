/*
 * Mutable holder that pairs an integer state with a BeePrompt; both are public fields, and only
 * the state has a setter.
 */
package app.beeper.state;

import com.zentezo.beeper.common.network.model.BeePrompt;

public class BeePromptState {

    public int state;

    public BeePrompt prompt;

    public final int getState() {
        return state;
    }

    public final BeePrompt getPrompt() {
        return prompt;
    }

    public final void setState(int state) {
        this.state = state;
    }

}
