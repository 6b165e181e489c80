/*
 * Exercises the network list and the hacking screen. scan() installs named results into the shadow
 * WifiManager before MainActivity reads them, and networks() returns the ListView that
 * MainActivity set as its content. hacking() seeds MainActivity's static list and position before
 * building AnimaAct. type() advances the main looper in 50 ms steps until AnimaAct's writer holds
 * enough characters. answer() presses a dialog button and checks the return to Home.
 */
package com.mirarel.wifihackerprank;

import static com.mirarel.wifihackerprank.LaunchTest.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiSsid;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The network list, its details, and the hacking screen. */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {

	static List<ScanResult> scan(String... names) {
		List<ScanResult> results = new ArrayList<ScanResult>();
		for (String name : names) {
			ScanResult result = new ScanResult();
			// SSIDs are set from the names' bytes; these plain ASCII names read back unchanged.
			result.setWifiSsid(WifiSsid.fromBytes(name.getBytes()));
			results.add(result);
		}
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
		return results;
	}

	static ListView networks() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// MainActivity passes the ListView itself to setContentView, so it is the only child of
		// the content frame.
		return (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void listsNetworksTapOpensHackingAndLongPressShowsDetails() {
		List<ScanResult> results = scan("HomeNet", "CafeNet");
		ListView list = networks();
		assertEquals(2, list.getCount());
		assertEquals("HomeNet", list.getItemAtPosition(0));
		assertEquals("CafeNet", list.getItemAtPosition(1));

		shadowOf(list).performItemClick(1);
		assertEquals(1, MainActivity.posi);
		assertEquals(AnimaAct.class.getName(), started((MainActivity) list.getContext()).getComponent().getClassName());

		// The listener is called directly for row 1; the dialog's message is that ScanResult's
		// toString().
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("wifi Provider Details", shadowOf(details).getTitle());
		assertEquals(results.get(1).toString(), shadowOf(details).getMessage());
	}

	static AnimaAct hacking() {
		MainActivity.wifiList = scan("HomeNet");
		MainActivity.posi = 0;
		return Robolectric.buildActivity(AnimaAct.class).setup().get();
	}

	static void type(AnimaAct hacking, int length) {
		// The loop is capped at 1000 steps (50 s of simulated time), so a stalled animation ends
		// it and the caller's asserts then report the failure.
		for (int step = 0; step < 1000 && hacking.writer.length() < length; step++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	static void answer(int button, AnimaAct hacking) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs the click's posted work before the finishing and started-activity checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(hacking.isFinishing());
		assertEquals(Home.class.getName(), started(hacking).getComponent().getClassName());
	}

	@Test
	public void typesNetworkShowsProgressAt170AndCopiesPasswordAtEnd() {
		AnimaAct hacking = hacking();
		// At 169 characters no dialog exists yet; the 170th character brings up the progress
		// dialog.
		type(hacking, 169);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		type(hacking, 170);
		assertTrue(((ProgressDialog) ShadowAlertDialog.getLatestAlertDialog()).isShowing());

		type(hacking, 1000);
		String typed = hacking.writer.getText().toString();
		assertTrue(typed.contains(MainActivity.wifiList.get(0).toString()) && typed.contains("HomeNet"));
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Wi-Fi Password Hacked", shadowOf(done).getTitle());
		String message = shadowOf(done).getMessage().toString();
		// The message is "Password is " (12 characters) plus 8 uppercase letters or digits.
		// substring(12) below keeps just those 8, which is what the clipboard must hold.
		assertTrue(message, message.matches("Password is [0-9A-Z]{8}"));
		answer(DialogInterface.BUTTON_POSITIVE, hacking);
		ClipboardManager clipboard = (ClipboardManager) hacking.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(message.substring(12), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Password  Copied Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backStaysAndCancelReturnsHome() {
		AnimaAct hacking = hacking();
		// Back is ignored during the animation, so the activity stays open until the final dialog
		// is answered.
		hacking.onBackPressed();
		assertFalse(hacking.isFinishing());
		type(hacking, 1000);
		answer(DialogInterface.BUTTON_NEGATIVE, hacking);
	}
}
