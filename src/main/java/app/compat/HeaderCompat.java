/*
 * Final subclass of CompatBase that declares no members of its own.
 */
package app.compat;

import app.base.CompatBase;

public final class HeaderCompat extends CompatBase {
}
