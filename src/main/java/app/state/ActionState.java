/*
 * Pairs an action with an abstract matches test defined by subclasses. The action is null until
 * setAction runs.
 */
package app.state;

import com.zentezo.walrus.monitor.statemachine.actions.AbstractAction;

public abstract class ActionState {
    public AbstractAction action;

    public abstract boolean matches(ActionState other);

    public final AbstractAction getAction() {
        return action;
    }

    public final void setAction(AbstractAction action) {
        this.action = action;
    }
}
