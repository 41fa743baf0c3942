/*
 * Combines several trust managers into one X509TrustManager that accepts a chain as soon as any
 * member accepts it, trying members in the order they were added. A member's not-yet-valid,
 * expired, encoding or parsing failure is rethrown at once, while any other CertificateException
 * is remembered and the next member is tried. When no member accepts, the last remembered
 * exception is thrown. Accepted issuers come from the first member alone.
 */
package com.dorvinia.cylavik.dore.utilities;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class ComposeTrustManger implements X509TrustManager {

    /**
     * Order matters: the first entry is tried first and is the only one asked for accepted
     * issuers.
     */
    public ArrayList<X509TrustManager> mManagerList = new ArrayList<>();

    /**
     * Null arrays are skipped and entries that are not X509TrustManager are dropped, so passing
     * (platformManagers, customManagers) tries platform entries first.
     */
    public ComposeTrustManger(TrustManager[]... mTrustManagerLists){
        for (TrustManager[] trustmanager : mTrustManagerLists) {
            if(trustmanager!=null){
                for (TrustManager tm : trustmanager) {
                    if (tm instanceof X509TrustManager) {
                        mManagerList.add((X509TrustManager) tm);
                    }
                }
            }
        }
    }


    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        MethodTracer.i(23650);
        CertificateException mCertificateException = null;
        // The first member that returns without throwing ends the check as a success.
        for (X509TrustManager mX509TrustManager : mManagerList) {
            try{
                mX509TrustManager.checkClientTrusted(chain,authType);
                MethodTracer.o(23650);
                return;
            }catch (CertificateNotYetValidException mClientNotifyDateException){
                MethodTracer.o(23650);
                throw mClientNotifyDateException;
            }catch (CertificateEncodingException mClientEncodingException){
                MethodTracer.o(23650);
                throw mClientEncodingException;
            }catch (CertificateExpiredException mClientExpiredException){
                MethodTracer.o(23650);
                throw mClientExpiredException;
            }catch (CertificateParsingException mCertificateParsingException){
                MethodTracer.o(23650);
                throw mCertificateParsingException;
            }catch (CertificateException mClientServerCertificateException){
                // A later member's failure overwrites an earlier one, so the exception thrown at
                // the end comes from the last member that rejected the chain.
                mCertificateException = mClientServerCertificateException;
            }
        }
        MethodTracer.o(23650);
        if(mCertificateException!=null){
            throw mCertificateException;
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        MethodTracer.i(23651);
        CertificateException mCertificateException = null;
        for (X509TrustManager mX509TrustManager : mManagerList) {
            try{
                mX509TrustManager.checkServerTrusted(chain,authType);
                MethodTracer.o(23651);
                return;
            }catch (CertificateNotYetValidException mClientNotifyDateException){
                MethodTracer.o(23651);
                throw mClientNotifyDateException;
            }catch (CertificateEncodingException mClientEncodingException){
                MethodTracer.o(23651);
                throw mClientEncodingException;
            }catch (CertificateExpiredException mClientExpiredException){
                MethodTracer.o(23651);
                throw mClientExpiredException;
            }catch (CertificateParsingException mCertificateParsingException){
                MethodTracer.o(23651);
                throw mCertificateParsingException;
            }catch (CertificateException mClientServerCertificateException){
                mCertificateException = mClientServerCertificateException;
            }
        }
        MethodTracer.o(23651);
        if(mCertificateException!=null){
            throw mCertificateException;
        }
        // Reached only when the list is empty, since every non-empty run either returns or sets
        // the remembered exception.
        throw new CertificateException("No X509 trust manager available to check the server chain");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        MethodTracer.i(23652);
        // With two members holding 3 and 5 issuers this returns the first member's 3; an empty
        // list gives an empty array, never null.
        X509Certificate[] aX509Certificates = mManagerList.size() > 0 ? mManagerList.get(0)
                .getAcceptedIssuers() : new X509Certificate[0];
        MethodTracer.o(23652);
        return aX509Certificates;
    }
}
