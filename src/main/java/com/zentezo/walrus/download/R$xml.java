/*
 * Holds the single XML resource ID, under the high word 0x7f14.
 */
package com.zentezo.walrus.download;

public final class R$xml {
  public static int permission_file_paths = 0x7f140005;

  private R$xml() {
  }
}
