/*
 * Sets audio stream volumes in one of three ways, chosen in onCreate by the launching intent. An
 * intent with a VOLUME_MODE extra applies the stream volumes, ringer mode and ringer vibration it
 * carries, then closes without showing a layout. An ACTION_CREATE_SHORTCUT intent goes straight to
 * ShortcutDialog. Any other launch shows one slider per stream, plus a checkbox saved to shared
 * preferences and a button that also opens ShortcutDialog. STREAMS and VOLUMES are parallel arrays
 * read by the same index.
 */
package de.hp.volume;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Toast;

/**
 * Volume sliders; applies the profile of a shortcut that opens it.
 */
public class Main extends Activity {

	/**
	 * Index i also picks the i-th child of the sliders layout, so this order must match that
	 * layout.
	 */
	static final int[] STREAMS = {AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC,
			AudioManager.STREAM_ALARM, AudioManager.STREAM_VOICE_CALL,
			AudioManager.STREAM_SYSTEM, AudioManager.STREAM_NOTIFICATION};
	/**
	 * These are the extra keys for STREAMS at the same index, so both arrays need the same length
	 * and order.
	 */
	static final String[] VOLUMES = {"VOLUME_RING", "VOLUME_MUSIC", "VOLUME_ALARM",
			"VOLUME_CALL", "VOLUME_SYSTEM", "VOLUME_NOTIFICATION"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		Intent intent = getIntent();

		// opened by a profile shortcut
		if(intent.hasExtra("VOLUME_MODE")){
			// A missing key defaults to 0. For example, an intent holding only VOLUME_MUSIC=3 sets
			// music to 3 and mutes the other five streams.
			for(int i = 0; i < STREAMS.length; i++)
				audio.setStreamVolume(STREAMS[i], intent.getIntExtra(VOLUMES[i], 0), 0);
			audio.setRingerMode(intent.getIntExtra("VOLUME_MODE", 0));
			audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
					intent.getBooleanExtra("VIBRATE", false) ? AudioManager.VIBRATE_SETTING_ON
							: AudioManager.VIBRATE_SETTING_OFF);
			Toast.makeText(this, intent.getStringExtra("NAME"), Toast.LENGTH_SHORT).show();
			// Returning before setContentView means a profile launch never builds the slider
			// screen.
			finish();
			return;
		}
		if(Intent.ACTION_CREATE_SHORTCUT.equals(intent.getAction())){
			ShortcutDialog.createShortcut(this);
			return;
		}

		setContentView(R.layout.main);
		ViewGroup sliders = findViewById(R.id.sliders);
		for(int i = 0; i < STREAMS.length; i++){
			final int stream = STREAMS[i];
			// The cast assumes every child up to STREAMS.length is a VolumeSlider and fails
			// otherwise.
			final VolumeSlider slider = (VolumeSlider) sliders.getChildAt(i);
			// The max is set before the progress so the current volume is not clamped to a smaller
			// default max.
			slider.setMax(audio.getStreamMaxVolume(stream));
			slider.setProgress(audio.getStreamVolume(stream));
			slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Flags 0 change the volume without asking the system to show its own volume
					// UI.
					audio.setStreamVolume(stream, progress, 0);
					slider.setProgress(progress);
				}
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
		}

		CheckBox steps = findViewById(R.id.display_steps);
		// The default is false until the user first toggles the box.
		steps.setChecked(PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("display_steps", false));
		steps.setOnCheckedChangeListener((view, checked) -> PreferenceManager
				.getDefaultSharedPreferences(this).edit().putBoolean("display_steps", checked).apply());
		findViewById(R.id.create_shortcut).setOnClickListener(
				view -> ShortcutDialog.createShortcut(this));
	}
}
