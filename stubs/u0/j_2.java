// Stand-in for the hidden start-up call of a library that is not here: it does nothing.
package u0;

import android.app.Application;

public class j_2 {

	public static void a(Application application) {
	}
}
