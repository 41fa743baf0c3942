/*
 * Serializable feedback problem entry with its id, text, attached prompt and checked state.
 */
package com.zentezo.hy.basic.bean.feedback;

import java.io.Serializable;

public class FeedbackProblem implements Serializable {
    public int proId;
    public String desc;
    public FeedbackPrompt prompt;
    public boolean isChecked;
}
