/*
 * Marker interface with no members, so implementers need to provide nothing.
 */
package com.zentezo.hy.basic.network;

public interface LZCommonOp {

}
