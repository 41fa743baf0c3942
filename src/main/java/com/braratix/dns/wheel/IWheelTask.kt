package com.braratix.dns.wheel

/**
 * A task the DNS wheel runs for one domain, known by its id.
 */
interface IWheelTask : Runnable {
    var taskId: Long
}
