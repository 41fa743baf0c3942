/*
 * Empty annotation type with no members; with no @Retention it gets the default CLASS retention.
 */
package com.zentezo.heiye.mine.profile.skill.define;

public @interface MineProfileSkillMainCardStyle {
}
