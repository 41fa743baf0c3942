package base.page

/**
 * A page's repository: each subclass names the object its requests go through, usually made on
 * first use.
 */
abstract class AbstractPageBase {

    abstract val remoteDataSource: Any?
}
