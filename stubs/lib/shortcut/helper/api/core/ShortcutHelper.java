// Stand-in for the shortcut helper library, which no registry serves.
package lib.shortcut.helper.api.core;

public class ShortcutHelper {

	// whether the last ShortcutBuilder's activity answers a launcher's CREATE_SHORTCUT
	static boolean request;

	public static boolean isShortcutRequest() {
		return request;
	}
}
