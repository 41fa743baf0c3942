package com.dorvinia.cylavik.authentication.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorvinia.cylavik.authentication.mvp.contract.BelreDexContract;
import com.dorvinia.cylavik.authentication.utils.AuthPrefs;

import auth.manager.AuthManager;
import app.verify.data.VerifyIdentity;

/**
 * The AliPay (zhima) verification for the identity AuthManager already holds: the entry screen,
 * filled with that identity and submitted at once, as if next had been tapped, so the same checks
 * run. Until the user has agreed to the service agreement nothing is submitted, and the filled
 * form waits for next. IView is declared here again because the presenter's view proxy takes only
 * the interfaces the screen's own class declares.
 */
public class AliPayAuthActivity extends BelreDexActivity implements BelreDexContract.IView {

    /**
     * The extras are the ones the entry screen fills its form from.
     */
    public static void launch(Context context) {
        VerifyIdentity identity = AuthManager.getIdentity();
        Intent i = new Intent(context, AliPayAuthActivity.class);
        i.putExtra("key_name", identity.name);
        i.putExtra("key_id_type", identity.idType);
        i.putExtra("key_id_number", identity.idNumber);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VerifyIdentity identity = AuthManager.getIdentity();
        // A recreated screen submitted when it was first created, so only a fresh start submits.
        if (savedInstanceState == null && AuthPrefs.isAgreedToAuthServer()
                && !TextUtils.isEmpty(identity.name) && !TextUtils.isEmpty(identity.idNumber)) {
            onInputIdentityNextClick(identity.name, identity.idNumber, identity.idType);
        }
    }
}
