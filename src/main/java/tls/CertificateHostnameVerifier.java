/*
 * Accepts a host only when CertificatePinChecker.check passes for the leaf peer certificate. It
 * logs the subject, and records a successful verification through TlsSessionHelper before
 * returning true.
 */
package tls;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import tlssupport.SslLogger;
import tlssupport.TlsSessionHelper;

/**
 * Custom implementation of the {@link HostnameVerifier} interface.
 */
public class CertificateHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String host, SSLSession sslSession) {
        MethodTracer.i(145148);
        try {
            // getPeerCertificates throws SSLPeerUnverifiedException, a subclass of SSLException,
            // when the peer is unauthenticated, so that case also returns false.
            X509Certificate certificate = (X509Certificate) sslSession.getPeerCertificates()[0];
            SslLogger.info("", "verify: certificate is : " + certificate.getSubjectDN().getName());
            // Any SSLException from the pin check skips the recording and returns false.
            CertificatePinChecker.check(host, certificate, true);
            TlsSessionHelper.recordVerification();
            MethodTracer.o(145148);
            return true;
        } catch (SSLException ex) {
            SslLogger.error("", "SSLException : " + ex.getMessage());
            MethodTracer.o(145148);
            return false;
        }
    }
}
