package ext

import com.zentezo.component.itnet.base.ext.toJson

/**
 * A collection reported as an event value: its JSON array text, as the small-game RDS reports write
 * their player lists.
 */
fun Collection<*>.toReportValue(): String = this.toJson()
