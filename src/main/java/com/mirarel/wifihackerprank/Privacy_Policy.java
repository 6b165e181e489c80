/*
 * Puts a privacy-policy screen in front of the app on first launch. It requests camera, storage
 * and wallpaper permissions, then reads the boolean "name" from the "my prefer" preferences file
 * and goes straight to Splash when it is true. Otherwise the underlined text opens the policy page
 * in a browser, and the button records acceptance before opening Splash.
 */
package com.mirarel.wifihackerprank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Privacy_Policy extends Activity {
	TextView textp;
	Button pbtn;
	/**
	 * Acceptance flag, copied from and written back to the "name" preference.
	 */
	boolean isprivcy;
	public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy__policy);

		pbtn = (Button) findViewById(R.id.privacybtn);
		textp = (TextView) findViewById(R.id.tv2);
		
		checkpermissions();
		
		SharedPreferences pref = getSharedPreferences("my prefer", MODE_PRIVATE);
		isprivcy = pref.getBoolean("name", false);
		
		// finish() does not return from onCreate, so the text and listeners below are still set up
		// on the closing activity.
		if(isprivcy==true)
		{
			Intent in = new Intent(Privacy_Policy.this,Splash.class);
			startActivity(in);
			finish();
		}
		
		try {
			
			SpannableString content = new SpannableString("Privacy Policy");
			// The underline span covers the whole string, from 0 to its length.
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			textp.setText(content);
			
		} catch (Exception e) {
		}
		textp.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// ACTION_VIEW with a web URL hands the page to whichever browser handles it.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("http://www.vendor.example/appprivacypolicies.php"));
				startActivity(i);
				
			}
		});
		
		pbtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// finish only schedules the close, so starting Splash and saving the flag still
				// run after it; commit writes synchronously, so the next launch skips this screen.
				finish();
				startActivity(new Intent(Privacy_Policy.this, Splash.class));
				
				isprivcy=true;
				SharedPreferences pref = getSharedPreferences("my prefer", MODE_PRIVATE);
				SharedPreferences.Editor editor= pref.edit();
				editor.putBoolean("name", isprivcy);
				editor.commit();

			}
		});
	}
	
	public void checkpermissions() {

		String[] PERMISSIONS = {
				  android.Manifest.permission.CAMERA,
				  android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				  android.Manifest.permission.READ_EXTERNAL_STORAGE,
				  android.Manifest.permission.SET_WALLPAPER

				};


				if(!hasPermissions(Privacy_Policy.this, PERMISSIONS)){
				    ActivityCompat.requestPermissions(Privacy_Policy.this, PERMISSIONS, 1);
				}

	}

	public boolean hasPermissions(Context context, String... permissions) {
	    // Same check as in Home: true below API 23 or for null input, and false at the first
	    // permission not granted.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
	        for (String permission : permissions) {
	            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
	            	return false;
	            }
	        }
	    }
	    return true;
	}

}
