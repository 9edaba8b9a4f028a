/*
 * Builds a settings screen in code with Vibrate and Mute check boxes and a name field, sized from
 * the Singletone's screenWidth and screenHeight. The controls start from the Singletone's current
 * isVibrant, isMute and UserName values. Each click or edit is passed back through the
 * Singletone's update methods, so MainActivity, which shares the same instance, sees the new
 * values.
 */
package solmetia.packn.slotsdl9;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingActivity extends Activity {
	/**
	 * This is the same shared instance MainActivity's onCreate fills. Screen sizes and settings
	 * are read from it here.
	 */
	Singletone s = Singletone.getClientInstance();
	Typeface font;
	CheckBox cbVibrant, cbMute;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout ln_ver = new LinearLayout(this);
		ln_ver.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		ln_ver.setBackgroundResource(R.drawable.bgsetting);
		ln_ver.setGravity(Gravity.CENTER_HORIZONTAL);
		setContentView(ln_ver);

		font = Typeface.createFromAsset(getAssets(), "LETRRG.TTF");
		TextView tv1 = new TextView(this);

		// Blank spacer that pushes the controls down by 30% of the screen height.
		ln_ver.addView(tv1, s.screenWidth, s.screenHeight * 30 / 100);

		LinearLayout ver_cbs = new LinearLayout(this);
		ver_cbs.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		ver_cbs.setOrientation(LinearLayout.VERTICAL);
		int txtSize = 20;
		int color = Color.WHITE;

		cbVibrant = new CheckBox(this);
		cbVibrant.setText("Vibrate");
		cbVibrant.setTextSize(txtSize);
		cbVibrant.setTextColor(color);
		ver_cbs.addView(cbVibrant);

		// ........

		cbMute = new CheckBox(this);
		cbMute.setText("Mute");
		cbMute.setTextSize(txtSize);
		cbMute.setTextColor(color);
		ver_cbs.addView(cbMute);

		FrameLayout frame_cbs = new FrameLayout(this);
		frame_cbs.addView(ver_cbs);

		// ...................
		LinearLayout hor_cbsWithSpace = new LinearLayout(this);
		hor_cbsWithSpace.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		hor_cbsWithSpace.setOrientation(LinearLayout.HORIZONTAL);

		tv1 = new TextView(this);

		// A 33%-wide spacer followed by a 33%-wide column places the check boxes in the middle
		// third of the width.
		hor_cbsWithSpace.addView(tv1, s.screenWidth * 33 / 100,
				s.screenHeight * 1 / 100);
		// ......

		hor_cbsWithSpace.addView(frame_cbs, s.screenWidth * 33 / 100,
				s.screenHeight * 25 / 100);

		// ......................................................................

		FrameLayout frame_cbsWithSpace = new FrameLayout(this);
		frame_cbsWithSpace.addView(hor_cbsWithSpace);
		ln_ver.addView(frame_cbsWithSpace);

		// ......................................................................

		final EditText etUpdateName = new EditText(this);
		// Filled before the watcher is added below, so loading the current name does not call
		// updateUserName.
		etUpdateName.setText(s.UserName);

		final TextView tvName = new TextView(this);
		tvName.setText("Name:");
		tvName.setTextSize(txtSize);
		tvName.setTextColor(color);
		
		final LinearLayout lnName = new LinearLayout(this);
		lnName.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		lnName.setOrientation(LinearLayout.HORIZONTAL);

		tv1 = new TextView(this);
		// Name row: a 10% spacer, a 20% label, a 3% gap and a 50% field, all 12% tall. On a
		// 480-wide screen that is 48+96+14+240 = 398 px.
		lnName.addView(tv1, s.screenWidth * 10 / 100, s.screenHeight * 12 / 100);

		lnName.addView(tvName, s.screenWidth * 20 / 100,
				s.screenHeight * 12 / 100);

		tv1 = new TextView(this);
		lnName.addView(tv1, s.screenWidth * 3 / 100, s.screenHeight * 12 / 100);

		lnName.addView(etUpdateName, s.screenWidth * 50 / 100,
				s.screenHeight * 12 / 100);

		FrameLayout flName = new FrameLayout(this);
		flName.addView(lnName);

		// .......................................... addViews

		tv1 = new TextView(this);
		ln_ver.addView(tv1, s.screenWidth, s.screenHeight * 5 / 100);
		ln_ver.addView(flName, s.screenWidth, s.screenHeight * 12 / 100);

		// .......................................... Vibrators/Sounds

		if (s.isMute)
			cbMute.setChecked(true);
		else
			cbMute.setChecked(false);

		if (s.isVibrant)
			cbVibrant.setChecked(true);
		else
			cbVibrant.setChecked(false);

		// ...........................................Listeners

		etUpdateName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable e) {
				// Runs after every keystroke, so every intermediate name, including an empty one,
				// is passed to updateUserName.
				SettingActivity.this.s.updateUserName(e.toString());
			}
		});

		cbMute.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click has already toggled the box, but this handler sets the box from the
				// Singletone flag instead. Example: isMute false gives a checked box and
				// updateIsMute(true), so the box and the flag stay in step.
				if (s.isMute) {
					cbMute.setChecked(false);
					s.updateIsMute(false);
				} else {
					cbMute.setChecked(true);
					s.updateIsMute(true);
				}
			}
		});

		cbVibrant.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern as Mute: the box and updateIsVibrant follow the inverse of the
				// current isVibrant flag.
				if (s.isVibrant) {
					cbVibrant.setChecked(false);
					s.updateIsVibrant(false);
				} else {
					cbVibrant.setChecked(true);
					s.updateIsVibrant(true);
				}
			}
		});
	}
}
