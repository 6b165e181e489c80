/*
 * Plays a typewriter-style animation of fake "hacking" steps for the selected Wi-Fi entry, then
 * shows a made-up password. A text watcher on the Typewriter view drives the flow: one insertion
 * size opens a timed progress spinner, and text ending in the final message opens the password
 * dialog. The dialog's password comes from randomString, which stores it in pwd. The copy button
 * then puts pwd on the clipboard, and both buttons close this screen and open Home. The back key
 * is ignored throughout.
 */
package com.mirarel.wifihackerprank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import java.util.Random;

public class AnimaAct extends Activity {
	 Typewriter writer;
	 /**
	  * Static, so all instances share it, and it is replaced on every onCreate; randomString draws
	  * each password character from it.
	  */
	 static Random rnd;
	 /**
	  * Set only by randomString and read by the dialog message and by copy_text2, so it must be
	  * generated before either of them runs.
	  */
	 private String pwd = null;
	 /**
	  * Holds the last seven characters of the view's text after each change, and keeps its
	  * previous value when the text is shorter than seven characters.
	  */
	 String substr;
	 ProgressDialog barProgressDialog;
	 Handler updateBarHandler;

	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		writer = new Typewriter(this);
		setContentView(writer);
		rnd = new Random();

		writer.setCharacterDelay(50);
		writer.setTextColor(Color.parseColor("#FFF3F4F5"));
		writer.setTextSize(18);
		writer.setBackgroundColor(Color.parseColor("#FF5B92EF"));


		// The second paragraph is the entry at MainActivity.posi in MainActivity.wifiList, so both
		// must be set before this activity starts.
		writer.animateText("\r\n Reading Wi-Fi Network Packets.\r\n\r\n "+MainActivity.wifiList.get(MainActivity.posi).toString()+"\r\n\r\n Scanning OS Kernal Network.\r\n\r\n Analyzing wireless network password.\r\n\r\n Decrypting Wi-Fi Password.\r\n \r\n Program Executed.\r\n\r\n Wi-Fi Password Hacked Successfully.");

		writer.addTextChangedListener(new PasswordWatcher());

		

	}
	

	
	/**
	 * The animation's progress can only be seen through the Typewriter's text changes, so this
	 * watcher is what moves the screen from spinner to password dialog.
	 */
	class PasswordWatcher implements TextWatcher {
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			// Compares the size of a single insertion with 170 exactly as written; any other
			// change leaves the spinner closed.
			if(count == 170)
			{
				try
				{
					
					launchRingDialog();
					
				}catch(Exception e){}
			}
		}

		public void afterTextChanged(Editable s) {
			
		
		
		try
		{
			// If the text is shorter than seven characters, substring throws and the empty catch
			// leaves substr unchanged.
			substr = s.toString().substring(s.toString().length() - 7);
		}catch(Exception e){}

		// Matches the tail of the last line: "Successfully." ends in the seven characters
		// "sfully.", so the dialog opens once that line has been fully written.
		if ("sfully.".equals(substr)) {

			alertdialog();
		

		}

		}
		}
	void alertdialog()
	{

		// Called only to fill pwd, which the message below concatenates; the returned string is
		// ignored.
		randomString(8);

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					AnimaAct.this);
			alertDialogBuilder.setTitle("Wi-Fi Password Hacked");
			// Not cancelable, so only the two buttons can close it, and both of them finish this
			// activity.
			alertDialogBuilder
					.setMessage("Password is "+pwd)
					.setCancelable(false)
					.setPositiveButton("COPY PASSWORD",new CopyClickListener())
					.setNegativeButton("CANCEL",new CancelClickListener());
			
			AlertDialog alertDialog = alertDialogBuilder.create();
			
			alertDialog.show();

			}
	
	class CopyClickListener implements DialogInterface.OnClickListener{
			public void onClick(DialogInterface dialog,int which) {
				
				// The copy and the navigation sit in separate try blocks, so Home still opens if
				// copying or the toast throws.
				try
				{
					copy_text2();
					
					 Toast.makeText(AnimaAct.this,"Password  Copied Successfully",2000).show();
					finish();
						
				}catch(Exception e){}
				
				
				
				try
				{
					
					Intent mainIntent = new Intent(AnimaAct.this,Home.class);
					AnimaAct.this.startActivity(mainIntent);
                                        
					
					
				}catch(Exception e){}
			
				
			}
		}

		class CancelClickListener implements DialogInterface.OnClickListener {
			public void onClick(DialogInterface dialog,int id) {

				dialog.cancel();
				finish();
                                
                                 try
				{ 
					
					Intent mainIntent = new Intent(AnimaAct.this,Home.class);
					AnimaAct.this.startActivity(mainIntent);
				
				}catch(Exception e){}
				

			}
		}

		/**
		 * An empty override means the back key does nothing here, and the user can only leave
		 * through the dialog buttons.
		 */
		@Override
		public void onBackPressed() {

		}
		@SuppressWarnings("deprecation")
		public void copy_text2(){
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			// Honeycomb and later use the content ClipboardManager with a ClipData item; older
			// versions fall back to the deprecated text ClipboardManager and its setText.
			if (currentapiVersion >= Build.VERSION_CODES.HONEYCOMB){
				try{
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
				ClipData clip = ClipData.newPlainText("label", pwd);
				clipboard.setPrimaryClip(clip);
			}catch(Exception e){}
			} else{
				try{
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
				clipboard.setText(pwd);
			}catch(Exception e){}
		}        
		}	
		/**
		 * Each of the len characters comes from rnd.nextInt(36) over the 36-character alphabet of
		 * digits then uppercase letters, so index 0 gives '0' and index 10 gives 'A'. The result
		 * is stored in pwd as well as returned.
		 */
		String randomString(int len) 
		{ 
		    StringBuilder sb = new StringBuilder(len); 
		    for (int i = 0; i < len; i++)  
		        sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(rnd.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length()))); 
		    
		    pwd  = sb.toString(); 
		    return sb.toString(); 
		} 
		
		/**
		 * Shows a non-cancelable ring progress dialog for a few seconds.
		 */
		public void launchRingDialog() {
			final ProgressDialog ringProgressDialog = ProgressDialog.show(
					AnimaAct.this, "Password Hacking",
					"Reading Wi-Fi Password...", true);
			ringProgressDialog.setCancelable(false);
			// A background thread waits 7500 ms and then dismisses the spinner, so the UI thread
			// is never blocked; an interrupted sleep just dismisses early.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(7500);
					} catch (Exception e) {
					}
					ringProgressDialog.dismiss();
				}
			}).start();
} 
}
