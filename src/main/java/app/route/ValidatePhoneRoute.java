/*
 * Route launcher for host "host" and path "/ValidatePhoneNumActivity" that passes the caller's
 * source id and, in the second constructor, a phone number with any "+86-" or "86-" prefix
 * removed.
 */
package app.route;

import android.content.Context;

import app.router.RouteLauncher;

public class ValidatePhoneRoute extends RouteLauncher{

  public ValidatePhoneRoute(Context context, int fromActivity) {
    super(context);
    params.putInt("extre_key_from_activity", fromActivity);
  }

  public ValidatePhoneRoute(Context context, int fromActivity, String phone) {
    super(context);
    String validatePhone = phone;
    // The number is cut after its first dash, so "+86-12345" becomes "12345"; other numbers, and
    // null, are stored as given.
    if (validatePhone != null && (validatePhone.startsWith("+86-") || validatePhone.startsWith("86-"))) {
      validatePhone = validatePhone.substring(phone.indexOf("-") + 1);
    }
    params.putString("kPhone",validatePhone);
    params.putInt("extre_key_from_activity", fromActivity);
  }

  @Override
  public String getHost() {
    return "host";
  }

  @Override
  public String getPath() {
    return "/ValidatePhoneNumActivity";
  }
}
