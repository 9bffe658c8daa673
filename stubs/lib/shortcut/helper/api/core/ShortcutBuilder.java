// Stand-in for the shortcut helper library, which no registry serves: builds the intent a
// shortcut opens, then returns it to a launcher that asked for it, else broadcasts it.
package lib.shortcut.helper.api.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

public class ShortcutBuilder {

	private final Intent intent;
	private String name;
	private Bitmap icon;

	public ShortcutBuilder(Activity activity, Class<?> cls) {
		intent = new Intent(activity, cls);
		ShortcutHelper.request = Intent.ACTION_CREATE_SHORTCUT
				.equals(activity.getIntent().getAction());
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void putInt(String key, int value) {
		intent.putExtra(key, value);
	}

	public void putBoolean(String key, boolean value) {
		intent.putExtra(key, value);
	}

	public void putString(String key, String value) {
		intent.putExtra(key, value);
	}

	public void create(Activity activity) {
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
				.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent)
				.putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
				.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
		if (ShortcutHelper.isShortcutRequest()) {
			activity.setResult(Activity.RESULT_OK, shortcut);
			activity.finish();
		} else
			activity.sendBroadcast(shortcut);
	}
}
