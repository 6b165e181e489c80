/*
 * A TextView that reveals text one character at a time. animateText stores the text and posts
 * characterAdder, which shows one more character and reposts itself every delay milliseconds until
 * the whole text is shown.
 */
package com.mirarel.wifihackerprank;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

public class Typewriter extends TextView {
	private CharSequence text;
	private int index;
	private long delay = 500;
	private final Handler handler = new Handler();

	private final Runnable characterAdder = new Runnable() {
		public void run() {
			setText(text.subSequence(0, ++index));
			if (index < text.length()) {
				handler.postDelayed(characterAdder, delay);
			}
		}
	};

	public Typewriter(Context context) {
		super(context);
	}

	public void animateText(CharSequence txt) {
		text = txt;
		handler.postDelayed(characterAdder, delay);
	}

	/**
	 * Each repost reads delay, so a change takes effect from the next character.
	 */
	public void setCharacterDelay(long millis) {
		delay = millis;
	}

}
