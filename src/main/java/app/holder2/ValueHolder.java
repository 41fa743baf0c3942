package app.holder2;

public abstract class ValueHolder {

    /**
     * Public and mutable; the constructor stores the given object as is, null included.
     */
    public Object value;

    public ValueHolder(Object value) {
        super();
        this.value = value;
    }
}
