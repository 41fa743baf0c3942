/*
 * Serializable prompt data made of two int flags plus toast and message text.
 */
package com.zentezo.hy.basic.bean.feedback;

import java.io.Serializable;

public class FeedbackPrompt implements Serializable {
    public int requiredFlag;
    public String toast;
    public String msg;
    public int optionalFlag;
}
