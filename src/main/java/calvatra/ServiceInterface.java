/*
 * Empty interface used as the common type for service targets.
 */
package calvatra;

public interface  ServiceInterface {
}
