/*
 * Holds what a list row needs to show and start one app: a label, an icon and a launch intent.
 * Callers fill title and icon themselves; setActivity builds the intent.
 */
package am.developers.metro.launcher.lite;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One launchable app as the drawer and the app picker list it: its label, its icon and the intent
 * that starts it. Not the platform's android.content.pm.ApplicationInfo.
 */
public class ApplicationInfo {

	/**
	 * The label shown in the list.
	 */
	public CharSequence title;

	/**
	 * The icon shown in the list.
	 */
	public Drawable icon;

	/**
	 * Starts the app; its component names the package and the class.
	 */
	public Intent intent;

	/**
	 * Makes intent the launcher intent (ACTION_MAIN, CATEGORY_LAUNCHER) for the given component,
	 * with the given launch flags.
	 */
	public final void setActivity(ComponentName className, int launchFlags) {
		// Each call makes a fresh Intent, so an intent handed out earlier stays as it was.
		// setFlags replaces any flags instead of adding to them.
		intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(className);
		intent.setFlags(launchFlags);
	}
}
