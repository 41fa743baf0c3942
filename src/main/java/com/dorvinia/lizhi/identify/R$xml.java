/*
 * Holds the single XML resource ID permission_file_paths, 0x7f140005.
 */
package com.dorvinia.lizhi.identify;

public final class R$xml {
  public static int permission_file_paths = 0x7f140005;

  private R$xml() {}
}
