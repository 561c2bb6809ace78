/*
 * Checks the game by driving a launched AnimalActivity under Robolectric. launch sets the activity
 * up and drains the main looper. draw renders the game view into a bitmap, so pixel colours tell
 * which animal is showing. tap sends ACTION_DOWN events to that view, and sounds reads the
 * activity's private soundPool to see which raw resources played. Timing is checked by advancing
 * the main looper's clock, ads by the messages the ad classes log under their tags, and the rate
 * prompt by the latest alert dialog, with the play count kept across launches within one test.
 */
package com.pelvirex;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/** What the game does, run through the launched AnimalActivity. */
@RunWith(RobolectricTestRunner.class)
public class AnimalActivityTest {

	// the placeholder drawings' colours, and their size in pixels
	static final int ELEPHANT = Color.rgb(128, 128, 128);
	static final int DOLPHIN = Color.rgb(30, 100, 200);
	static final int BUTTERFLY = Color.rgb(240, 140, 0);
	static final int HIPPOPOTAMUS = Color.rgb(140, 60, 160);
	static final int TURTLE = Color.rgb(40, 160, 40);
	static final int PANDA = Color.rgb(32, 32, 32);
	/**
	 * The image is taken as an IMAGE-wide square centred on the view, so on a 480-pixel-wide view
	 * its left edge is 240 - 60 = 180.
	 */
	static final int IMAGE = 120;

	/**
	 * setup runs create, start and resume, and idle then runs the tasks they posted to the main
	 * looper, so startup work has happened before any assertion.
	 */
	static AnimalActivity launch() {
		AnimalActivity activity = Robolectric.buildActivity(AnimalActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Draws the game's view into a canvas, as Android does on each frame. */
	static Bitmap draw(AnimalActivity activity) {
		View view = activity.findViewById(R.id.animalView);
		// The bitmap matches the view's laid-out size, so the view must be measured first; a zero
		// width or height makes createBitmap throw.
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		return screen;
	}

	static int centre(Bitmap screen) {
		return screen.getPixel(screen.getWidth() / 2, screen.getHeight() / 2);
	}

	static void tap(AnimalActivity activity, float x, float y) {
		// Only a down event is sent, with no up, so the tests rely on the view acting on
		// ACTION_DOWN alone.
		activity.findViewById(R.id.animalView)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	static void tapCentre(AnimalActivity activity) {
		View view = activity.findViewById(R.id.animalView);
		tap(activity, view.getWidth() / 2, view.getHeight() / 2);
	}

	static ShadowSoundPool sounds(AnimalActivity activity) {
		// Reads the activity's private field named soundPool by reflection, so renaming that field
		// breaks every sound check.
		return shadowOf((SoundPool) ReflectionHelpers.getField(activity, "soundPool"));
	}

	static List<String> logged(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	@Test
	public void launchDrawsTheElephantCentredCountsAPlayAndLoadsTheBanner() {
		AnimalActivity activity = launch();
		assertTrue(activity.getActionBar().isShowing());
		// The first launch already counts as play one.
		assertEquals(1, activity.getPlayCount());
		assertEquals(Arrays.asList("loadAd"), logged("AdView"));

		Bitmap screen = draw(activity);
		int left = screen.getWidth() / 2 - IMAGE / 2;
		int top = screen.getHeight() / 2 - IMAGE / 2;
		assertEquals(ELEPHANT, screen.getPixel(left, screen.getHeight() / 2));
		// Nothing is drawn outside the image, so the pixel just left of its edge, like the one
		// just above its top, is 0.
		assertEquals(0, screen.getPixel(left - 1, screen.getHeight() / 2));
		assertEquals(ELEPHANT, screen.getPixel(screen.getWidth() / 2, top));
		assertEquals(0, screen.getPixel(screen.getWidth() / 2, top - 1));
	}

	@Test
	public void hitPlaysTheSoundAndIgnoresTapsUntilTheNextAnimalComes() {
		AnimalActivity activity = launch();
		draw(activity);
		ShadowSoundPool sounds = sounds(activity);
		tapCentre(activity);
		assertEquals(1, sounds.getResourcePlaybacks(R.raw.elephant).size());

		// At 1499 ms after the hit the dolphin has not come, and a tap then plays nothing more;
		// the next 1 ms reaches 1500 ms and the dolphin shows, so that tap did not restart the
		// wait.
		ShadowLooper.idleMainLooper(1499, MILLISECONDS);
		tapCentre(activity);
		assertEquals(1, sounds.getResourcePlaybacks(R.raw.elephant).size());

		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		assertEquals(DOLPHIN, centre(draw(activity)));
	}

	@Test
	public void tapsOutsideTheImageOrOnItsEdgePlayNothing() {
		AnimalActivity activity = launch();
		Bitmap screen = draw(activity);
		int left = screen.getWidth() / 2 - IMAGE / 2;
		int top = screen.getHeight() / 2 - IMAGE / 2;
		// x = left is drawn in the elephant's colour, yet a tap there is a miss, as is y = top +
		// IMAGE, so only points strictly inside the square hit; left + 1, top + 1 is the first
		// that plays.
		tap(activity, left, screen.getHeight() / 2);
		tap(activity, screen.getWidth() / 2, top + IMAGE);
		tap(activity, 5, 5);
		assertTrue(sounds(activity).getResourcePlaybacks(R.raw.elephant).isEmpty());

		tap(activity, left + 1, top + 1);
		assertTrue(sounds(activity).wasResourcePlayed(R.raw.elephant));
	}

	@Test
	public void animalsComeInOrderWithTheirOwnSoundsAndTheElephantFollowsThePanda() {
		AnimalActivity activity = launch();
		// Seven entries: after the sixth, the panda, the elephant comes back. R.raw.dolphine is
		// the resource name as it stands.
		int[] colours = { ELEPHANT, DOLPHIN, BUTTERFLY, HIPPOPOTAMUS, TURTLE, PANDA, ELEPHANT };
		int[] sounds = { R.raw.elephant, R.raw.dolphine, R.raw.butterfly, R.raw.hippopotamus, R.raw.turtle,
				R.raw.panda, R.raw.elephant };
		for (int i = 0; i < colours.length; i++) {
			assertEquals(colours[i], centre(draw(activity)));
			// Clears earlier playbacks so the check sees only this tap, since the elephant's sound
			// is played twice in the run.
			sounds(activity).clearPlayed();
			tapCentre(activity);
			assertTrue(sounds(activity).wasResourcePlayed(sounds[i]));
			ShadowLooper.idleMainLooper(1500, MILLISECONDS);
		}
	}

	@Test
	public void everyFifthHitShowsAnInterstitialAndLoadsTheNext() {
		AnimalActivity activity = launch();
		// Launch gives the interstitial its unit id and starts loading it.
		assertEquals(Arrays.asList("setAdUnitId YOUR_AD_UNIT_ID", "loadAd"), logged("InterstitialAd"));
		draw(activity);
		for (int hit = 1; hit <= 10; hit++) {
			// The log is cleared before each hit so each check sees only that hit's messages.
			ShadowLog.clear();
			tapCentre(activity);
			ShadowLooper.idleMainLooper(1500, MILLISECONDS);
			draw(activity);
			// Hits 5 and 10 log show followed by loadAd, and every other hit logs nothing.
			assertEquals("hit " + hit, hit % 5 == 0 ? Arrays.asList("show", "loadAd") : Collections.emptyList(),
					logged("InterstitialAd"));
		}
	}

	@Test
	public void kidozBannerShowsAtTheTopCentreOneSecondAfterStart() {
		long start = SystemClock.uptimeMillis();
		AnimalActivity activity = launch();
		// Idles until exactly 999 ms after the captured start, whatever looper time launch used.
		ShadowLooper.idleMainLooper(start + 999 - SystemClock.uptimeMillis(), MILLISECONDS);
		assertNull(activity.kidozBannerView.getParent());

		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		View banner = activity.kidozBannerView;
		assertTrue(banner.isShown());
		assertEquals(0, banner.getTop());
		// Centred means the gap on the left equals the gap on the right within the parent.
		assertEquals(((View) banner.getParent()).getWidth() - banner.getRight(), banner.getLeft());
	}

	@Test
	public void aboutItemOpensTheAboutText() {
		AnimalActivity activity = launch();
		Menu menu = new RoboMenu(activity);
		// The menu is built and selected through the panel callbacks with a RoboMenu, without any
		// visible action bar.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		MenuItem about = menu.findItem(R.id.about_button);
		assertEquals(activity.getString(R.string.about), about.getTitle().toString());
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, about);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

		AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
		// The about text is taken to be the first child of the content view.
		TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(screen.getString(R.string.info), text.getText().toString());
	}

	/** Back on the third play asks to rate the game. */
	static AnimalActivity thirdPlayAskingToRate() {
		// Each launch is one play; backing out of the first two plays only closes them.
		launch().onBackPressed();
		launch().onBackPressed();
		AnimalActivity third = launch();
		third.onBackPressed();
		return third;
	}

	static void choose(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling lets work posted by the button's click handler run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backClosesOnTheFirstTwoPlaysThenLaterClosesAndAsksAgain() {
		for (int play = 1; play <= 2; play++) {
			AnimalActivity activity = launch();
			activity.onBackPressed();
			assertTrue(activity.isFinishing());
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		// Plays 3 and 4 both ask, because the neutral choice stores 0 and leaves the prompt on.
		for (int play = 3; play <= 4; play++) {
			AnimalActivity activity = launch();
			activity.onBackPressed();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(activity.getString(R.string.app_quit_title), shadowOf(dialog).getTitle().toString());
			assertFalse(activity.isFinishing());
			choose(dialog, AlertDialog.BUTTON_NEUTRAL);
			assertEquals(0, activity.getRateChoise());
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void yesStoresTwoAndOpensTheStorePageWithoutClosing() {
		AnimalActivity third = thirdPlayAskingToRate();
		choose(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, third.getRateChoise());
		Intent store = shadowOf(third).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.pelvirex"), store.getData());
		// Yes opens the store page but leaves the activity open.
		assertFalse(third.isFinishing());
	}

	@Test
	public void noStoresOneClosesAndIsNotAskedAgain() {
		AnimalActivity third = thirdPlayAskingToRate();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		choose(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, third.getRateChoise());
		assertTrue(third.isFinishing());

		AnimalActivity fourth = launch();
		fourth.onBackPressed();
		assertTrue(fourth.isFinishing());
		// The fourth play shows no new dialog, so the latest one is still the earlier dialog.
		assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
