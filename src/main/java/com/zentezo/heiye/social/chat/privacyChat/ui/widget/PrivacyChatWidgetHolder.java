/*
 * Empty abstract class that adds no fields or methods to its subclasses.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget;

public abstract class PrivacyChatWidgetHolder {
}
