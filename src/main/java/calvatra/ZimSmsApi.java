/*
 * Declares SMS send and check calls that share request and response types and differ only in their
 * ZimEndpoint strings.
 */
package calvatra;

import com.dtf.face.network.mpass.biz.model.ZimSMSMobileRequest;
import com.dtf.face.network.mpass.biz.model.ZimSMSMobileResponse;

public interface ZimSmsApi {

    @ZimEndpoint("com.zoloz.zhub.zim.sms.send.json")
    ZimSMSMobileResponse sendSms(ZimSMSMobileRequest request);

    @ZimEndpoint("com.zoloz.zhub.zim.sms.check.json")
    ZimSMSMobileResponse checkSms(ZimSMSMobileRequest request);
}
