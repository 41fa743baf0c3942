/*
 * Holds the launcher icon's mipmap resource ID under the high word 0x7f0e.
 */
package com.zentezo.walrus.download;

public final class R$mipmap {
  public static int ic_launcher = 0x7f0e0024;

  private R$mipmap() {
  }
}
