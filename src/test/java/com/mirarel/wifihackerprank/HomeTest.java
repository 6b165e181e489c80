/*
 * Robolectric tests of Home's start-up dialogs, ad, buttons, menu and back behaviour. home()
 * builds a fully set-up Home, and assertOpens pops the next started intent and checks that it is a
 * VIEW of the given URI. The first launch shows no dialog, loads the ad and requests the two
 * location permissions. Later launches show a "Rate App" dialog, and answerRate presses one of its
 * buttons.
 */
package com.mirarel.wifihackerprank;

import static com.mirarel.wifihackerprank.LaunchTest.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.ShareActionProvider;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home's rate dialog, ad, icons, buttons, menu and more-apps dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Prefix of store detail URIs; each test appends a package name.
	 */
	static final String STORE = "market://details?id=";

	static Home home() {
		return Robolectric.buildActivity(Home.class).setup().get();
	}

	static void click(int id, Home home) {
		home.findViewById(id).performClick();
	}

	static void assertOpens(String uri, Home home) {
		Intent view = started(home);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(uri, view.getDataString());
	}

	/**
	 * Launches Home again, because only a later launch in the same test shows the rate dialog.
	 */
	static AlertDialog answerRate(int button) {
		home();
		AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Rate App", ((android.widget.TextView) rate.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
		rate.getButton(button).performClick();
		// Idling the main looper runs work the click posted, such as the dismissal, before
		// isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(rate.isShowing());
		return rate;
	}

	@Test
	public void firstLaunchLoadsAdAndAsksLocationThenLaterLaunchesAskToRateUntilYes() {
		Home home = home();
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(((AdView) home.findViewById(R.id.adView_ad)).isLoading());
		assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
				Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));

		AlertDialog rate = answerRate(DialogInterface.BUTTON_POSITIVE);
		// After Yes the stored "pos" value is 20; after No it is 2, as the next test checks.
		assertEquals(20, PreferenceManager.getDefaultSharedPreferences(home).getInt("pos", 0));
		assertOpens(STORE + "com.mirarel.wifihackerprank", home);
		home();
		// No new dialog was created on this launch, so the latest one is still the answered rate
		// dialog.
		assertSame(rate, ShadowDialog.getLatestDialog());
	}

	@Test
	public void noClosesRateDialogAndAsksAgainNextLaunch() {
		home();
		AlertDialog rate = answerRate(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(rate.getContext()).getInt("pos", 0));
		home();
		// After No, the next launch builds a fresh dialog.
		assertNotSame(rate, ShadowDialog.getLatestDialog());
	}

	@Test
	public void iconsAndButtonsOpenTheirPages() {
		Home home = home();
		click(R.id.app1, home);
		assertOpens(STORE + "com.mirarel.flowerphotoframes", home);
		click(R.id.start, home);
		assertEquals(MainActivity.class.getName(), started(home).getComponent().getClassName());
		click(R.id.moreapps, home);
		assertOpens("market://search?q=pub:MIRAREL", home);
		click(R.id.rateus, home);
		assertOpens(STORE + "com.mirarel.wifihackerprank", home);
	}

	@Test
	public void menuSharesAppAndOpensRateAndLikeUs() throws Exception {
		Home home = home();
		MenuBuilder menu = new MenuBuilder(home);
		assertTrue(home.onCreateOptionsMenu(menu));
		assertTrue(MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_share)) instanceof ShareActionProvider);
		// ActivityChooserModel is not public API. Reflection fetches the model ShareActionProvider
		// registers under its default history file and reads back the share intent the menu set.
		Class<?> model = Class.forName("android.support.v7.widget.ActivityChooserModel");
		Method getIntent = model.getMethod("getIntent");
		getIntent.setAccessible(true);
		Intent share = (Intent) getIntent.invoke(model.getMethod("get", Context.class, String.class)
				.invoke(null, home, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.mirarel.wifihackerprank"));

		home.onOptionsItemSelected(menu.findItem(R.id.rate));
		assertOpens(STORE + "com.mirarel.wifihackerprank", home);
		home.onOptionsItemSelected(menu.findItem(R.id.likeus));
		assertOpens("market://search?q=pub:MIRAREL", home);
	}

	@Test
	public void backOpensMoreAppsWithIconsCancelAndExit() {
		Home home = home();
		home.onBackPressed();
		Dialog apps = ShadowDialog.getLatestDialog();
		apps.findViewById(R.id.app12).performClick();
		assertOpens(STORE + "com.mirarel.bodytemperatureprank", home);
		apps.findViewById(R.id.cancel).performClick();
		assertFalse(apps.isShowing());

		// The first dialog was cancelled, so back opens the more-apps dialog again. Exit starts
		// the launcher's home intent.
		home.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
		Intent main = started(home);
		assertEquals(Intent.ACTION_MAIN, main.getAction());
		assertTrue(main.hasCategory(Intent.CATEGORY_HOME));
	}
}
