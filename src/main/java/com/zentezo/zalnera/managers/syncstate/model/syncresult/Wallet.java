/*
 * Sync result holding a coin balance, plus a JSON parser that fills the separate bean Wallet class
 * and caches the coin value in the session store.
 */
package com.zentezo.zalnera.managers.syncstate.model.syncresult;

import com.zentezo.hy.common.syncstate.model.ISyncStateResult;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Wallet implements ISyncStateResult {

    public Wallet(){

    }

    public int coin;

    /**
     * Coin stays 0 when the message has none; the argument must not be null.
     */
    public Wallet(LZModelsPtlbuf.wallet wallet){
        if(wallet.hasCoin()){
            this.coin =wallet.getCoin();
        }
    }

    /**
     * Returns the bean Wallet type, not this class. Coin is read and cached only while a session
     * is logged in; otherwise it is left unset.
     */
    public static com.zentezo.hy.basic.temp.user.bean.Wallet parseJson(JSONObject json)
    {
        com.zentezo.hy.basic.temp.user.bean.Wallet wallet = new com.zentezo.hy.basic.temp.user.bean.Wallet();
        try
        {
            if (json.has("coin"))
            {
                SessionDBHelper sessionDBHelper = SessionManager.getInstance();
                if (sessionDBHelper.isLoggedIn())
                {
                    wallet.coin = json.getInt("coin");
                    // session cache key of the coin balance
                    sessionDBHelper.storeValue(60, Integer.valueOf(wallet.coin));
                }
            }
        }
        catch (JSONException e)
        {
            // A non-int coin value is logged and the partly filled wallet is still returned.
            Logger2.e(e);
        }
        return wallet;
    }
}
