/*
 * Decodes a wallet-sync response body into pbResp and returns its rcode as the result; a parse
 * failure is logged and yields -1.
 */
package com.zentezo.zalnera.managers.syncstate.network.serverpackets;

import com.zentezo.zalnera.ZalneRaBusiness;
import response.ResponseBody2;
import app.common.Logger2;

public class ITResponseWalletSync extends ResponseBody2 {

    public ZalneRaBusiness.ResponseWalletSync pbResp;

    @Override
    public int parseLength(byte[] data) {
        try {
            pbResp = ZalneRaBusiness.ResponseWalletSync.parseFrom(data);
            return pbResp.getRcode();
        } catch (Exception e) {
            // On failure pbResp is not reassigned, so it stays null if no earlier parse succeeded.
            Logger2.error(e);
            return -1;
        }
    }
}
