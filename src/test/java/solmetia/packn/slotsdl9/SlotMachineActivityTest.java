/*
 * Checks the game screen: the cost and payout of a spin, the refusal when cash is short, the
 * pattern rule, the bet cycle with its per-stake payouts, and vibration and tone on wins. game
 * builds a menu first so Singletone holds cash and a screen size. It then fixes the reels with a
 * Random that replays the given stops.
 */
package solmetia.packn.slotsdl9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmetia.packn.slotsdl9.MainActivityTest.menu;
import static solmetia.packn.slotsdl9.MainActivityTest.play;
import static solmetia.packn.slotsdl9.MainActivityTest.prefs;
import static solmetia.packn.slotsdl9.MainActivityTest.text;

import android.content.Context;
import android.os.Vibrator;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class SlotMachineActivityTest {

	/**
	 * The same instance the screens use, so tests can set its fields directly.
	 */
	Singletone s = Singletone.getClientInstance();

	/** The game as the menu opens it, its reels stopping on the given pictures. */
	SlotMachineActivity game(final int... stops) {
		// Built only for its side effect of loading Singletone's state before the game reads it.
		menu();
		SlotMachineActivity game = Robolectric.buildActivity(SlotMachineActivity.class).setup().get();
		game.random = new Random() {
			int i;

			@Override
			public int nextInt(int bound) {
				// The bound is ignored and one counter runs across reels and spins, so stops
				// 0,1,2,3 give reels 0,1,2, then 3,0,1, then 2,3,0.
				return stops[i++ % stops.length];
			}
		};
		return game;
	}

	@Test
	public void spinTakesTheBetAndPaysWhatTheReelsShow() {
		SlotMachineActivity game = play();
		text(game, "Spin").performClick();
		int[] shown = new int[3];
		// Maps each reel's drawable resource back to its index in items, the value pattern takes.
		for (int i = 0; i < 3; i++)
			shown[i] = Arrays.stream(s.items).boxed().toList()
					.indexOf(shadowOf(game.reels[i].getDrawable()).getCreatedFromResId());
		int pattern = SlotMachineActivity.pattern(shown[0], shown[1], shown[2]);
		// 399 is the starting 400 less a stake of 1.
		int cash = 399 + (pattern < 0 ? 0 : Constants.COIN_CREDITS_BET1[pattern]);
		text(game, "Guest  $" + cash);
		assertEquals(cash, prefs("Cash1").getInt("cashAvailable", 0));
	}

	@Test
	public void notEnoughCashSpinsNothing() {
		SlotMachineActivity game = game(0);
		// Set in memory only, so the stored 400 shows whether spin wrote anything.
		s.TotalCash = 0;
		text(game, "Spin").performClick();
		assertEquals(0, s.TotalCash);
		assertEquals(400, prefs("Cash1").getInt("cashAvailable", 0));
		assertEquals("Not enough cash", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void patternRule() {
		// These cases take raspberry as 0, orange 1, apple 2 and papaya 3.
		assertEquals(Constants.INDEX_RASBERRY, SlotMachineActivity.pattern(0, 0, 0));
		assertEquals(Constants.INDEX_ORANGE, SlotMachineActivity.pattern(1, 1, 1));
		assertEquals(Constants.INDEX_APPLE, SlotMachineActivity.pattern(2, 2, 2));
		assertEquals(Constants.INDEX_OTHER_3_SAME, SlotMachineActivity.pattern(3, 3, 3));
		assertEquals(Constants.INDEX_2_PAPAYA_OTHER_1, SlotMachineActivity.pattern(3, 1, 3));
		assertEquals(Constants.INDEX_2_SAME_OTHER_1, SlotMachineActivity.pattern(2, 0, 2));
		assertEquals(Constants.INDEX_2_SAME_OTHER_1, SlotMachineActivity.pattern(1, 1, 3));
		assertEquals(Constants.INDEX_1_PAPAYA_2_ANY, SlotMachineActivity.pattern(0, 3, 2));
		assertEquals(-1, SlotMachineActivity.pattern(0, 1, 2));
	}

	@Test
	public void eachBetCostsAndPaysFromItsOwnColumn() {
		// Every reel stops on orange. Stake 2 gives 400 - 2 + 150 = 548. Stake 3 gives 548 - 3 =
		// 545 plus 210 from the third array, so 755. A further click wraps the stake to 1.
		SlotMachineActivity game = game(1, 1, 1);
		TextView bet = text(game, "Bet 1");
		bet.performClick();
		assertEquals("Bet 2", bet.getText().toString());
		text(game, "Spin").performClick();
		text(game, "WIN 150");
		text(game, "Guest  $548");

		bet.performClick();
		text(game, "Spin").performClick();
		text(game, "Guest  $755");
		bet.performClick();
		assertEquals("Bet 1", bet.getText().toString());

		text(game, "Pays").performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogCreditPoints);
	}

	@Test
	public void aWinVibratesAndTonesByTheSettings() {
		// The first spin, 0,1,2, has no win. The second, 3,0,1, has one papaya and pays 2. The
		// third, 2,3,0, wins again but with vibration off and mute on.
		SlotMachineActivity game = game(0, 1, 2, 3);
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		text(game, "Spin").performClick();
		assertEquals("", game.tvResult.getText().toString());
		assertFalse(shadowOf(vibrator).isVibrating());
		assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());

		text(game, "Spin").performClick();
		text(game, "WIN 2");
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());

		// Changed through the update methods, which spin reads on its next call.
		s.updateIsVibrant(false);
		s.updateIsMute(true);
		// Clears the earlier vibration so the next check sees only the third spin.
		vibrator.cancel();
		text(game, "Spin").performClick();
		assertFalse(shadowOf(vibrator).isVibrating());
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
	}
}
