package app.registry;

/**
 * Base of the module service implementations. ComponentRegistry creates each subclass through its
 * no-argument constructor and keeps one instance per class name.
 */
public abstract class AccompanyModuleBase {
}
