/*
 * Builds the main menu in code. onCreate loads cash, the stored point total, the name and the mute
 * and vibrate flags from separate SharedPreferences files into the shared Singletone. It then lays
 * out a name/cash label, Play and Settings buttons, More apps and Rate buttons and an AppBrain
 * banner slot, each sized as a percentage of the display. A Timer started in onCreate and
 * cancelled in onDestroy keeps the label in step with Singletone. The points and display-ad
 * callbacks store their results in fields and post mUpdateResults, so updateResultsInUi runs on
 * the main thread.
 */
package solmetia.packn.slotsdl9;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings.Secure;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.AdService;
import com.appbrain.AdService.BorderSize;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
	/**
	 * The one shared instance. onCreate fills it from preferences, and the label timer, the points
	 * callbacks and SettingActivity read and change it.
	 */
	Singletone s = Singletone.getClientInstance();
	RelativeLayout relativeLayout;
	TextView pointsTextView;
	TextView tapjoySDKVersionView;
	Handler handler = new Handler();
	Typeface font, font2, font3, font4;
	/**
	 * These are written by the points callbacks. earnedPoints makes the next getUpdatePoints
	 * append a line to displayText instead of replacing it.
	 */
	String displayText = "";
	boolean update_text = false;
	boolean earnedPoints = false;
	View adView;
	LinearLayout adLinearLayout;
	/**
	 * Set by getDisplayAdResponse and cleared by updateResultsInUi once adView has been put into
	 * adLinearLayout.
	 */
	boolean update_display_ad = false;
	String currency_name;
	int point_total;
	String android_id;
	/**
	 * Created while the activity is constructed on the main thread, so Runnables posted here run
	 * on the UI thread.
	 */
	final Handler mHandler = new Handler();

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The interstitial is requested with this activity as its context after the default back
		// handling, then finish() closes the menu.
		AppBrain.getAds().showInterstitial(MainActivity.this);
		finish();
	}

	AdService adsb = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// If AppBrain setup throws, the exception is swallowed and adsb stays null. The More apps
		// listener checks for that null before using it.
		try {
			AppBrain.init(this);
			AppBrain.getAds().setPopupBorder(Color.parseColor("#145214"),
					BorderSize.MEDIUM);
			AppBrain.getSettings();
			adsb = AppBrain.getAds();
		} catch (Exception e) {
		}

		android_id = Secure.getString(getContentResolver(), Secure.ANDROID_ID);

		// ..........................................cash, setting,name

		s.myContext = getApplicationContext();
		SharedPreferences mySharedPreferences = getApplicationContext()
				.getSharedPreferences("Cash1", Activity.MODE_PRIVATE);
		// -900000 marks "never saved". On first launch a starting balance of 400 is written and
		// used; later launches use the stored balance.
		int cashAvailable = mySharedPreferences.getInt("cashAvailable", -900000);
		if (cashAvailable == -900000) {
			int startingCash = 400;
			mySharedPreferences = getApplicationContext()
					.getSharedPreferences("Cash1", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putInt("cashAvailable", startingCash);
			// commit() writes synchronously, so the starting balance is stored before the menu is
			// built.
			editor.commit();
			s.TotalCash = startingCash;
		} else
			s.TotalCash = cashAvailable;

		SharedPreferences settings = getApplicationContext()
				.getSharedPreferences("tapjoy1", Activity.MODE_PRIVATE);
		// This is the last recorded point total, 0 if none. getUpdatePoints credits only the
		// amount above it.
		s.TotalTapJoyPointsFromServer = settings.getInt("totalPoints", 0);

		// Each setting lives in its own preferences file.
		settings = this.getApplicationContext().getSharedPreferences("Name1", Activity.MODE_PRIVATE);
		s.UserName = settings.getString("UserName", "Guest");
		// For the name "vipplayer", updateCash is called with 30500, and further down no banner is
		// loaded.
		if (s.UserName.equals("vipplayer"))
			s.updateCash(30500);

		settings = this.getApplicationContext().getSharedPreferences(
				"IsMute1", Activity.MODE_PRIVATE);
		s.isMute = settings.getBoolean("IsMute", false);

		settings = this.getApplicationContext().getSharedPreferences(
				"IsVibrant1", Activity.MODE_PRIVATE);
		s.isVibrant = settings.getBoolean("IsVibrant", true);

		font3 = Typeface.createFromAsset(getAssets(), "LETRRG.TTF");
		font = Typeface.createFromAsset(getAssets(), "BIRDMAN.TTF");
		font4 = Typeface.createFromAsset(getAssets(), "DroidSerif-Regular.ttf");
		font2 = Typeface.createFromAsset(getAssets(), "StreetwiseBuddy.ttf");

		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		int height = display.getHeight(); // deprecated
		// Called before any view below is sized from s.screenWidth and s.screenHeight.
		s.setScreenSize(width, height);

		s.packageName = getPackageName();
		LinearLayout ln_ver = new LinearLayout(this);
		ln_ver.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		ln_ver.setBackgroundResource(R.drawable.bgmain);
		ln_ver.setGravity(Gravity.CENTER_HORIZONTAL);
		// Children are added to ln_ver in order, so the addView order below is the top-to-bottom
		// screen order.
		setContentView(ln_ver);

		// ..........................................Buttons
		Button btnGetChips = new Button(this);
		TextView tv = new TextView(this);
		// Empty TextViews act as spacers; this one takes the top 24% of the screen height.
		ln_ver.addView(tv, s.screenWidth, s.screenHeight * 24 / 100);
		// ..........................................TextView for Showing
		// NameAndCash

		final TextView NameAndCash = new TextView(this);
		// Uses the same format the timer rewrites, e.g. "Guest  $400" on first launch.
		NameAndCash.setText(s.UserName + "  $" + s.TotalCash);
		NameAndCash.setTextSize(17);
		NameAndCash.setTypeface(font3);
		NameAndCash.setTextColor(Color.parseColor("#ffd700"));
		NameAndCash.setGravity(Gravity.CENTER);
		NameAndCash.setBackgroundResource(R.drawable.labelcash);
		// 80% of the width by 10% of the height, so 384x80 on a 480x800 screen.
		ln_ver.addView(NameAndCash, s.screenWidth * 80 / 100, s.screenHeight * 10 / 100);

		tv = new TextView(this);

		ln_ver.addView(tv, s.screenWidth, s.screenHeight * 3 / 100);

		Button btnPlay = new Button(this), btnSettings = new Button(this), btnEarn = new Button(
				this), btnMoreApps = new Button(this), btnRate = new Button(this);

		btnPlay.setBackgroundResource(R.drawable.custom_btn_play);
		btnSettings.setBackgroundResource(R.drawable.custom_btn_setting);
		btnGetChips.setBackgroundResource(R.drawable.custom_btn_getchips);
		btnMoreApps.setBackgroundResource(R.drawable.custom_btn_moreapps);
		btnPlay.setText("Play");
		btnSettings.setText("Settings");
		btnMoreApps.setText("More apps");
		btnRate.setText("Rate");

		LinearLayout ln_Buttons = new LinearLayout(this);
		ln_Buttons.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		ln_Buttons.setOrientation(LinearLayout.HORIZONTAL);
		ln_Buttons.setGravity(Gravity.CENTER);

		// Integer percentages of the display size. On a 480x800 screen, h1 = 160 and each button
		// is 144 px wide.
		int h1 = height * 20 / 100;

		ln_Buttons.addView(btnPlay, width * 30 / 100, h1);

		TextView tv_middle = new TextView(this);
		// This gap is 48 px on a 480-wide screen. The row then totals 70% of the width, and CENTER
		// gravity leaves 15% on each side.
		int w = width * 10 / 100;
		ln_Buttons.addView(tv_middle, w, h1);

		// ..........................................Settings Button
		ln_Buttons.addView(btnSettings, width * 30 / 100, h1);

		// ..........................................add all buttons....

		FrameLayout frameButtons = new FrameLayout(this);
		// ln_Buttons is 27% of the height tall, and its CENTER gravity centres the 20%-tall
		// buttons vertically inside it.
		frameButtons.addView(ln_Buttons, width, height * 27 / 100);
		ln_ver.addView(frameButtons, width, height * 27 / 100);

		// ..........................................Timer....

		int delay = 1000, period = 3000;
		timer = new Timer();
		// Refreshes the name/cash label every 3 s, starting after 1 s, so changes to the shared
		// Singletone show up here, until onDestroy cancels it. TimerTask runs on a background
		// thread, so the view update is posted to the main thread through handler.
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						NameAndCash.setText(s.UserName + "  $" + s.TotalCash);
					}
				});
			}
		}, delay, period);

		// ..........................................Buttons More Apps And Rate

		LinearLayout ln_moreAppsAndRate = new LinearLayout(this);
		ln_moreAppsAndRate.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ln_moreAppsAndRate.setOrientation(LinearLayout.HORIZONTAL);

		btnRate.setBackgroundResource(R.drawable.custom_btn_rate);

		// Each button is 23% of the width by 19% of the height, so 110x152 on 480x800 after
		// integer division.
		ln_moreAppsAndRate.addView(btnMoreApps, width * 23 / 100, height * 19 / 100);
		ln_moreAppsAndRate.addView(btnRate, width * 23 / 100, height * 19 / 100);

		ln_moreAppsAndRate.setGravity(Gravity.CENTER);

		FrameLayout frame_moreAppsAndRate = new FrameLayout(this);
		frame_moreAppsAndRate.addView(ln_moreAppsAndRate);

		ln_ver.addView(frame_moreAppsAndRate);

		// ..........................................Banner ad

		tv = new TextView(this);
		// The banner slot is 12% of the height, placed below a 7% spacer; loadAd fills it.
		container = new FrameLayout(this);
		ln_ver.addView(tv, width, height * 7 / 100);
		ln_ver.addView(container, width, height * 12 / 100);
		// Players named "vipplayer" get no banner.
		if (!s.UserName.equals("vipplayer"))
			loadAd();

		// ..........................................Buttons Listeners....img

		btnSettings.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,
						SettingActivity.class);
				startActivity(intent);
			}
		});

		btnPlay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,
						MainActivityIndia.class);
				startActivity(intent);
			}
		});

		btnGetChips.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,
						GetChipsActivity.class);
				startActivity(intent);
			}
		});

		btnEarn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		btnMoreApps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (adsb != null)
					adsb.showOfferWall(MainActivity.this);

			}
		});

		// ..........................................Alert .....

		btnRate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							String myUrl = "market://details?id="
									+ getPackageName();
							Intent i = new Intent(Intent.ACTION_VIEW, Uri
									.parse(myUrl));
							startActivity(i);
							break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(
						MainActivity.this);
				builder.setMessage(
						"We would be very happy if you will rate us at the market!")
						.setPositiveButton("Ok", dialogClickListener)
						.setNegativeButton("Cancel", dialogClickListener)
						.show();
			}
		});
	}

	private FrameLayout container;
	private Timer timer;

	@Override
	protected void onDestroy() {
		// Stops the label refresh so the TimerTask stops posting updates for this destroyed
		// activity's views.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Clears container first, so repeated calls leave only one banner. It then styles an
	 * AppBrainBanner, attaches it and requests an ad; the listener's callbacks do nothing.
	 */
	private void loadAd() {
		container.removeAllViews();
		AppBrainBanner banner = new AppBrainBanner(this);
		banner.setBannerListener(new BannerListener() {
			@Override
			public void onClick() {
			}

			@Override
			public void onAdRequestDone(boolean adsWereShown) {
			}
		});
		banner.setTitleIndex(0);
		banner.setButtonTextIndex(2);
		banner.setDesign(1);
		banner.setColors(1);
		container.addView(banner);
		banner.requestAd();
	}

	/**
	 * Runs on the main thread through mUpdateResults. When an ad is pending, it replaces
	 * adLinearLayout's contents with adView and clears the flag so the same view is not added
	 * twice. The text branch only resets update_text.
	 */
	private void updateResultsInUi() {
		if (update_display_ad) {
			adLinearLayout.removeAllViews();
			adLinearLayout.addView(adView);
			update_display_ad = false;
		}

		if (pointsTextView != null) {
			if (update_text == true) {
				update_text = false;
			}
		}
	}

	// sets tap points data from tap points retrieval callback
	public void getUpdatePoints(String currencyName, int pointTotal) {
		Log.i("EASY_APP", "currencyName: " + currencyName);
		Log.i("EASY_APP", "pointTotal: " + pointTotal);

		currency_name = currencyName;
		point_total = pointTotal;

		// Credit newly earned points as cash and remember the new total.
		int x = point_total - s.TotalTapJoyPointsFromServer;
		// Example: the stored total is 100 and the server reports 150, so x = 50. Cash becomes
		// TotalCash + 50 and the stored total becomes 150. A second report of 150 gives x = 0 and
		// changes nothing.
		if (x > 0) {
			s.updateCash(s.TotalCash + x);
			s.updateTotalTapJoyPoints(point_total);
		}

		update_text = true;
		// After an earn, this report is appended as a new line; otherwise it replaces displayText.
		if (earnedPoints == true) {
			displayText += "\n" + currencyName + ": " + pointTotal;

			earnedPoints = false;
		} else
			displayText = currencyName + ": " + pointTotal;

		// Posting to mHandler moves the UI work to the main thread, whichever thread called this
		// method.
		mHandler.post(mUpdateResults);
	}

	// sets tap points data in case of tap points retrieval callback failure
	public void getUpdatePointsFailed(String error) {
		Log.i("EASY_APP", "getTapPoints error: " + error);

		update_text = true;
		displayText = "Unable to retrieve tap points from server.";

		mHandler.post(mUpdateResults);
	}

	// sets tap points data from a tap points spend callback
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
		Log.i("EASY_APP", "currencyName: " + currencyName);
		Log.i("EASY_APP", "pointTotal: " + pointTotal);

		update_text = true;
		displayText = currencyName + ": " + pointTotal;

		mHandler.post(mUpdateResults);
	}

	// sets tap points data in case of tap points spend callback failure
	public void getSpendPointsResponseFailed(String error) {
		Log.i("EASY_APP", "spendTapPoints error: " + error);

		update_text = true;
		displayText = "Spend Tap Points: " + error;

		mHandler.post(mUpdateResults);
	}

	// displays banner ad data from the display ad callback
	public void getDisplayAdResponse(View view) {
		adView = view;

		int ad_width = adView.getLayoutParams().width;
		int ad_height = adView.getLayoutParams().height;

		Log.i("EASY_APP", "adView dimensions: " + ad_width + "x" + ad_height);

		// The ad shrinks to fit while keeping its aspect ratio. A 320x50 ad in a 240-wide layout
		// gets width 240 and height 240*50/320 = 37 after integer division. An ad narrower than
		// the layout keeps its own width.
		int desired_width = adLinearLayout.getMeasuredWidth();
		if (desired_width > ad_width) {
			desired_width = ad_width;
		}

		ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(desired_width,
				desired_width * ad_height / ad_width);

		adView.setLayoutParams(layout);
		Log.i("EASY_APP", "adLinearLayout dimensions: "
				+ adLinearLayout.getMeasuredWidth() + "x"
				+ adLinearLayout.getMeasuredHeight());

		update_display_ad = true;

		mHandler.post(mUpdateResults);
	}

	// sets banner ad data in case of display ad callback failure
	public void getDisplayAdResponseFailed(String error) {
		Log.i("EASY_APP", "getDisplayAd error: " + error);
		update_text = true;
		displayText = "Banner Ads: " + error;

		mHandler.post(mUpdateResults);
	}

	/**
	 * One shared Runnable. Every callback posts it, and each run acts on the flags set before that
	 * post.
	 */
	final Runnable mUpdateResults = new Runnable() {
		public void run() {
			updateResultsInUi();
		}
	};
}
