// Stand-in for the UTDID device-id SDK's AidCallback (served by no registry): the callback of
// UTDevice.getAidAsync, which in this tree never calls it; no member of it is called.
package com.ut.device;

public interface AidCallback {
}
