// Stand-in for the face verification SDK's array resource ids (base module): every id the callers name is a distinct number that names no resource.
package com.dtf.face.baseverify;

public final class R$array {
    private R$array() {
    }

    public static final int base64_prefix = 0x7f000002;
    public static final int type_list = 0x7f000003;
}
