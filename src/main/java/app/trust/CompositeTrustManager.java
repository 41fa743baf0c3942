/*
 * Combines the X509 trust managers from several arrays and checks a certificate chain against each
 * in turn. The constructor flattens the arrays into the trustManagers list in argument order. The
 * two check methods stop at the first manager that accepts the chain, rethrow date, encoding and
 * parsing errors at once, and otherwise throw the last failure seen. getAcceptedIssuers answers
 * from the first manager only.
 */
package app.trust;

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

public class CompositeTrustManager implements javax.net.ssl.X509TrustManager {

    /**
     * A raw list that only ever receives X509TrustManager instances, so the casts in the check
     * methods and getAcceptedIssuers cannot fail.
     */
    public ArrayList trustManagers = new ArrayList();

    public CompositeTrustManager(TrustManager[]... trustManagerArray) {

        for (TrustManager[] tms : trustManagerArray) {
            // Null arrays are skipped here; null elements fail the instanceof test and are dropped
            // as well.
            if (tms == null) {
                continue;
            }
            for (TrustManager tm : tms) {
                if (tm instanceof javax.net.ssl.X509TrustManager) {
                    trustManagers.add(tm);
                }
            }
        }
    }

    /*
     * The first manager that accepts the chain wins. Validity, encoding and parsing
     * errors fail at once; other failures fall through to the next manager.
     */
    @Override
    public void checkClientTrusted(
            X509Certificate[] chain, String authType)
    throws CertificateException {
        MethodTracer.i(76258);
        // Overwritten on each ordinary rejection; for example, if managers A and B both reject,
        // B's exception is the one thrown.
        CertificateException lastException = null;
        for (Object aTrustManagers : trustManagers) {
            try {
                ((javax.net.ssl.X509TrustManager) aTrustManagers).checkClientTrusted(chain, authType);
                MethodTracer.o(76258);
                return;
            } catch (CertificateNotYetValidException cnyvex) {
                MethodTracer.o(76258);
                throw cnyvex;
            } catch (CertificateEncodingException ceex) {
                MethodTracer.o(76258);
                throw ceex;
            } catch (CertificateExpiredException e) {
                MethodTracer.o(76258);
                throw e;
            } catch (CertificateParsingException e) {
                MethodTracer.o(76258);
                throw e;
            } catch (CertificateException cex) {
                lastException = cex;
            }
        }
        if (lastException != null) {
            MethodTracer.o(76258);
            throw lastException;
        } else {
            MethodTracer.o(76258);
            return;
        }
    }

    @Override
    public void checkServerTrusted(
            X509Certificate[] chain, String authType)
    throws CertificateException {
        MethodTracer.i(76259);
        // Same order and rules as checkClientTrusted.
        CertificateException lastException = null;
        for (Object aTrustManagers : trustManagers) {
            try {
                ((javax.net.ssl.X509TrustManager) aTrustManagers).checkServerTrusted(chain, authType);
                MethodTracer.o(76259);
                return;
            } catch (CertificateNotYetValidException cnyvex) {
                MethodTracer.o(76259);
                throw cnyvex;
            } catch (CertificateEncodingException ceex) {
                MethodTracer.o(76259);
                throw ceex;
            } catch (CertificateExpiredException e) {
                MethodTracer.o(76259);
                throw e;
            } catch (CertificateParsingException e) {
                MethodTracer.o(76259);
                throw e;
            } catch (CertificateException cex) {
                lastException = cex;
            }
        }
        // With an empty list the loop never runs, lastException stays null, and a new
        // CertificateException is thrown.
        if (lastException != null) {
            MethodTracer.o(76259);
            throw lastException;
        } else {
            MethodTracer.o(76259);
            throw new CertificateException("No X509 trust manager available to check the server chain");
        }
    }

    /*
     * return the first acceptedIssuers.
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        MethodTracer.i(76260);
        // Issuers from later managers are not merged in; an empty list gives a zero-length array
        // rather than null.
        if (trustManagers.size() > 0) {
            X509Certificate[] acceptedIssuers = ((javax.net.ssl.X509TrustManager) trustManagers.get(0)).getAcceptedIssuers();
            MethodTracer.o(76260);
            return acceptedIssuers;
        } else {
            X509Certificate[] certificates = new X509Certificate[0];
            MethodTracer.o(76260);
            return certificates;
        }
    }
}
