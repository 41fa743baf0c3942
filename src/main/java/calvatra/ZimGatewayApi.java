/*
 * Declares three gateway calls, init, verify and OCR, each tagged with a ZimEndpoint string that
 * names its remote method.
 */
package calvatra;

import com.dtf.face.network.mpass.biz.model.ZimInitGwRequest;
import com.dtf.face.network.mpass.biz.model.ZimInitGwResponse;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileRequest;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileResponse;
import com.dtf.face.network.mpass.biz.model.ZimValidateGwResponse;
import com.dtf.face.network.mpass.biz.model.ZimValidateJsonGwRequest;

public interface ZimGatewayApi {

    /**
     * Runtime retention of ZimEndpoint lets reflection read this string from the Method at call
     * time.
     */
    @ZimEndpoint ("com.zoloz.zhub.zim.init.json")
    ZimInitGwResponse initZim(ZimInitGwRequest initZimGwRequest);

    @ZimEndpoint("com.zoloz.zhub.zim.verify.json")
    ZimValidateGwResponse validateZim(ZimValidateJsonGwRequest request);

    @ZimEndpoint("com.zoloz.zhub.zim.ocr.json")
    ZimOcrMobileResponse ocrMobile(ZimOcrMobileRequest request);
}
