/*
 * Empty interface declaring no methods; any class may implement it.
 */
package calvatra;

public interface ZimCallback {
}
