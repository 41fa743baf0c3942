package com.zentezo.walrus.monitor.bean

/**
 * Bean that JsonMapConverter keeps a Gson type for. No file reads or writes any of its fields, so
 * it declares none.
 */
class Test
