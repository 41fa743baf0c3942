// Stand-in for the face verification SDK's string resource ids (base module): every id the callers name is a distinct number that names no resource.
package com.dtf.face.baseverify;

public final class R$string {
    private R$string() {
    }

    public static final int dtf_multi_lan_download_url = 0x7f000004;
}
