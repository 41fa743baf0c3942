package com.dorvinia.cylavik.liveinteractive;

/**
 * The type of LiveInteractiveEngine's engineConfiguration field. Nothing in the tree sets or reads that field
 * or says what it holds, so the class has no members.
 */
public class EngineConfiguration {
}
