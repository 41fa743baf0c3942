/*
 * Declares an empty class whose only member is an unnamed companion object.
 */
package com.zentezo.heiye.home.follows.model

class ITOp{
    companion object
}
