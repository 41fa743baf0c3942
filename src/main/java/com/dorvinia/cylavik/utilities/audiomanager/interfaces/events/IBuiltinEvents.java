package com.dorvinia.cylavik.utilities.audiomanager.interfaces.events;

/**
 * Events of the builtin device strategy that IAudioManagerEvents takes in. No strategy calls
 * anything of its own here yet.
 */
public interface IBuiltinEvents {
}
