package lib.app.common.pay.config;

import com.dorvinia.cylavik.pay.order.modle.PublicKey;
import com.zentezo.component.paylauncher.request.RawBodyFactory;

/**
 * Loads the pay configuration the recharge screens need before an order is made.
 */
public class PayConfigLoader {

    /**
     * Takes the public key the pay launcher encrypts its order bodies with.
     */
    public static void loadPublicKey() {
        PublicKey.publicKey = RawBodyFactory.PUBLIC_KEY;
    }
}
