package com.dorvinia.cylavik.audio;

/**
 * The type of LiveInteractiveEngine's audioHelper field. Nothing in the tree sets or reads that field
 * or says what it holds, so the class has no members.
 */
public class AudioEngineHelper {
}
