/*
 * A compound view that puts a seek bar together with a title, an icon and optional step text. It
 * inflates its layout and reads the VolumeSlider styleable attributes. Callers call setMax first,
 * then setProgress, which moves the bar and updates the text based on a shared preference.
 */
package de.hp.volume;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class VolumeSlider extends LinearLayout {

	private SeekBar seekBar;
	private TextView valueText;
	private SharedPreferences prefs;
	/**
	 * This is cached only to build the "progress/max" text. It stays 0 until setMax runs, so an
	 * earlier setProgress(3) would show "3/0".
	 */
	private int max = 0;
	
	public VolumeSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		LayoutInflater.from(context).inflate(R.layout.volume_slider, this);

		setOrientation(LinearLayout.VERTICAL);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.VolumeSlider, 0, 0);

		String title = a.getString(R.styleable.VolumeSlider_title);
		((TextView) findViewById(R.id.textView_title)).setText(title);
		((ImageView) findViewById(R.id.imageView_icon))
				.setImageDrawable(a.getDrawable(R.styleable.VolumeSlider_icon));
		// The title doubles as the icon's content description for accessibility.
		findViewById(R.id.imageView_icon).setContentDescription(title);

		// The TypedArray must be recycled only after every attribute has been read.
		a.recycle();
		
		seekBar = findViewById(R.id.seekBar_value);
		valueText = findViewById(R.id.value);
	}
	
	public int getProgress(){
		return seekBar.getProgress();
	}
	
	public SeekBar getSeekBar(){
		return seekBar;
	}
	
	public void setMax(int max){
		this.max = max;
		seekBar.setMax(max);
	}
	
	public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener seekBarChangeListener){
		seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
	}
	
	public void setProgress(int progress){
		// With display_steps on, progress 5 and max 15 show "5/15". Otherwise the text is cleared,
		// and setText is skipped when it is already empty.
		if(prefs.getBoolean("display_steps", false)){
			valueText.setText(progress + "/" + max);
		}
		else if(!valueText.getText().equals("")){
			valueText.setText("");
		}
		seekBar.setProgress(progress);
	}
}
