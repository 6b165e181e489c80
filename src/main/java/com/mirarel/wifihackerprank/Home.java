/*
 * Acts as the app's main menu: it loads a banner ad, asks for location permissions and turns three
 * image tiles into links to store listings. A launch counter kept in the default shared
 * preferences decides when a rating prompt appears, and the prompt's YES button pushes that
 * counter past the prompting range. clickCall opens MainActivity, and the action bar offers rate,
 * publisher-search and share actions. The back key opens a list of more store links with exit and
 * cancel buttons instead of leaving. Almost every store launch swallows its exception, so on a
 * device without a store app the tap just does nothing.
 */
package com.mirarel.wifihackerprank;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class Home extends AppCompatActivity {
	Button cancel, exit;
	ImageView App1, App2, App3, App4, App5, App6, App7, App8, App9, App10,
			App11, App12;

	SharedPreferences pref;
	SharedPreferences.Editor editor;

	static ArrayList<HashMap<String, String>> arraylist;
	private final Context mContext = this;
	Intent i, i3;
	/**
	 * Launch count read from the "pos" preference before this run's increment.
	 */
	int pos;
	SharedPreferences app_Preferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newhome);
		AdView mAdView = (AdView) findViewById(R.id.adView_ad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		App1 = (ImageView) findViewById(R.id.app1);
		App2 = (ImageView) findViewById(R.id.app2);
		App3 = (ImageView) findViewById(R.id.app3);
		
		try {
			pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			editor = pref.edit();
		} catch (Exception e) {
		}
		
		try{
			// Wrapped in try so a failure while checking or requesting permissions does not stop
			// the rest of onCreate.
			checkpermissions();
		}catch(Exception e){}
		
		try {
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
					Color.parseColor("#FF3B5998")));
		} catch (Exception e) {
		}
		
		// Must run after App1–App3 are looked up above, because it sets animations and listeners
		// on them.
		innerapps();
		
		app_Preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		
		
		try
		{
		// Reads the count and stores pos + 1; commit writes synchronously. If this block throws,
		// pos keeps its default of 0 and no prompt is shown.
		pos = app_Preferences.getInt("pos", 0);
		SharedPreferences.Editor editor = app_Preferences.edit();
		editor.putInt("pos", pos + 1);
		editor.commit();
		}catch(Exception e){}
		
		// pos holds the count from before this launch, so the first launch (pos 0) skips the
		// prompt and launches two through sixteen (pos 1 to 15) show it; after YES stores 20,
		// later reads of 20 or more never match.
		if (pos >= 1 && pos <=15) {
			
			showDialog();
		}
	
	}

	/**
	 * Opens the store app's search results for a publisher query; the exception is swallowed, so
	 * with no handler for market links nothing happens.
	 */
	public void clickTest(View v) {
		try {
			Intent i6 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://search?q=pub:MIRAREL")));
			startActivity(i6);
		} catch (Exception e) {

		}

	}

	/**
	 * Opens this app's own store listing through a market details link built with String.format.
	 */
	public void clickSms(View v) {

		try {
			Intent i6 = new Intent(Intent.ACTION_VIEW,
					Uri.parse(String.format("market://details?id=%1$s",
							"com.mirarel.wifihackerprank")));
			startActivity(i6);

		} catch (Exception e) {

		}

	}

	/**
	 * Uses the support AlertDialog; the yes and no listener classes below handle its two buttons.
	 */
	private void showDialog() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setTitle("Rate App");
		alertbox.setMessage("Love this App..?\nPlease rate it 5 stars.");
		alertbox.setPositiveButton("YES", new yes());
		alertbox.setNegativeButton("NO", new no());
		alertbox.show();
	}

	/**
	 * Only closes the prompt and leaves pos alone, so the prompt comes back on later launches
	 * until the count passes 15.
	 */
	public class no implements DialogInterface.OnClickListener {
		no() {}

		public void onClick(DialogInterface arg0, int arg1) {
			arg0.cancel();


		}
	}

	public class yes implements DialogInterface.OnClickListener {
		yes() {}

		public void onClick(DialogInterface arg0, int arg1) {
			
			// Writing 20 puts the counter outside the 1–15 range, so later launches never prompt
			// again, even if opening the store fails below.
			SharedPreferences.Editor editor = app_Preferences.edit();
			editor.putInt("pos", 20);
			editor.commit();	
			
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
						"market://details?id=%1$s", "com.mirarel.wifihackerprank"))));
			} catch (Exception e) {
				// Unlike the other store links, a failure here is reported with a short toast
				// instead of being silent.
				Toast.makeText(Home.this, "Exception occured", Toast.LENGTH_SHORT).show();
			}


		}
	}

	/**
	 * One zoomin animation instance is shared by all three tiles, and each listener stores its
	 * Intent in the shared field i3 before starting it.
	 */
	private void innerapps() {
		Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		App1.setAnimation(zoomin);
		App2.setAnimation(zoomin);
		App3.setAnimation(zoomin);

		App1.setOnClickListener(new View.OnClickListener() {


			public void onClick(View v) {
				try {

					i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
							"com.mirarel.flowerphotoframes")));
					startActivity(i3);
				} catch (Exception e) {
				}

			}
		});

		App2.setOnClickListener(new View.OnClickListener() {


			public void onClick(View v) {
				try {

					i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
							"com.mirarel.gpsroutefinder")));
					startActivity(i3);
				} catch (Exception e) {
				}

			}
		});

		App3.setOnClickListener(new View.OnClickListener() {


			public void onClick(View v) {
				try {
					i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
							"com.mirarel.locketphotoframes")));
					startActivity(i3);
				} catch (Exception e) {
				}

			}
		});

	}

	/**
	 * Starts MainActivity without finishing this one, so going back from there returns here.
	 */
	public void clickCall(View view) {
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menushare, menu);

		MenuItem shareItem = menu.findItem(R.id.menu_share);
		// The share item's action provider gets its intent once, when the menu is created, and it
		// is not updated after that.
		mShareActionProvider = (ShareActionProvider) MenuItemCompat
				.getActionProvider(shareItem);
		mShareActionProvider.setShareIntent(getDefaultIntent());
		return true;
	}

	private ShareActionProvider mShareActionProvider;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Both store actions return true even when the launch throws, so the item is always
		// reported as handled.
		switch (item.getItemId()) {
		case R.id.rate:


			try {
				Intent i6 = new Intent(Intent.ACTION_VIEW,
						Uri.parse(String.format(
								"market://details?id=%1$s",
								"com.mirarel.wifihackerprank")));
				startActivity(i6);
				return true;
			} catch (Exception e) {
				return true;
			}

		case R.id.likeus:

			
			try {
				Intent i6 = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:MIRAREL"));
				startActivity(i6);
				return true;
			} catch (Exception e) {
				return true;
			}

		default:
			return super.onOptionsItemSelected(item);

		}
	}

	/**
	 * A plain-text ACTION_SEND with a subject and a fixed promotional text, handed to the share
	 * provider.
	 */
	private Intent getDefaultIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "Wifi Hacker Prank");
		intent.putExtra(
				Intent.EXTRA_TEXT,
				"Try this wifi hacker app to hack the wifi passwords.Download from google play here: https://play.google.com/store/apps/details?id=com.mirarel.wifihackerprank");
		return intent;
	}

	/**
	 * Replaces the default back behaviour: back never closes this activity directly and opens the
	 * more-apps dialog instead.
	 */
	@Override
	public void onBackPressed() {
		showAppsDialog();
	}

	public void showAppsDialog() {
		// All setup runs inside one try, so if any view lookup returns null the exception is
		// swallowed before dialog.show, and the back press then shows nothing.
		try {

			final Dialog dialog = new Dialog(
					Home.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.moreapps);

			// Neither back nor a touch outside can cancel it, so only the exit and cancel buttons
			// close it.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			// The views are looked up on the dialog rather than the activity because they live in
			// the moreapps layout; the App4–App12 fields are reassigned on every call.
			App4 = (ImageView) dialog.findViewById(R.id.app4);
			App5 = (ImageView) dialog.findViewById(R.id.app5);
			App6 = (ImageView) dialog.findViewById(R.id.app6);
			App7 = (ImageView) dialog.findViewById(R.id.app7);
			App8 = (ImageView) dialog.findViewById(R.id.app8);
			App9 = (ImageView) dialog.findViewById(R.id.app9);
			App10 = (ImageView) dialog.findViewById(R.id.app10);
			App11 = (ImageView) dialog.findViewById(R.id.app11);
			App12 = (ImageView) dialog.findViewById(R.id.app12);

			exit = (Button) dialog.findViewById(R.id.exit);
			cancel = (Button) dialog.findViewById(R.id.cancel);
			Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
			App4.setAnimation(zoomin);
			App5.setAnimation(zoomin);
			App6.setAnimation(zoomin);
			App7.setAnimation(zoomin);
			App8.setAnimation(zoomin);
			App9.setAnimation(zoomin);
			App10.setAnimation(zoomin);
			App11.setAnimation(zoomin);
			App12.setAnimation(zoomin);

			exit.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Brings the home screen forward in a new task and then kills this process,
					// which ends the whole app at once instead of finishing activities one by one.
					Intent startMain = new Intent(Intent.ACTION_MAIN);
					startMain.addCategory(Intent.CATEGORY_HOME);
					startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(startMain);
					android.os.Process.killProcess(android.os.Process.myPid());

				}

			});
			cancel.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					dialog.dismiss();

				}

			});

			App4.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {

						i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
								"com.srcreativeapps.psychicnumbers")));
						startActivity(i3);
					} catch (Exception e) {
					}

				}
			});

			App5.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {

						i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
								"mirarel.hordingphotoframes")));
						startActivity(i3);
					} catch (Exception e) {
					}

				}
			});

			App6.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {
						i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
								"com.mirarel.birthdayphotoframes")));
						startActivity(i3);
					} catch (Exception e) {
					}

				}
			});

			App7.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {
						i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
								"mirarel.flashexample")));
						startActivity(i3);
					} catch (Exception e) {
					}

				}
			});

			App10.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {

						i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
								"com.oneplusaps.fingerbloodpressureprank")));
						startActivity(i3);
					} catch (Exception e) {
					}

				}
			});

			App8.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {
						i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
								"com.srcreativeapps.fingerbp.Prank")));
						startActivity(i3);
					} catch (Exception e) {
					}

				}
			});

			App9.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {
						i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
								"com.mirarel.bloodgroupchecker")));
						startActivity(i3);
					} catch (Exception e) {
					}

				}
			});

			App11.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {
						i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
								"com.mirarel.flashalerts")));
						startActivity(i3);
					} catch (Exception e) {
					}

				}
			});

			App12.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					try {
						i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
								"com.mirarel.bodytemperatureprank")));
						startActivity(i3);
					} catch (Exception e) {
					}

				}
			});

			dialog.show();

		} catch (Exception e) {
		}

	}

	public void checkpermissions() {

		// Coarse and fine location are requested together with request code 1, and only when at
		// least one of them has not yet been granted.
		String[] PERMISSIONS = {
				  android.Manifest.permission.ACCESS_COARSE_LOCATION,
				  android.Manifest.permission.ACCESS_FINE_LOCATION

				};


				if(!hasPermissions(Home.this, PERMISSIONS)){
				    ActivityCompat.requestPermissions(Home.this, PERMISSIONS, 1);
				}

	}

	public boolean hasPermissions(Context context, String... permissions) {
	    // Below Android 6.0 (API 23) permissions are granted at install, so this returns true; it
	    // also returns true for a null context or array, and returns false at the first permission
	    // not granted.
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
