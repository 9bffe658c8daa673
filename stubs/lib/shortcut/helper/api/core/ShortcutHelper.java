// Stand-in for the shortcut helper library, which no registry serves.
package lib.shortcut.helper.api.core;

public class ShortcutHelper {

	// whether the last ShortcutBuilder's activity answers a CREATE_SHORTCUT request
	static boolean request;

	public static boolean isShortcutRequest() {
		return request;
	}
}
