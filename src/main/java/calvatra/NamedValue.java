/*
 * Abstract base storing a public name and an arbitrary value object.
 */
package calvatra;

public abstract class NamedValue {
    public String name;
    public Object value;

    public NamedValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
