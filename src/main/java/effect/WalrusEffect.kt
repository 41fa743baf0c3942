/*
 * Pairs an optional effect file with an optional config file.
 */
package effect

import java.io.File

data class WalrusEffect(val effectFile: File?, val configFile: File?)
