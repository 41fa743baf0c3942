/*
 * Declares an empty class PackageMarker2 with no members in package marker2.
 */
package marker2

class PackageMarker2
