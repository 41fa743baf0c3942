package com.dorvinia.cylavik.share.base.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen of the share platforms' web authorize pages (QQ, QZone, Douban): each loads the
 * platform's page in its own web view and finishes with the result it reads from the redirect.
 */
public abstract class BaseAuthorizeActivity extends AppCompatActivity {
}
