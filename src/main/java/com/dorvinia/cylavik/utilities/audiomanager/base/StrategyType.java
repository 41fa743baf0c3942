package com.dorvinia.cylavik.utilities.audiomanager.base;

/**
 * Which audio route strategy runs: none yet, the builtin one, the multi-device one, a third-party
 * (extern) one, or the one of the Agora engine.
 */
public enum StrategyType {
    UNKNOWN_STRATEGY,
    BUILTIN_STRATEGY,
    MULTI_STRATEGY,
    EXTERN_STRATEGY,
    AGORA_STRATEGY
}
