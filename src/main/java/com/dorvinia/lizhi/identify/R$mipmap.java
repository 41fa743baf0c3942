/*
 * Holds one launcher mipmap resource ID, 0x7f0e0024, as a static int.
 */
package com.dorvinia.lizhi.identify;

public final class R$mipmap {
  public static int ic_launcher = 0x7f0e0024;

  private R$mipmap() {}
}
