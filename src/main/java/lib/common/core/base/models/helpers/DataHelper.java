package lib.common.core.base.models.helpers;

/**
 * A model-data helper an activity may hold. The user EditContentActivity declares one as a field
 * and calls none of its members, so it has none.
 */
public class DataHelper {
}
