/*
 * Static helpers for listing and starting apps: one returns the installed apps that can be
 * launched, sorted by their shown names, and the other starts an app by package name and reports
 * whether that worked.
 */
package am.developers.metro.launcher.lite;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Utilities {
    public static List<ApplicationInfo> getInstalledApplication(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> installedApps = context.getPackageManager().getInstalledApplications(0);
        List<ApplicationInfo> launchableInstalledApps = new ArrayList<ApplicationInfo>();
        // Sorting comes before filtering and the loop keeps that order, so the returned list stays
        // ordered by label; with no launchable apps it is empty.
        Collections.sort(installedApps, new ApplicationInfo.DisplayNameComparator(packageManager));
        // Keep only apps that have a launch intent
        for (int i = 0; i < installedApps.size(); i++) {
            if (context.getPackageManager().getLaunchIntentForPackage(installedApps.get(i).packageName) != null) {
                launchableInstalledApps.add(installedApps.get(i));
            }
        }
        return launchableInstalledApps;
    }

    /**
     * Returns true only when the package has a launch intent and starting it throws no
     * ActivityNotFoundException; a package with no launch intent returns false without showing a
     * toast.
     */
    public static boolean launchApp(Context c, PackageManager pm, String pkgName) {
        Intent intent = pm.getLaunchIntentForPackage(pkgName);
        if (intent != null) {
            try {
                c.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                Toast toast = Toast.makeText(c, "Application Not Found", Toast.LENGTH_LONG);
                toast.show();
            }
        }
        return false;

    }
}
