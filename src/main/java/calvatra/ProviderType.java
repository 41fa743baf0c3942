/*
 * Enumerates two provider kinds, FIN_TECH and MPAAS, without extra data.
 */
package calvatra;

public enum  ProviderType {
    FIN_TECH,
    MPAAS
}
