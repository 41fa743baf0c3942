/*
 * Declares an empty abstract class, giving subclasses no fields or methods.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.activity;

public abstract class PrivacyChatActivityBase{
}
