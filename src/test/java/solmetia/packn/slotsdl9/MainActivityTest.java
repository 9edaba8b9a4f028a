/*
 * Drives the menu and the screens it opens under Robolectric. It checks that player state is read
 * from and saved to the same preferences files Singletone uses, and that the menu's timer thread
 * ends on destroy. It also covers the Rate, Play and point-credit paths. The static helpers are
 * shared with the other test classes, so changing them changes those tests too.
 */
package solmetia.packn.slotsdl9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.appbrain.AppBrainBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Collects matches depth-first, each view before its children, so index 0 is the first match
	 * in layout order. A view that is not a ViewGroup ends the walk there.
	 */
	static <T extends View> List<T> all(View view, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(view))
			found.add(type.cast(view));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				found.addAll(all(((ViewGroup) view).getChildAt(i), type));
		return found;
	}

	/**
	 * Buttons and check boxes are TextViews, so this finds them by their label. With several equal
	 * texts the first in layout order wins; with none the test fails.
	 */
	static TextView text(Activity activity, String text) {
		for (TextView view : all(activity.getWindow().getDecorView(), TextView.class))
			if (view.getText().toString().equals(text))
				return view;
		throw new AssertionError("no view shows " + text);
	}

	/**
	 * Reads the application's own preferences, the same files Singletone writes through its
	 * context.
	 */
	static SharedPreferences prefs(String file) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Activity.MODE_PRIVATE);
	}

	static MainActivity menu() {
		// setup carries the activity through create, start and resume, so whatever onCreate loads
		// is in place when this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the next intent the given activity started and fails unless it targets type. It
		// then builds type with that same intent, so any extras reach it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void menuLoadsPlayerState() {
		MainActivity first = menu();
		// With nothing stored, the menu is expected to show Guest with 400 and to save that 400 at
		// once.
		text(first, "Guest  $400");
		assertEquals(400, prefs("Cash1").getInt("cashAvailable", 0));
		assertEquals(1, all(first.getWindow().getDecorView(), AppBrainBanner.class).size());

		// Written before a fresh menu is built, so that menu's creation must read them.
		prefs("Cash1").edit().putInt("cashAvailable", 1234).commit();
		prefs("Name1").edit().putString("UserName", "Ann").commit();
		text(menu(), "Ann  $1234");

		// This name is expected to set the cash to 30500, store it, and leave out the banner.
		prefs("Name1").edit().putString("UserName", "vipplayer").commit();
		MainActivity vip = menu();
		text(vip, "vipplayer  $30500");
		assertEquals(30500, prefs("Cash1").getInt("cashAvailable", 0));
		assertTrue(all(vip.getWindow().getDecorView(), AppBrainBanner.class).isEmpty());
	}

	@Test
	public void closingTheMenuStopsItsRefreshTimer() throws InterruptedException {
		// Threads are compared before and after setup. java.util.Timer names its thread Timer-
		// followed by a number, so exactly one new timer thread must come from the menu.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
		List<Thread> timers = new ArrayList<Thread>();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().startsWith("Timer-") && !before.contains(thread))
				timers.add(thread);
		assertEquals(1, timers.size());
		menu.pause().stop().destroy();
		// Waits up to five seconds for that thread to end after destroy.
		timers.get(0).join(5000);
		assertFalse(timers.get(0).isAlive());
	}

	@Test
	public void settingsAreSavedWhereTheMenuReadsThem() {
		MainActivity menu = menu();
		text(menu, "Settings").performClick();
		SettingActivity settings = next(menu, SettingActivity.class);
		// One click each must leave Mute checked and Vibrate unchecked, so the screen starts with
		// Mute off and Vibrate on.
		text(settings, "Mute").performClick();
		text(settings, "Vibrate").performClick();
		all(settings.getWindow().getDecorView(), EditText.class).get(0).setText("Bob");
		assertTrue(((CheckBox) text(settings, "Mute")).isChecked());
		assertFalse(((CheckBox) text(settings, "Vibrate")).isChecked());

		// Memory is set opposite to what was saved, so the new menu can restore true and false
		// only by reading the preferences. The typed name must also be saved without any further
		// click.
		Singletone s = Singletone.getClientInstance();
		s.isMute = false;
		s.isVibrant = true;
		text(menu(), "Bob  $400");
		assertTrue(s.isMute);
		assertFalse(s.isVibrant);
	}

	@Test
	public void rateOkOpensTheStoreAndCancelStartsNothing() {
		MainActivity menu = menu();
		text(menu, "Rate").performClick();
		// Cancel first: after the main looper runs any posted work, no activity may have started.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(menu).getNextStartedActivity());

		text(menu, "Rate").performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// OK is expected to start a view intent for the app's store page.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=solmetia.packn.slotsdl9", intent.getDataString());
	}

	/** Play, then Start: the game as the player reaches it. */
	static SlotMachineActivity play() {
		MainActivity menu = menu();
		text(menu, "Play").performClick();
		MainActivityIndia start = next(menu, MainActivityIndia.class);
		text(start, "Start").performClick();
		// The start screen is expected to finish itself as it opens the game.
		assertTrue(start.isFinishing());
		return next(start, SlotMachineActivity.class);
	}

	@Test
	public void playLeadsThroughTheStartScreenToTheGame() {
		play();
	}

	@Test
	public void earnedPointsAreCreditedOnce() {
		// Example: stored total 50 and reported total 80 credit only the difference of 30, so cash
		// goes from 400 to 430 and 80 becomes the stored total. A second report of 80 adds
		// nothing.
		prefs("tapjoy1").edit().putInt("totalPoints", 50).commit();
		MainActivity menu = menu();
		menu.getUpdatePoints("coins", 80);
		assertEquals(430, prefs("Cash1").getInt("cashAvailable", 0));
		assertEquals(80, prefs("tapjoy1").getInt("totalPoints", 0));
		menu.getUpdatePoints("coins", 80);
		assertEquals(430, Singletone.getClientInstance().TotalCash);
	}
}
