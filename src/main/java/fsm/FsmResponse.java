package fsm;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON reply the app gives a game's state handle: ret_code 0 for success, ret_msg its text
 * (the same keys as the game view info).
 */
public class FsmResponse {

    @SerializedName("ret_code")
    public int code;

    @SerializedName("ret_msg")
    public String message;
}
