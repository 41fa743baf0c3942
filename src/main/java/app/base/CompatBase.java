package app.base;

/**
 * Base of the compat local data sources that repositories hold beside their remote task; it holds
 * no state and declares no members of its own.
 */
public abstract class CompatBase {
}
