package app.zalrevan;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;
import java.net.SocketException;

import org.junit.Test;

/** The network error codes: a refused connection has its own code, other socket errors the socket code. */
public class NetworkErrorMapperTest {

    @Test
    public void aRefusedConnectionGivesTheConnectCodeAndOtherSocketErrorsTheSocketCode() {
        assertEquals(-10406, NetworkErrorMapper.toErrorCode(new ConnectException("Connection refused")));
        assertEquals(-10403, NetworkErrorMapper.toErrorCode(new SocketException("Connection reset")));
    }
}
