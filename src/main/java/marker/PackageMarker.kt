/*
 * Declares an empty class with no members in package marker.
 */
package marker

class PackageMarker
