/*
 * Callback reporting either a failure with an id and message, or completion with a message.
 */
package p;

public interface Sudfor {

    void onFailure(int id, String msg);

    void onCompleted(String msg);
}
