/*
 * Drives phone-number identity screens by delegating to four helpers: a code sender, a code-login
 * helper, an account-existence checker and a code verifier. onCreate registers all four and
 * onDestroy unregisters them in the same order, so other calls belong between the two. Results
 * from the checker and the verifier come back through listeners built here and are forwarded to
 * the view.
 */
package app.login.presenter;

import android.app.Activity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.lzauthorize.contract.PhoneIdentityContract;
import com.dorvinia.lizhi.lzauthorize.usecace.CheckAccountExistCase;
import com.dorvinia.lizhi.lzauthorize.usecace.VerifyPhoneCodeCase;

import app.login.helper.IdentityCodeLoginCase;
import app.login.helper.PhoneCodeSender;

public class PhoneIdentityPresenter implements PhoneIdentityContract.Presenter {

    public PhoneIdentityContract.View view;
    public PhoneCodeSender codeSender;
    public IdentityCodeLoginCase loginHelper;
    public CheckAccountExistCase accountChecker;
    public VerifyPhoneCodeCase phoneVerifier;

    /**
     * The code sender and the login helper receive the view when they are built; the checker and
     * verifier are built without it, and their results reach the view through the listeners below.
     */
    public PhoneIdentityPresenter(Activity activity, PhoneIdentityContract.View view) {
        this.view = view;
        this.codeSender = new PhoneCodeSender(view);
        this.loginHelper = new IdentityCodeLoginCase(activity, view);
        this.accountChecker = new CheckAccountExistCase();
        this.phoneVerifier = new VerifyPhoneCodeCase();
    }

    @Override
    public void onCreate() {
        MethodTracer.i(95192);
        codeSender.register();
        loginHelper.registerListener();
        accountChecker.register();
        phoneVerifier.register();
        MethodTracer.o(95192);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(95193);
        codeSender.unregister();
        loginHelper.unregisterListener();
        accountChecker.unregister();
        phoneVerifier.unregister();
        MethodTracer.o(95193);
    }

    /**
     * Sends a code unconditionally, skipping the account check that checkAccountExistAndSend runs
     * first.
     */
    @Override
    public void sendIdentityCode() {
        MethodTracer.i(95194);
        codeSender.sendCode();
        MethodTracer.o(95194);
    }

    @Override
    public void login() {
        MethodTracer.i(95195);
        loginHelper.doLogin();
        MethodTracer.o(95195);
    }

    /**
     * An existing account stops the flow and tells the view, and only a missing account triggers
     * sending a code. Both failure kinds end in onCheckAccountExistFail with just the message,
     * dropping the result, error type and error code.
     */
    @Override
    public void checkAccountExistAndSend(String phone, String countryCode) {
        MethodTracer.i(95196);
        accountChecker.checkAccountExist(phone, countryCode,
                new CheckAccountExistCase.CheckAccountExistListener() {
                    @Override
                    public void onCheckAccountExist() {
                        MethodTracer.i(95186);
                        view.onCheckAccountExist();
                        MethodTracer.o(95186);
                    }

                    @Override
                    public void onCheckAccountNotExist() {
                        MethodTracer.i(95187);
                        codeSender.sendCode();
                        MethodTracer.o(95187);
                    }

                    @Override
                    public void onCheckAccountExistFail(int result, String errorMsg) {
                        MethodTracer.i(95188);
                        view.onCheckAccountExistFail(errorMsg);
                        MethodTracer.o(95188);
                    }

                    @Override
                    public void onConnectionError(int errorType, int errorCode, String errorMsg) {
                        MethodTracer.i(95189);
                        view.onCheckAccountExistFail(errorMsg);
                        MethodTracer.o(95189);
                    }

                });
        MethodTracer.o(95196);
    }

    /**
     * The argument order differs from checkAccountExistAndSend, with the country code first here.
     * On success the view gets back the same phone and code that were verified, captured from the
     * parameters.
     */
    @Override
    public void verifyPhoneCode(String countryCode, String phone, String code) {
        MethodTracer.i(95197);
        phoneVerifier.verifyPhoneCode(countryCode, phone, code, new VerifyPhoneCodeCase.VerifyPhoneCodeListener() {

            @Override
            public void onVerifyCodeSuccess() {
                MethodTracer.i(95190);
                view.onVerifyCodeSuccess(phone, code);
                MethodTracer.o(95190);
            }

            @Override
            public void onVerifyCodeFail(int result, String errorMsg) {
                MethodTracer.i(95191);
                view.onVerifyCodeFail(errorMsg);
                MethodTracer.o(95191);
            }

        });
        MethodTracer.o(95197);
    }

}
