/*
 * Test helper that puts fake apps into Robolectric's package manager and maps a drawable back to
 * its resource id, so tests can check which image a view shows without comparing pixels. The
 * platform ApplicationInfo import here takes precedence over the program's own class of the same
 * name.
 */
package am.developers.metro.launcher.lite;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowPackageManager;

/** Installs apps through Robolectric's package manager, and reads which resource a drawable is. */
final class Apps {

	private Apps() {
	}

	/** An app with the given label; a launchable one has a MAIN/LAUNCHER activity pkg.Main. */
	static ComponentName install(String pkg, String label, boolean launchable) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		pm.installPackage(info);
		// The component is returned even for a non-launchable app, although no activity is then
		// registered for it.
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		if (launchable) {
			pm.addActivityIfNotPresent(main).nonLocalizedLabel = label;
			// This filter is what makes the app appear in launcher queries; without it the package
			// is installed but not listed.
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			pm.addIntentFilterForActivity(main, filter);
		}
		return main;
	}

	/** The drawable resource a background or image was made from, 0 for none. */
	static int resId(Drawable drawable) {
		return drawable == null ? 0 : ((ShadowDrawable) shadowOf(drawable)).getCreatedFromResId();
	}
}
