/*
 * Abstract holder giving subclasses one public, mutable value of type T.
 */
package app.holder2;

public abstract class ValueHolder<T> {

    public T value;

    public ValueHolder(T value) {
        super();
        this.value = value;
    }
}
