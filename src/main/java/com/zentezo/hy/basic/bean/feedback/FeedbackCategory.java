/*
 * Serializable holder of a feedback category's id, title and description.
 */
package com.zentezo.hy.basic.bean.feedback;

import java.io.Serializable;

public class FeedbackCategory implements Serializable {
    public int cid;
    public String title;
    public String desc;
}
