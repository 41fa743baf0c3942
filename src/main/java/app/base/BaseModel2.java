/*
 * Empty abstract base type; it declares no state or behaviour for subclasses.
 */
package app.base;

public abstract class BaseModel2 {

}
