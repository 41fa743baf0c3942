/*
 * Diagnosis UI callbacks for a check phase with percent progress, all-OK or error, and a report
 * phase with start, end and error.
 */
package com.dorvinia.cylavik.netcheck.checker.callback;

public interface PromptDiagnosisCallback {

    void onCheckStart();

    void onChecking(int percent, CharSequence title);

    void onCheckEnd();

    void onCheckAllOK();

    void onCheckError(String error);

    /**
     * 上报失败的时候
     */
    void onReportError();

    void onReportStart();

    void onReportEnd();
}
