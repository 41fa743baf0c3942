/*
 * Sync result holding a coin count, with a constructor that copies the count from a protocol
 * wallet and a JSON parser that returns a different Wallet type from another package. The parser
 * reads coin only when the key exists and a user is logged in, and it also stores the value
 * through the session helper.
 */
package com.zentezo.hy.common.syncstate.model.syncresult;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.syncstate.model.ISyncStateResult;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

public class Wallet implements ISyncStateResult {
    public int coin;//金币数

    public static com.zentezo.hy.basic.temp.user.bean.Wallet parseJson(JSONObject jsWallet) {
        MethodTracer.i(44950);
        com.zentezo.hy.basic.temp.user.bean.Wallet wallet = new com.zentezo.hy.basic.temp.user.bean.Wallet();
        if (jsWallet.has("coin")) {
            SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
            if (sessionDBHelper.isLoggedIn()) {
                try {
                    wallet.coin = jsWallet.getInt("coin");
                    // The value is stored only after getInt succeeds, so a non-integer coin is
                    // logged and nothing is stored.
                    sessionDBHelper.storeValue(60, wallet.coin);
                } catch (JSONException e) {
                    Logger2.d(e);
                }
            }
        }
        MethodTracer.o(44950);
        return wallet;
    }

    public Wallet() {

    }

    public Wallet(LZModelsPtlbuf.wallet wallet) {
        // If the message has no coin field, coin stays 0.
        if (wallet.hasCoin()) {
            coin = wallet.getCoin();
        }
    }
}
