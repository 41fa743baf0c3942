/*
 * Holds a single XML resource identifier in a static field, with a private constructor so the
 * class is never instantiated.
 */
package com.zentezo.black.widow;

public final class R$xml {
  public static int network_security_config = 0x7f140004;

  private R$xml() {}
}
