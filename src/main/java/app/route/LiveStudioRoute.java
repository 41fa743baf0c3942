/*
 * Route launcher for host "live" and path "/LiveStudioActivity" that passes the user id, the entry
 * time in milliseconds and, when positive, the program id.
 */
package app.route;

import android.content.Context;

import app.router.RouteLauncher;

public class LiveStudioRoute extends RouteLauncher {

  public LiveStudioRoute(Context context, long programId, long userId) {
    super(context);
    // A program id of zero or less is not stored.
    if (programId > 0) params.putLong("key_program_id", programId);
    params.putLong("key_user_id", userId).putLong("key_in_time", System.currentTimeMillis());
  }

  @Override
  public String getHost() {
    return "live";
  }

  @Override
  public String getPath() {
    return "/LiveStudioActivity";
  }
}
