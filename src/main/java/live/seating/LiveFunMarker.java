/*
 * Declares an empty class with no members of its own.
 */
package live.seating;

public class LiveFunMarker {

}
