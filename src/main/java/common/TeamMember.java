package common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import java.util.List;

import app.common.AppContextHolder;

/**
 * App market checks.
 */
public class TeamMember {

    /**
     * Whether an installed app opens this app's market:// details page.
     */
    public static boolean hasMarketApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppContextHolder.getPackageName()));
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are the
        // ones a plain startActivity could reach.
        List<ResolveInfo> list = PrivacyMethodProcessor.queryIntentActivities(AppContextHolder.getContext().getPackageManager(), intent, PackageManager.MATCH_DEFAULT_ONLY);
        // A null result counts the same as an empty list.
        return list != null && !list.isEmpty();
    }
}
