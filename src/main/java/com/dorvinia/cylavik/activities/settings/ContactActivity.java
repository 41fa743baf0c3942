/*
 * Shows four contact addresses, each read from its layout text, where the first three characters
 * form a prefix and the remainder is the address. initView recolours the address part. It then
 * wires each send icon to open an email app addressed to that remainder, and each address line to
 * copy the remainder to the clipboard and show a toast. The texts are read once in initView, and
 * the listeners reuse those captured strings.
 */
package com.dorvinia.cylavik.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zentezo.heiye.R;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import app.common.IntentBuilder;
import app.common.Logger2;

public class ContactActivity extends BaseActivity {

    public static Intent intentFor(Context context) {
        IntentBuilder builder = new IntentBuilder(context, ContactActivity.class);
        return builder.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(com.dorvinia.cylavik.R.layout.activity_contact, false);

        initView();
    }

    private void initView() {
        // R here is com.zentezo.heiye.R, so the header id resolves from that package while every
        // other id uses com.dorvinia.cylavik.R.
        Header header = (Header) findViewById(R.id.header);

        final TextView feedbackEmailView = (TextView) findViewById(com.dorvinia.cylavik.R.id.contact_feedback_email);
        final TextView marketEmailView = (TextView) findViewById(com.dorvinia.cylavik.R.id.contact_market_email);
        final TextView mediaEmailView = (TextView) findViewById(com.dorvinia.cylavik.R.id.contact_media_email);
        final TextView cooperationEmailView = (TextView) findViewById(com.dorvinia.cylavik.R.id.contact_cooperation_email);

        // The layout views must be IconFontTextView, or the cast throws ClassCastException; after
        // the cast they are used only as TextViews for click listeners.
        final TextView sendFeedbackView = (IconFontTextView) findViewById(com.dorvinia.cylavik.R.id.contact_send_email_feedback);
        final TextView sendMarketView = (IconFontTextView) findViewById(com.dorvinia.cylavik.R.id.contact_send_email_market);
        final TextView sendMediaView = (IconFontTextView) findViewById(com.dorvinia.cylavik.R.id.contact_send_email_media);
        final TextView sendCooperationView = (IconFontTextView) findViewById(com.dorvinia.cylavik.R.id.contact_send_email_cooperation);

        // Captured once; the send and copy listeners below use this string, not the view's current
        // text.
        final String feedbackText = feedbackEmailView.getText().toString();
        final SpannableStringBuilder feedbackStyle = new SpannableStringBuilder(feedbackText);
        // Colours from index 3 to the end, leaving the three-character prefix in the default
        // colour; text shorter than 3 characters makes setSpan throw. For a 12-character text the
        // span covers indices 3 to 11. EXCLUSIVE_INCLUSIVE means text later appended at the end
        // would also be coloured, while text inserted at index 3 would not.
        feedbackStyle.setSpan(new ForegroundColorSpan(getResources().getColor(com.dorvinia.cylavik.R.color.color_fe5353)), 3,
                feedbackStyle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        feedbackEmailView.setText(feedbackStyle);

        final String marketText = marketEmailView.getText().toString();
        final SpannableStringBuilder marketStyle = new SpannableStringBuilder(marketText);
        marketStyle.setSpan(new ForegroundColorSpan(getResources().getColor(com.dorvinia.cylavik.R.color.color_fe5353)), 3,
                marketStyle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        marketEmailView.setText(marketStyle);

        final String mediaText = mediaEmailView.getText().toString();
        final SpannableStringBuilder mediaStyle = new SpannableStringBuilder(mediaText);
        mediaStyle.setSpan(new ForegroundColorSpan(getResources().getColor(com.dorvinia.cylavik.R.color.color_fe5353)), 3,
                mediaStyle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mediaEmailView.setText(mediaStyle);

        final String cooperationText = cooperationEmailView.getText().toString();
        final SpannableStringBuilder cooperationStyle = new SpannableStringBuilder(cooperationText);
        cooperationStyle.setSpan(new ForegroundColorSpan(getResources().getColor(com.dorvinia.cylavik.R.color.color_fe5353)), 3,
                cooperationStyle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        cooperationEmailView.setText(cooperationStyle);

        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sendFeedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail(feedbackText.substring(3, feedbackText.length()));
            }
        });
        sendMarketView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail(marketText.substring(3, marketText.length()));
            }
        });
        sendMediaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail(mediaText.substring(3, mediaText.length()));
            }
        });
        sendCooperationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail(cooperationText.substring(3, cooperationText.length()));
            }
        });
        // Tapping the address line itself copies rather than sends; each of the four lines repeats
        // this with its own captured text.
        feedbackEmailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard service object is an android.content.ClipboardManager, which
                // extends the android.text class used in this cast, so setText stores the address
                // as plain text.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(feedbackText.substring(3, feedbackText.length()));
                ToastUtils.show(ContactActivity.this, getString(com.dorvinia.cylavik.R.string.contact_copy_email));
            }
        });
        marketEmailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(marketText.substring(3, marketText.length()));
                ToastUtils.show(ContactActivity.this, getString(com.dorvinia.cylavik.R.string.contact_copy_email));
            }
        });
        mediaEmailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(mediaText.substring(3, mediaText.length()));
                ToastUtils.show(ContactActivity.this, getString(com.dorvinia.cylavik.R.string.contact_copy_email));
            }
        });
        cooperationEmailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(cooperationText.substring(3, cooperationText.length()));
                ToastUtils.show(ContactActivity.this, getString(com.dorvinia.cylavik.R.string.contact_copy_email));
            }
        });
    }

    /**
     * Asks the system for an app that handles a mailto URI for the given address. If none exists,
     * startActivity throws ActivityNotFoundException and the catch only logs, so the user sees
     * nothing.
     */
    private void sendEmail(String email) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("text/plain");
            intent.setData(Uri.parse("mailto:" + email));
            startActivity(intent);
        } catch (Exception e) {
            Logger2.error("Class Not Found Exception!");
        }
    }
}
