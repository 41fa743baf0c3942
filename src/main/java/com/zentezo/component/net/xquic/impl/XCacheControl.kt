/*
 * Declares an empty class whose body holds no members or behavior.
 */
package com.zentezo.component.net.xquic.impl

class XCacheControl {
}
