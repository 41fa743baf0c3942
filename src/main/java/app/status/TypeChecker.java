/*
 * Utility whose isTypeOneOrTwo returns true only when the given type is 1 or 2.
 */
package app.status;

public final class TypeChecker {

    public static final TypeChecker instance = new TypeChecker();

    public static final boolean isTypeOneOrTwo(int type) {
        boolean matched = 1 == type
                ||
                2 == type;
        return matched;
    }

}
