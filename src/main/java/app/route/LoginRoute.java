/*
 * Route launcher for host "host" and path "/LoginActivity"; the two-argument constructor passes no
 * parameters, and the other adds a phone and a verification code.
 */
package app.route;

import android.content.Context;

import common.StringUtils;
import app.router.RouteLauncher;

public class LoginRoute extends RouteLauncher {
  public LoginRoute(Context context) {
    super(context);
  }

  @Override
  public String getHost() {
    return "host";
  }

  @Override
  public String getPath() {
    return "/LoginActivity";
  }

  public LoginRoute(Context context, String phone, String verifyCode) {
    super(context);
    // Values that StringUtils.isEmpty reports as empty are not put at all, and the code is stored
    // under "kMail".
    if (!StringUtils.isEmpty(phone)) {
      params.putString("kPhone", phone);
    }
    if (!StringUtils.isEmpty(verifyCode)) {
      params.putString("kMail", verifyCode);
    }
  }
}
