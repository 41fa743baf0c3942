package platform.base.common.network

/**
 * The value requests carry in their "required" field.
 */
object PbRequiredHelper {

    // The required value is not given in the tree, so it keeps the type's default.
    private const val REQUIRED = ""

    fun getRequired(): String = REQUIRED
}
