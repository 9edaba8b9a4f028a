/*
 * Builds the whole game screen in code: a cash label, three reels, a result line and Bet, Spin and
 * Pays buttons, all sized as percentages of the screen size held in Singletone. Bet cycles the
 * stake. Spin draws one random picture per reel, classifies the three with pattern and looks up
 * the payout in the array for the current stake. Pays opens the payout dialog. Cash lives only in
 * Singletone: each spin reads it, writes the new total back through updateCash and redraws the
 * label.
 */
package solmetia.packn.slotsdl9;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/**
 * Game screen: three reels, a bet of 1 to 3 coins, Spin and the payout table. A spin costs the
 * bet and pays from the COIN_CREDITS_BET array of that bet.
 */
public class SlotMachineActivity extends Activity {
	/**
	 * Shared with every other screen, so its screen size and cash must already be set when this
	 * activity is created; a zero screen size gives zero-sized views.
	 */
	Singletone s = Singletone.getClientInstance();
	Typeface font;
	/**
	 * Package-visible; the tests replace it with a Random that returns fixed stops.
	 */
	Random random = new Random();
	/**
	 * The stake for the next spin, always 1, 2 or 3; it starts at 1 each time the screen is
	 * created.
	 */
	int bet = 1;
	StretchyImageView[] reels = new StretchyImageView[3];
	TextView tvCash, tvResult;
	ToneGenerator tone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout ln_ver = new LinearLayout(this);
		ln_ver.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		ln_ver.setBackgroundResource(R.drawable.bgmain);
		ln_ver.setGravity(Gravity.CENTER_HORIZONTAL);
		setContentView(ln_ver);

		font = Typeface.createFromAsset(getAssets(), "LETRRG.TTF");
		// One generator per screen, released in onDestroy.
		tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);

		tvCash = new TextView(this);
		tvCash.setTextSize(17);
		tvCash.setTypeface(font);
		tvCash.setTextColor(Color.parseColor("#ffd700"));
		tvCash.setGravity(Gravity.CENTER);
		tvCash.setBackgroundResource(R.drawable.labelcash);
		// With a 480 by 800 screen this label is 384 by 80 pixels.
		ln_ver.addView(tvCash, s.screenWidth * 80 / 100, s.screenHeight * 10 / 100);

		// ..........................................Reels, showing the first three pictures
		LinearLayout ln_reels = new LinearLayout(this);
		ln_reels.setOrientation(LinearLayout.HORIZONTAL);
		// Each reel takes a quarter of the width, so the three fill 75 percent. They start on
		// items 0, 1 and 2, which needs items to hold at least three pictures.
		for (int i = 0; i < reels.length; i++) {
			reels[i] = new StretchyImageView(this);
			reels[i].setImageResource(s.items[i]);
			ln_reels.addView(reels[i], s.screenWidth * 25 / 100, s.screenHeight * 20 / 100);
		}
		ln_ver.addView(ln_reels);

		tvResult = new TextView(this);
		tvResult.setTextSize(21);
		tvResult.setTypeface(font);
		tvResult.setTextColor(Color.WHITE);
		tvResult.setGravity(Gravity.CENTER);
		ln_ver.addView(tvResult, s.screenWidth, s.screenHeight * 10 / 100);

		// ..........................................Buttons
		final Button btnBet = new Button(this), btnSpin = new Button(this), btnPays = new Button(
				this);
		btnBet.setText("Bet " + bet);
		btnSpin.setText("Spin");
		btnPays.setText("Pays");

		LinearLayout ln_Buttons = new LinearLayout(this);
		ln_Buttons.setOrientation(LinearLayout.HORIZONTAL);
		for (Button b : new Button[] { btnBet, btnSpin, btnPays }) {
			b.setBackgroundResource(R.drawable.custom21);
			b.setTextColor(Color.WHITE);
			b.setTypeface(font);
			// Three buttons at 30 percent each use 90 percent of the width.
			ln_Buttons.addView(b, s.screenWidth * 30 / 100, s.screenHeight * 10 / 100);
		}
		ln_ver.addView(ln_Buttons);

		btnBet.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cycles 1 to 2, 2 to 3 and 3 back to 1. The label is rewritten so it always shows
				// the stake that spin will charge.
				bet = bet % 3 + 1;
				btnBet.setText("Bet " + bet);
			}
		});

		btnSpin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				spin();
			}
		});

		btnPays.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new DialogCreditPoints(SlotMachineActivity.this).show();
			}
		});

		showCash();
	}

	@Override
	protected void onDestroy() {
		// Frees the tone generator's audio resources before the activity is torn down.
		tone.release();
		super.onDestroy();
	}

	private void showCash() {
		// Two spaces separate the name from the amount; the tests find this label by that exact
		// text.
		tvCash.setText(s.UserName + "  $" + s.TotalCash);
	}

	/**
	 * The stake comes off a local copy of the cash, and that copy is written once at the end
	 * together with any payout. Example: 400 cash, stake 2 and three oranges give 398 plus 150
	 * from the bet-2 array, so 548.
	 */
	private void spin() {
		// A stake above the cash spins nothing: the reels, the result line and the stored cash
		// stay as they were.
		if (s.TotalCash < bet) {
			Toast.makeText(this, "Not enough cash", Toast.LENGTH_SHORT).show();
			return;
		}
		int cash = s.TotalCash - bet;

		int[] shown = new int[reels.length];
		for (int i = 0; i < reels.length; i++) {
			// nextInt over the four pictures gives 0 to 3. That is both the index into items and
			// the ITEM_ value that pattern compares.
			shown[i] = random.nextInt(s.items.length);
			reels[i].setImageResource(s.items[shown[i]]);
		}

		// Cleared before judging, so a losing spin leaves the line empty instead of showing the
		// last win.
		tvResult.setText("");
		int pattern = pattern(shown[0], shown[1], shown[2]);
		if (pattern >= 0) {
			// Each stake has its own payout array indexed by pattern; the payout is read from it,
			// not multiplied by the stake.
			int[] credits = bet == 1 ? Constants.COIN_CREDITS_BET1
					: bet == 2 ? Constants.COIN_CREDITS_BET2 : Constants.COIN_CREDITS_BET3;
			int payout = credits[pattern];
			cash += payout;
			tvResult.setText("WIN " + payout);
			// Both settings are read at spin time, so a change takes effect on the next win
			// without reopening the screen.
			if (s.isVibrant)
				((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
			if (!s.isMute)
				tone.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
		}
		s.updateCash(cash);
		showCash();
	}

	/**
	 * Returns the INDEX_ of the first winning pattern that the three ITEM_ indexes make, or -1
	 * for no win.
	 */
	static int pattern(int a, int b, int c) {
		// Checks run in a fixed order and the first match wins. Three papayas pass the named
		// fruits and get the other-three-same case. Taking papaya as 3, as the tests do: two
		// papayas are tested before a plain pair, so 3,1,3 counts as two papayas. A pair is tested
		// before one papaya, so 1,1,3 counts as a pair. Only a set with no pair and exactly one
		// papaya, such as 0,3,2, gets the one-papaya case.
		if (a == b && b == c) {
			if (a == Constants.ITEM_RASBERRY)
				return Constants.INDEX_RASBERRY;
			if (a == Constants.ITEM_ORANGE)
				return Constants.INDEX_ORANGE;
			if (a == Constants.ITEM_APPLE)
				return Constants.INDEX_APPLE;
			return Constants.INDEX_OTHER_3_SAME;
		}
		// Counts the papayas among the three reels, 0 to 2 here, since three equal reels have
		// already returned.
		int papayas = (a == Constants.ITEM_PAPAYA ? 1 : 0) + (b == Constants.ITEM_PAPAYA ? 1 : 0)
				+ (c == Constants.ITEM_PAPAYA ? 1 : 0);
		if (papayas == 2)
			return Constants.INDEX_2_PAPAYA_OTHER_1;
		if (a == b || b == c || a == c)
			return Constants.INDEX_2_SAME_OTHER_1;
		if (papayas == 1)
			return Constants.INDEX_1_PAPAYA_2_ANY;
		return -1;
	}
}
