/*
 * Abstract class with no members, usable only as a superclass.
 */
package calvatra;

public abstract class BaseModel {
}
