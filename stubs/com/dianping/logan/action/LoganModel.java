// Stand-in for the Logan log library's LoganModel: one queued action of the log writer. a is its
// kind; b (write), c (send), d (reopen) and e (arrange) hold the action of that kind.
package com.dianping.logan.action;

import loganaction.ArrangeAction;
import loganaction.ReOpenTask;
import loganaction.SendAction;
import loganaction.WriteAction;

public class LoganModel {
    public enum Action {
        WRITE, SEND, FLUSH, REOPEN, ARRANGE
    }

    public Action a;
    public WriteAction b;
    public SendAction c;
    public ReOpenTask d;
    public ArrangeAction e;

    /** Whether the model has a kind and the action that kind needs (FLUSH needs none). */
    public boolean a() {
        if (a == null) {
            return false;
        }
        switch (a) {
            case WRITE:
                return b != null;
            case SEND:
                return c != null;
            case REOPEN:
                return d != null;
            case ARRANGE:
                return e != null;
            default:
                return true;
        }
    }
}
