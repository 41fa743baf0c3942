package com.dorvinia.cylavik.liveinteractive.internal;

/**
 * The type of LiveInteractiveEngine's engineHelper field. Nothing in the tree sets or reads that field
 * or says what it holds, so the class has no members.
 */
public class InteractiveEngineHelper {
}
