package com.zentezo.component.tekistream.datasource

/**
 * A data source of one URL, with the callback and strategy it was made with.
 */
abstract class BaseDataSource(
    val originUrl: String,
    override var dataSourceCallback: DataSourceCallback?,
    override val strategy: DataSourceStrategy
) : DataSource {

    /**
     * Makes data sources; url, when set, is used instead of the uri given to create.
     */
    abstract class BaseFactory : DataSource.Factory {
        var url: String? = null
        var dataSourceCallback: DataSourceCallback? = null
        var strategy: DataSourceStrategy = DataSourceStrategy.Builder().build()
    }
}
