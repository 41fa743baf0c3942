/*
 * Builds clickable agreement sentences and opens the web pages their links point to. Each build
 * method appends a full sentence to a SpannableStringBuilder, finds each agreement phrase in it
 * with indexOf, and attaches a LinkClickableSpan whose click opens a page. buildLoginProtocolText,
 * buildProtocolText and buildOperatorClauseText all lead into buildProtocolSpan, while
 * buildPrivacyText works on its own. Clicks on the fixed agreements reach startWebActivity, and
 * clicks on the operator clause reach startWebViewActivity through the host service. Link titles
 * and URLs come from string resources, read through the application context held by
 * AppContextHolder.
 */
package login.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.utils.LinkClickableSpan;
import com.zalnera.login.R;
import com.dorvinia.lizhi.lzauthorize.WebActivity;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.AppContextHolder;
import app.common.ResourceStrings;

/**
 * Description:协议文字点击特效辅助类
 */

public class AgreementSpanHelper {

    /**
     * 打开web页
     *
     * @param context
     * @param title   title
     * @param url     url
     */
    public static void openWebPage(Context context, String title, String url) {
        // Opens the page in WebActivity, with title and url passed as intent extras.
        startWebActivity(context, title, url);
    }

    /**
     * 打开程序内部的web页面
     *
     * @param context
     * @param title
     * @param url
     */
    public static void openWebViewPage(Context context, String title, String url) {
        // Opens the page through the host module's web view intent instead of WebActivity.
        startWebViewActivity(context, title, url);
    }

    /**
     * 生成人脸验证的协议特效文本
     *
     * @param faceVerifyLabel 人脸验证提示文本
     * @return 协议特效文本
     */
    public static SpannableStringBuilder buildPrivacyText(final String faceVerifyLabel) {
        // Only the first occurrence of the privacy phrase in faceVerifyLabel becomes a link, and
        // the rest of the label stays plain text.
        MethodTracer.i(25660);
        Context appContext = AppContextHolder.getContext();
        // This string is used twice: here to locate the link range, and in the click handler as
        // the page title.
        final String privacy = appContext.getResources().getString(R.string.login_verify_main_face_verify_sub_privacy);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder().append(faceVerifyLabel);
        // appContext is captured so the click reads resources from the application context, while
        // the page is started from the clicked view's context.
        LinkClickableSpan privacySpan = new LinkClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MethodTracer.i(25654);
               //设置文字的单击事件,打开人脸验证隐私协议的web页面
                openWebPage(view.getContext(), appContext.getResources().
                        getString(R.string.login_verify_main_face_verify_sub_privacy),appContext.getResources().
                        getString(R.string.common_component_face_verify_url));
                MethodTracer.o(25654);
            }
        };
        try {
            // If the label lacks the phrase, indexOf gives -1 and setSpan rejects the negative
            // start. The exception is logged below and the label comes back with no link.
            int privacyStart = faceVerifyLabel.indexOf(privacy);
            // Example: a 12-character phrase found at index 20 gets a span over 20..32.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the link.
            spanBuilder.setSpan(privacySpan, privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(25660);
        return spanBuilder;
    }

    /**
     * 生成登录协议的特效文本
     *
     * @return 登录协议的特效文本
     */
    public static SpannableStringBuilder buildLoginProtocolText() {
        MethodTracer.i(25659);
        Context context = AppContextHolder.getContext();
        // Passes the home tip sentence to buildProtocolText, so only the user and privacy phrases
        // become links and no operator link is added.
        SpannableStringBuilder spanBuilder = buildProtocolText(context.getResources().getString(R.string.login_login_protocol_home_tip),
                context.getResources().getString(R.string.login_login_protocol_user),
                context.getResources().getString(R.string.login_login_protocol_private));
        MethodTracer.o(25659);
        return spanBuilder;
    }

    /**
     * 生成运营商登录协议的特效文本
     *
     * @param operatorName 运营商类型（"CM"、"CU"、"CT"）
     * @return 登录协议的特效文本
     */
    public static SpannableStringBuilder buildOperatorClauseText(String operatorName) {
        MethodTracer.i(25658);
        Context context = AppContextHolder.getContext();
        // The empty defaults cover any name other than CM, CU or CT, including null, because
        // equals is called on the literal. The template is then filled with an empty clause, and
        // buildProtocolSpan skips the operator link because both values are empty.
        String operatorClause = "";
        String operatorClauseUrl = "";
        if ("CM".equals(operatorName)) {
            operatorClause = ResourceStrings.getString(R.string.login_phone_operator_cm_authentication_clause);
            operatorClauseUrl = context.getResources().getString(R.string.login_component_operator_clause_cm_url);

        } else if ("CU".equals(operatorName)) {
            operatorClause = ResourceStrings.getString(R.string.login_phone_operator_cu_authentication_clause);
            operatorClauseUrl = context.getResources().getString(R.string.login_component_operator_clause_cu_url);

        } else if ("CT".equals(operatorName)) {
            operatorClause = ResourceStrings.getString(R.string.login_phone_operator_ct_authentication_clause);
            operatorClauseUrl = context.getResources().getString(R.string.login_component_operator_clause_ct_url);
        }
        // getString with a format argument puts the clause into the template, so the clause text
        // appears in the sentence and indexOf can find it later.
        String homeTipSpan = context.getResources().getString(R.string.login_login_protocol_home_tip_template, operatorClause);
        SpannableStringBuilder spanBuilder = buildProtocolSpan(homeTipSpan,
                context.getResources().getString(R.string.login_login_protocol_user),
                context.getResources().getString(R.string.login_login_protocol_private),
                operatorClause,
                operatorClauseUrl);
        MethodTracer.o(25658);
        return spanBuilder;
    }


    /**
     * 生成用户协议和隐私协议的特效文本
     *
     * @param textContent      完整文本
     * @param userAgreement    用户协议文本
     * @param privacyAgreement 隐私协议文本
     * @return 特效文本
     */
    public static SpannableStringBuilder buildProtocolText(String textContent, String userAgreement, String privacyAgreement) {
        MethodTracer.i(25661);
        // An empty operator text and URL make buildProtocolSpan leave out the third link.
        SpannableStringBuilder spanBuilder = buildProtocolSpan(textContent, userAgreement, privacyAgreement, "", "");
        MethodTracer.o(25661);
        return spanBuilder;
    }

    /**
     * 生成登录页面协议信息的特效文本
     *
     * @param textContent      完整文本
     * @param userAgreement    用户协议文本
     * @param privacyAgreement 隐私协议文本
     * @param dynamicAgreement 运营商协议文本，可为空
     * @param dynamicUrl       运营商协议链接，可为空
     * @return SpannableStringBuilder 特效文本
     */
    public static SpannableStringBuilder buildProtocolSpan(String textContent, final String userAgreement, final String privacyAgreement,
                                                           final String dynamicAgreement,
                                                           final String dynamicUrl) {
        MethodTracer.i(25662);
        final Context appContext = AppContextHolder.getContext();
        // userAgreement and privacyAgreement only locate the link ranges. The titles and URLs
        // opened on click are fixed resources, whatever text is passed in.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder().append(textContent);
        LinkClickableSpan agreementSpan = new LinkClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MethodTracer.i(25655);
                //设置文字的单击事件,打开用户协议的web页面
                openWebPage(view.getContext(), appContext.getResources().getString(R.string.component_oauth_lizhi_agreement),
                        appContext.getResources().getString(R.string.common_component_oauth_lizhi_agreement_url));
                MethodTracer.o(25655);
            }
        };
        LinkClickableSpan privacySpan = new LinkClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MethodTracer.i(25656);
                //设置文字的单击事件,打开隐私协议的web页面
                openWebPage(view.getContext(), appContext.getResources().getString(R.string.component_oauth_policy_privacy),
                        appContext.getResources().getString(R.string.common_component_oauth_policy_privacy_url));
                MethodTracer.o(25656);
            }
        };
        // The operator link opens in-app through openWebViewPage, with the caller's clause text as
        // the title and dynamicUrl as the address, unlike the other two links.
        LinkClickableSpan dynamicSpan = new LinkClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MethodTracer.i(25657);
                //设置文字的单击事件,打开运营商协议的web页面
                if (!TextUtils.isEmpty(dynamicAgreement) && !TextUtils.isEmpty(dynamicUrl)) {
                    openWebViewPage(view.getContext(), dynamicAgreement, dynamicUrl);
                }
                MethodTracer.o(25657);
            }
        };
        try {
            // The user and privacy phrases must both occur in textContent, because a missing one
            // gives index -1 and setSpan throws. The user span is set first, so a missing privacy
            // phrase still leaves the user link but skips the operator link, while a missing user
            // phrase leaves no links at all.
            int userAgreementStart = textContent.indexOf(userAgreement);
            int userAgreementEnd = userAgreementStart + userAgreement.length();
            int privacyAgreementStart = textContent.indexOf(privacyAgreement);
            int privacyAgreementEnd = privacyAgreementStart + privacyAgreement.length();

            spanBuilder.setSpan(agreementSpan, userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(privacySpan, privacyAgreementStart, privacyAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置运营商协议内容
            if (!TextUtils.isEmpty(dynamicAgreement) && !TextUtils.isEmpty(dynamicUrl)) {
                // Unlike the two fixed phrases, a missing operator clause is checked for and
                // skipped instead of throwing.
                int dynamicStart = textContent.indexOf(dynamicAgreement);
                if (dynamicStart >= 0) {
                    int dynamicEnd = dynamicStart + dynamicAgreement.length();
                    spanBuilder.setSpan(dynamicSpan, dynamicStart, dynamicEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            // A failed lookup is logged and the partly linked text is still returned to the
            // caller.
            Logz.e(e);
        }
        MethodTracer.o(25662);
        return spanBuilder;
    }

    /**
     * 打开WebActivity页面
     *
     * @param context context
     * @param title   title
     * @param url     url
     */
    public static void startWebActivity(Context context, String title, String url) {
        MethodTracer.i(25663);
        // WebActivity receives the page under the extra keys "title" and "url".
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Android refuses to start an activity from a non-Activity context, such as the
        // application context, unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodTracer.o(25663);
    }

    /**
     * 开启程序的内部web页面
     *
     * @param context
     * @param title
     * @param url
     */
    public static void startWebViewActivity(Context context, String title, String url) {
        MethodTracer.i(25664);
        // The host service field is dereferenced without a null check, so it must be set before
        // this runs. The host call takes url before title.
        Intent intent = ModuleServiceUtil.HostService.service.getWebViewActivityIntent(context, url, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodTracer.o(25664);
    }
}
