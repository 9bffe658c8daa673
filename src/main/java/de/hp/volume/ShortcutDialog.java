/*
 * Shows a dialog where the user names a shortcut, picks one of two icons and a vibrate option,
 * then saves the current volumes of each audio stream and the ringer mode as extras of a shortcut
 * that opens Main. One ShortcutBuilder is shared by the icon listeners and the OK handler, so each
 * choice changes the same shortcut before create runs. Cancelling finishes the activity only while
 * ShortcutHelper reports a shortcut request.
 */
package de.hp.volume;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import lib.shortcut.helper.api.core.ShortcutBuilder;
import lib.shortcut.helper.api.core.ShortcutHelper;

public class ShortcutDialog {

	static void createShortcut(final Activity activity) {

		final ShortcutBuilder shortcut = new ShortcutBuilder(
				activity, Main.class);
		// The profile icon is the default, which matches the old icon starting dimmed below.
		shortcut.setIcon(BitmapFactory.decodeResource(
				activity.getResources(), R.drawable.ic_profile));

		final AudioManager audio = (AudioManager) activity
				.getSystemService(Context.AUDIO_SERVICE);
		// create alert dialog
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

		// set dialog layout
		final View shortcut_dialog = View.inflate(activity,
				R.layout.shortcut, null);
		alertDialogBuilder.setView(shortcut_dialog);

		final ImageButton ic_profile = shortcut_dialog
				.findViewById(R.id.ic_profile);
		final ImageButton ic_old = shortcut_dialog
				.findViewById(R.id.ic_launcher_old);
		// The dimmed button shows which icon is not chosen, and each click swaps the alpha values.
		ic_old.setAlpha(0.3f);
		ic_profile.setOnClickListener(view -> {
			ic_old.setAlpha(0.3f);
			ic_profile.setAlpha(1f);
			shortcut.setIcon(BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.ic_profile));
		});
		ic_old.setOnClickListener(view -> {
			ic_old.setAlpha(1f);
			ic_profile.setAlpha(0.3f);
			shortcut.setIcon(BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.ic_launcher_old));
		});

		alertDialogBuilder.setPositiveButton(activity.getResources().getString(android.R.string.ok),
				(dialog, which) -> {
					// get input from dialog
					String string_name = ((EditText) shortcut_dialog
							.findViewById(R.id.create_name)).getText().toString();

					// define the profile
					shortcut.setName(string_name);
					// Volumes are read when OK is pressed, not when the dialog opens, so changes
					// made while it is open are saved.
					shortcut.putInt("VOLUME_RING",
							audio.getStreamVolume(AudioManager.STREAM_RING));
					shortcut.putInt("VOLUME_MUSIC",
							audio.getStreamVolume(AudioManager.STREAM_MUSIC));
					shortcut.putInt("VOLUME_ALARM",
							audio.getStreamVolume(AudioManager.STREAM_ALARM));
					shortcut.putInt("VOLUME_CALL",
							audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
					shortcut.putInt("VOLUME_SYSTEM",
							audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
					shortcut.putInt("VOLUME_NOTIFICATION",
							audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
					// The ringer mode goes under the VOLUME_MODE key next to the stream volumes.
					shortcut.putInt("VOLUME_MODE", audio.getRingerMode());
					shortcut.putBoolean("VIBRATE",
							((CheckBox) shortcut_dialog
									.findViewById(R.id.create_vibrate))
									.isChecked());

					// The typed name is used twice: as the shortcut label and as an extra read
					// when the shortcut opens.
					shortcut.putString("NAME", string_name);

					shortcut.create(activity);

				});
		
		// If cancel is pressed while creating a shortcut, finish() the activity
		alertDialogBuilder.setOnCancelListener(dialog -> {
			// Cancel closes the activity only for a shortcut request, so a dialog opened from the
			// normal screen leaves the activity running.
			if(ShortcutHelper.isShortcutRequest())
				activity.finish();
		});

		// show alert dialog
		alertDialogBuilder.show();
	}
}
