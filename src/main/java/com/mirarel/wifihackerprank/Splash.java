/*
 * Shows a centred title, then after 2000 ms starts Home and finishes, so back does not return to
 * the splash.
 */
package com.mirarel.wifihackerprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

public class Splash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText("Wifi Hacker Prank");
		title.setTextSize(28);
		title.setGravity(Gravity.CENTER);
		setContentView(title);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(Splash.this, Home.class));
				finish();
			}
		}, 2000);
	}

}
