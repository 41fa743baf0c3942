package com.dorvinia.itnet.check.command.net.tcp

/**
 * The timing record ConnectEngine keeps beside each task it is given to send.
 */
class ConnTiming
