/*
 * Drives the start-up path under Robolectric. launch() resolves the package's launcher intent to
 * its activity class and builds it, and started() pops the next activity start recorded by the
 * shadow. The tests check the privacy-policy screen's underlined link, button and permission
 * request, and that accepting saves a flag and routes to Splash. They also check that a later
 * launch forwards straight to Splash and that Splash opens Home after two seconds.
 */
package com.mirarel.wifihackerprank;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the launcher intent through the policy screen and Splash to Home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@SuppressWarnings("unchecked")
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The entry activity is taken from the manifest, so the test follows whichever activity is
		// marked as the launcher.
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(main.getComponent().getClassName());
		return Robolectric.buildActivity(cls, main).setup().get();
	}

	static Intent started(Activity activity) {
		// getNextStartedActivity consumes the intent, so each call returns the following start, or
		// null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherShowsUnderlinedLinkButtonAndAsksPermissions() throws Exception {
		Activity policy = launch();
		assertTrue(policy instanceof Privacy_Policy);
		TextView link = policy.findViewById(R.id.tv2);
		assertEquals("Privacy Policy", link.getText().toString());
		// Exactly one underline span covers the 14 characters of the link text.
		assertEquals(1, ((Spanned) link.getText()).getSpans(0, 14, UnderlineSpan.class).length);
		assertTrue(policy.findViewById(R.id.privacybtn).isShown());
		assertTrue(Arrays.asList(shadowOf(policy).getLastRequestedPermission().requestedPermissions)
				.containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.SET_WALLPAPER)));
	}

	@Test
	public void linkOpensPolicyPage() throws Exception {
		Activity policy = launch();
		policy.findViewById(R.id.tv2).performClick();
		Intent view = started(policy);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.vendor.example/appprivacypolicies.php", view.getDataString());
	}

	@Test
	public void acceptStoresFlagAndNextLaunchGoesToSplash() throws Exception {
		Activity policy = launch();
		policy.findViewById(R.id.privacybtn).performClick();
		assertTrue(policy.isFinishing());
		assertEquals(Splash.class.getName(), started(policy).getComponent().getClassName());
		assertTrue(policy.getSharedPreferences("my prefer", Context.MODE_PRIVATE).getBoolean("name", false));

		// The saved flag persists within the test, so this launch forwards to Splash and finishes
		// at once.
		Activity again = launch();
		assertEquals(Splash.class.getName(), started(again).getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void splashOpensHome() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Nothing is started before the delay has elapsed.
		assertNull(started(splash));
		// Advancing the main looper by 2 seconds runs Splash's delayed post.
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(Home.class.getName(), started(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
