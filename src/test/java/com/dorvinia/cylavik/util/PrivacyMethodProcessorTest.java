package com.dorvinia.cylavik.util;

import static org.junit.Assert.assertNull;

import com.zentezo.hy.common.utils.PrivacyPermissionUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After consent, the hardware address of an interface that has none comes back as null, as the system gives it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyMethodProcessorTest {

    @Test
    public void theLoopbackInterfaceGivesNoHardwareAddressAfterConsent() throws Exception {
        PrivacyPermissionUtils.setPermissionAgreed();
        NetworkInterface loopback = NetworkInterface.getByInetAddress(InetAddress.getLoopbackAddress());

        assertNull(PrivacyMethodProcessor.getHardwareAddress(loopback));
    }
}
