package com.dorvinia.cylavik.activities.debug;

import java.util.ArrayList;
import java.util.List;

/**
 * URLs opened from WebTestActivity, kept for the life of the process.
 */
public class DebugUrlHistory {
  public static final List<String> history = new ArrayList<>();
}
