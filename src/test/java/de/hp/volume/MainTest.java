package de.hp.volume;

import static org.junit.Assert.*;

import android.content.Intent;
import android.media.AudioManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private static AudioManager audio;

	private static Main start(Intent intent) {
		Main main = Robolectric.buildActivity(Main.class, intent).setup().get();
		audio = main.getSystemService(AudioManager.class);
		return main;
	}

	@Test
	public void sliderSetsVolumeAndShowsSteps() {
		Main main = start(null);
		VolumeSlider music = (VolumeSlider) ((ViewGroup) main.findViewById(R.id.sliders)).getChildAt(1);
		main.findViewById(R.id.display_steps).performClick();
		music.getSeekBar().setProgress(5);
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("5/15", ((TextView) music.findViewById(R.id.value)).getText().toString());
	}
}
