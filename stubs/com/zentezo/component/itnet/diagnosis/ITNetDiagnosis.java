package com.zentezo.component.itnet.diagnosis;

import android.content.Context;

/**
 * Stand-in for the entry point of the network component's diagnosis module. Its user diagnosis
 * page is not in this tree and is not rebuilt: starting it opens no page.
 */
public final class ITNetDiagnosis {

    private ITNetDiagnosis() {
    }

    public static void startUserDiagnosisActivity(Context context) {
    }
}
