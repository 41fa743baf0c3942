/*
 * Holds a single comment string, fixed at construction and read-only.
 */
package app.comment

class Comment(
    val comment: String
) {

}
