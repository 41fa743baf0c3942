/*
 * Holds a coin balance read either from JSON or from a protocol message.
 */
package com.zentezo.hy.basic.temp.user.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

public class Wallet {
    public int coin; //币

    /**
     * coin stays 0 unless the JSON has a coin key and the session reports a logged-in user.
     */
    public static Wallet parseJson(JSONObject walletJson) {

        MethodTracer.i(48925);
        Wallet wallet = new Wallet();
        try {
            if (walletJson.has("coin") &&
                    SessionManager.getSessionHelper().isLoggedIn()) {
                wallet.coin =
                        walletJson.getInt("coin");
            }
        } catch (JSONException e) {
            // A JSONException, for example from a coin value that is not an int, is logged, and
            // the wallet is still returned with coin 0.
            Logger2.d(e);
        }

        MethodTracer.o(48925);
        return wallet;
    }

    public Wallet() {
    }

    /**
     * An absent coin field leaves the balance at 0.
     */
    public Wallet(LZModelsPtlbuf.wallet walletData) {
        if (walletData.hasCoin()) {
            coin = walletData.getCoin();
        }
    }
}
