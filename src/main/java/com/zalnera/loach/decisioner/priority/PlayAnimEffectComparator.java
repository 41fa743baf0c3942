/*
 * Marks types that order themselves against PlayAnimEffect values through compareTo.
 */
package com.zalnera.loach.decisioner.priority;

public interface PlayAnimEffectComparator extends Comparable<PlayAnimEffect> {}
