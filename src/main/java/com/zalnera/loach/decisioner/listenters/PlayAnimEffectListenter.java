/*
 * Callbacks for the play of one animation effect: start, end, and an error with an integer code
 * and an optional message.
 */
package com.zalnera.loach.decisioner.listenters;

import org.jetbrains.annotations.Nullable;

public interface PlayAnimEffectListenter {

    void onPlayAnimEffectStart();

    void onPlayAnimEffectEnd();

    void onPlayAnimEffectError(int code, @Nullable String message);
}
