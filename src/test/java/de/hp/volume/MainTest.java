/*
 * Robolectric tests for Main's three launch paths: the plain slider screen, a launcher's
 * ACTION_CREATE_SHORTCUT request, and the on-screen shortcut button. start builds and sets up the
 * activity, then stores its AudioManager in a static field. answer reads that field, so each test
 * calls start first. answer fills in the newest dialog and changes the audio state before
 * confirming or cancelling. The tests then check that the resulting shortcut reproduces that
 * state.
 */
package de.hp.volume;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * This field is reassigned on every start, so it always refers to the latest activity.
	 */
	private static AudioManager audio;

	private static Main start(Intent intent) {
		Main main = Robolectric.buildActivity(Main.class, intent).setup().get();
		audio = main.getSystemService(AudioManager.class);
		return main;
	}

	// name Quiet, music 3, ringer vibrate, then OK or cancel
	private static void answer(boolean ok) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.create_name)).setText("Quiet");
		// These changes come after the dialog opens but before OK. The relaunch later expects
		// music 3 and vibrate, so the profile must be read at confirmation.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		if(ok)
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		else
			dialog.cancel();
		// Runs the work queued on the main looper by the click or cancel before any assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sliderSetsVolumeAndShowsSteps() {
		Main main = start(null);
		VolumeSlider music = (VolumeSlider) ((ViewGroup) main.findViewById(R.id.sliders)).getChildAt(1);
		// Fresh preferences start unchecked, so this click turns step display on.
		main.findViewById(R.id.display_steps).performClick();
		music.getSeekBar().setProgress(5);
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// This expects Robolectric's music stream maximum to be 15.
		assertEquals("5/15", ((TextView) music.findViewById(R.id.value)).getText().toString());
	}

	@Test
	public void shortcutRequestReturnsShortcutThatRestoresProfile() {
		Main main = start(new Intent(Intent.ACTION_CREATE_SHORTCUT));
		answer(true);
		Intent result = shadowOf(main).getResultIntent();
		assertEquals(Main.RESULT_OK, shadowOf(main).getResultCode());
		assertEquals("Quiet", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertTrue(main.isFinishing());

		// Moves away from the saved profile so the relaunch has something to restore.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		main = start(result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		assertTrue(main.isFinishing());

		// Cancelling a launcher request should also close the activity.
		main = start(new Intent(Intent.ACTION_CREATE_SHORTCUT));
		answer(false);
		assertTrue(main.isFinishing());
	}

	@Test
	public void shortcutButtonBroadcastsShortcut() {
		Main main = start(null);
		main.findViewById(R.id.create_shortcut).performClick();
		answer(true);
		// A button launch is not a request, so the shortcut is broadcast instead of returned as a
		// result.
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT",
				shadowOf(main.getApplication()).getBroadcastIntents().get(0).getAction());
		main.findViewById(R.id.create_shortcut).performClick();
		answer(false);
		// Cancelling from the button leaves the slider screen open.
		assertFalse(main.isFinishing());
	}
}
