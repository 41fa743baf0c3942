/*
 * Callback for a submit click with a skill id, a position and a target id.
 */
package com.zentezo.hy.basic.temp.social.listener;

public interface OnSkillSubmitClickListener {
    void onSubmitClick(long skillId, int position, long targetId);
}
