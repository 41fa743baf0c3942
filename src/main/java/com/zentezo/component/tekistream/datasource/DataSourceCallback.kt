package com.zentezo.component.tekistream.datasource

/**
 * What a data source tells its user: the response is ready to read, the range ended, an error
 * happened (reads then return -2), and whether the network is failing.
 */
interface DataSourceCallback {
    fun onReadyRead()

    fun onEndEncountered()

    fun onErrorOccurred(throwable: Throwable)

    fun onNetError(isError: Boolean)
}
