/*
 * Builds a full-screen payout table dialog entirely in code. It has a header row ("Coins", "1",
 * "2", "3"), then seven rows that each pair a symbol combination with three credit amounts, then a
 * spacer and an Ok button. Every size is a percentage of screenWidth and screenHeight, read from
 * the Singletone instance fetched in the constructor, so those fields must hold real pixel sizes
 * before onCreate runs. Symbol images come from that instance's items array, indexed by the
 * Constants ITEM_ values. Both the back key and the Ok button only dismiss the dialog.
 */
package solmetia.packn.slotsdl9;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

@SuppressLint("Instantiatable")
public class DialogCreditPoints extends Dialog {

	/**
	 * Fetched once in the constructor; onCreate reads screenWidth, screenHeight and items from it.
	 */
	Singletone s;

	/**
	 * Set in onCreate from the LETRRG.TTF asset and applied to every text cell and to the button.
	 */
	Typeface font;

	private String name;

	EditText etName;

	boolean thereIsWinner = false;

	/**
	 * Back does nothing but dismiss, the same result as pressing Ok.
	 */
	@Override
	public void onBackPressed() {
		dismiss();
	}

	/**
	 * The platform's black full-screen, no-title theme lets the table use the whole screen, which
	 * the percentage sizes below assume.
	 */
	public DialogCreditPoints(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		s = Singletone.getClientInstance();
    }

	/**
	 * Creates every view in a fixed order; the order of the addView calls on ln_ver is the
	 * top-to-bottom order on screen.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
                
		// Root container: vertical and centred, with each row's frame appended to it in turn.
		LinearLayout ln_ver = new LinearLayout(getContext());
		ln_ver.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		ln_ver.setGravity(Gravity.CENTER);
		setContentView(ln_ver);

		// The font file must be present in the app's assets, because every text view below uses
		// it.
		font = Typeface.createFromAsset(getContext().getAssets(), "LETRRG.TTF");

		// This one params object (both dimensions MATCH_PARENT) is set on every TableRow; the cell
		// sizes come from the width and height passed to each addView.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);


		// The sizes are passed to TextView.setTextSize(float), which treats them as scaled pixels.
		// The width and height locals are filled in below. ColorHead (black) is used for the
		// header cells and the bg_80 label cells, while amounts are white.
		int TextSizeHeadLine = 23,

		TextSize = 21,

		label_Coins_Width,

		label_1_width,

		label_2_width,

		label_3_width, rowHeight,

				firstRowHeight,

				ColorHead = Color.BLACK;

		TableRow tr_head = new TableRow(getContext());
		tr_head.setLayoutParams(lp);

		
		// The header is 9% of screen height; on a 1920-pixel-high screen that is 1920 * 9 / 100 =
		// 172, since integer division drops the .8.
		firstRowHeight = s.screenHeight * 9 / 100;
		
		// Header widths add up to 52 + 16 + 16 + 16 = 100% of the width. On a 1080-pixel-wide
		// screen that gives 561 + 172 + 172 + 172 = 1077 pixels after truncation.
		label_Coins_Width = s.screenWidth * 52 / 100;
		
		label_1_width = s.screenWidth * 16 / 100;
		
		label_2_width = s.screenWidth * 16 / 100;

		label_3_width = s.screenWidth * 16 / 100;
		
	    // Each header cell gets the bg_80 background, black centred text and 5-pixel padding;
	    // addView(view, width, height) fixes its pixel size.
	    TextView label_coins = new TextView(getContext());
	    label_coins.setText("Coins");
	    label_coins.setBackgroundResource(R.drawable.bg_80);
	    label_coins.setTypeface(font);
	    label_coins.setTextColor(ColorHead);
	    label_coins.setTextSize(TextSizeHeadLine);
	    label_coins.setGravity(Gravity.CENTER);
	    label_coins.setPadding(5, 5, 5, 5);
		tr_head.addView(label_coins, label_Coins_Width, firstRowHeight);

	    TextView label_1 = new TextView(getContext());
	    label_1.setText("1");
	    label_1.setBackgroundResource(R.drawable.bg_80);
	    label_1.setTypeface(font);
	    label_1.setTextColor(ColorHead);
	    label_1.setTextSize(TextSizeHeadLine);
	    label_1.setGravity(Gravity.CENTER);
	    label_1.setPadding(5, 5, 5, 5);
		tr_head.addView(label_1, label_1_width, firstRowHeight);

	    TextView label_2 = new TextView(getContext());
	    label_2.setText("2");
	    label_2.setBackgroundResource(R.drawable.bg_80);
	    label_2.setTypeface(font);
	    label_2.setTextColor(ColorHead);
	    label_2.setTextSize(TextSizeHeadLine);
	    label_2.setGravity(Gravity.CENTER);
	    label_2.setPadding(5, 5, 5, 5);
		tr_head.addView(label_2, label_2_width, firstRowHeight);

		
	    TextView label_3 = new TextView(getContext());
	    label_3.setText("3");
	    label_3.setBackgroundResource(R.drawable.bg_80);
	    label_3.setTypeface(font);
	    label_3.setTextColor(ColorHead);
	    label_3.setTextSize(TextSizeHeadLine);
	    label_3.setGravity(Gravity.CENTER);
	    label_3.setPadding(5, 5, 5, 5);
		tr_head.addView(label_3, label_3_width, firstRowHeight);

		// The header row is wrapped in a FrameLayout that is given the full screen width and the
		// header height before going into the root.
		FrameLayout frame_TR_Head = new FrameLayout(getContext());
		frame_TR_Head.addView(tr_head, s.screenWidth, firstRowHeight);

		ln_ver.addView(frame_TR_Head);


		
	
		
		// Body cells use 17% per symbol slot and 16% per amount, so three slots plus three amounts
		// take 51% + 48% = 99% of the width.
		int picWidth = s.screenWidth * 17 / 100;
		
		int txtWidth = s.screenWidth * 16 / 100;

		// Each body row is 11% of height. Seven rows take 77%, and with the 9% header, 2% spacer
		// and 10% button the dialog fills 98% of the height.
		rowHeight = s.screenHeight * 11 / 100;

		// Three-raspberry row. Images are looked up in s.items by ITEM_ index, and the papaya rows
		// below use index 3, so items must hold at least four entries.
		TableRow tr_prices_1 = new TableRow(getContext());
		tr_prices_1.setLayoutParams(lp);
		tr_prices_1.setGravity(Gravity.CENTER);

		StretchyImageView ivPic1 = new StretchyImageView(getContext());
		ivPic1.setImageResource(s.items[Constants.ITEM_RASBERRY]);
		tr_prices_1.addView(ivPic1, picWidth, rowHeight);

		StretchyImageView ivPic2 = new StretchyImageView(getContext());
		ivPic2.setImageResource(s.items[Constants.ITEM_RASBERRY]);
		tr_prices_1.addView(ivPic2, picWidth, rowHeight);

		StretchyImageView ivPic3 = new StretchyImageView(getContext());
		ivPic3.setImageResource(s.items[Constants.ITEM_RASBERRY]);
		tr_prices_1.addView(ivPic3, picWidth, rowHeight);

		// The amounts for columns 1, 2 and 3 are fixed text written here; they are not read from
		// the Constants credit arrays.
		TextView tv1 = new TextView(getContext());
		tv1.setGravity(Gravity.CENTER);
		tv1.setTextSize(TextSize);
		tv1.setTextColor(Color.WHITE);
		tv1.setText("100");
		tv1.setTypeface(font);

		TextView tv2 = new TextView(getContext());
		tv2.setGravity(Gravity.CENTER);
		tv2.setTextSize(TextSize);
		tv2.setTextColor(Color.WHITE);
		tv2.setText("200");
		tv2.setTypeface(font);

		TextView tv3 = new TextView(getContext());
		tv3.setGravity(Gravity.CENTER);
		tv3.setTextSize(TextSize);
		tv3.setTextColor(Color.WHITE);
		tv3.setText("300");
		tv3.setTypeface(font);

		// The amounts are added after the three images so they fall under the header's 1, 2 and 3
		// columns.
		tr_prices_1.addView(tv1, txtWidth, rowHeight);
		tr_prices_1.addView(tv2, txtWidth, rowHeight);
		tr_prices_1.addView(tv3, txtWidth, rowHeight);

		// Unlike the header frame, body frames are added without an explicit size; only the cells
		// inside carry pixel sizes.
		FrameLayout frame_TR_prices1 = new FrameLayout(getContext());
		frame_TR_prices1.addView(tr_prices_1);

		ln_ver.addView(frame_TR_prices1);

		// Three-orange row, built the same way as the raspberry row.
		TableRow tr_prices_11 = new TableRow(getContext());
		tr_prices_11.setLayoutParams(lp);
		tr_prices_11.setGravity(Gravity.CENTER);

		StretchyImageView ivPic11 = new StretchyImageView(getContext());
		ivPic11.setImageResource(s.items[Constants.ITEM_ORANGE]);
		tr_prices_11.addView(ivPic11, picWidth, rowHeight);

		StretchyImageView ivPic21 = new StretchyImageView(getContext());
		ivPic21.setImageResource(s.items[Constants.ITEM_ORANGE]);
		tr_prices_11.addView(ivPic21, picWidth, rowHeight);

		StretchyImageView ivPic31 = new StretchyImageView(getContext());
		ivPic31.setImageResource(s.items[Constants.ITEM_ORANGE]);
		tr_prices_11.addView(ivPic31, picWidth, rowHeight);

		TextView tv11 = new TextView(getContext());
		tv11.setGravity(Gravity.CENTER);
		tv11.setTextSize(TextSize);
		tv11.setTextColor(Color.WHITE);
		tv11.setText("70");
		tv11.setTypeface(font);

		TextView tv21 = new TextView(getContext());
		tv21.setGravity(Gravity.CENTER);
		tv21.setTextSize(TextSize);
		tv21.setTextColor(Color.WHITE);
		tv21.setText("150");
		tv21.setTypeface(font);

		TextView tv31 = new TextView(getContext());
		tv31.setGravity(Gravity.CENTER);
		tv31.setTextSize(TextSize);
		tv31.setTextColor(Color.WHITE);
		tv31.setText("210");
		tv31.setTypeface(font);

		tr_prices_11.addView(tv11, txtWidth, rowHeight);
		tr_prices_11.addView(tv21, txtWidth, rowHeight);
		tr_prices_11.addView(tv31, txtWidth, rowHeight);

		FrameLayout frame_TR_prices11 = new FrameLayout(getContext());
		frame_TR_prices11.addView(tr_prices_11);

		ln_ver.addView(frame_TR_prices11);

		// Three-apple row, built the same way.
		TableRow tr_prices_12 = new TableRow(getContext());
		tr_prices_12.setLayoutParams(lp);
		tr_prices_12.setGravity(Gravity.CENTER);

		StretchyImageView ivPic12 = new StretchyImageView(getContext());
		ivPic12.setImageResource(s.items[Constants.ITEM_APPLE]);
		tr_prices_12.addView(ivPic12, picWidth, rowHeight);

		StretchyImageView ivPic22 = new StretchyImageView(getContext());
		ivPic22.setImageResource(s.items[Constants.ITEM_APPLE]);
		tr_prices_12.addView(ivPic22, picWidth, rowHeight);

		StretchyImageView ivPic32 = new StretchyImageView(getContext());
		ivPic32.setImageResource(s.items[Constants.ITEM_APPLE]);
		tr_prices_12.addView(ivPic32, picWidth, rowHeight);

		TextView tv12 = new TextView(getContext());
		tv12.setGravity(Gravity.CENTER);
		tv12.setTextSize(TextSize);
		tv12.setTextColor(Color.WHITE);
		tv12.setText("50");
		tv12.setTypeface(font);

		TextView tv22 = new TextView(getContext());
		tv22.setGravity(Gravity.CENTER);
		tv22.setTextSize(TextSize);
		tv22.setTextColor(Color.WHITE);
		tv22.setText("100");
		tv22.setTypeface(font);

		TextView tv32 = new TextView(getContext());
		tv32.setGravity(Gravity.CENTER);
		tv32.setTextSize(TextSize);
		tv32.setTextColor(Color.WHITE);
		tv32.setText("150");
		tv32.setTypeface(font);

		tr_prices_12.addView(tv12, txtWidth, rowHeight);
		tr_prices_12.addView(tv22, txtWidth, rowHeight);
		tr_prices_12.addView(tv32, txtWidth, rowHeight);

		FrameLayout frame_TR_prices12 = new FrameLayout(getContext());
		frame_TR_prices12.addView(tr_prices_12);

		ln_ver.addView(frame_TR_prices12);

		// Row for any three matching symbols. A single label cell, picWidth * 3 wide, replaces the
		// three image cells so the amounts stay in the same columns.
		TableRow tr_prices_13 = new TableRow(getContext());
		tr_prices_13.setLayoutParams(lp);
		tr_prices_13.setGravity(Gravity.CENTER);

		TextView tv13 = new TextView(getContext());
		tv13.setGravity(Gravity.CENTER);
		tv13.setTextSize(TextSize);
		tv13.setTextColor(ColorHead);
		tv13.setText("3 SAME");
		tv13.setBackgroundResource(R.drawable.bg_80);
		tv13.setTypeface(font); 

		tr_prices_13.addView(tv13, picWidth * 3, rowHeight);

		TextView tv14 = new TextView(getContext());
		tv14.setGravity(Gravity.CENTER);
		tv14.setTextSize(TextSize);
		tv14.setTextColor(Color.WHITE);
		tv14.setText("30");
		tv14.setTypeface(font);

		TextView tv23 = new TextView(getContext());
		tv23.setGravity(Gravity.CENTER);
		tv23.setTextSize(TextSize);
		tv23.setTextColor(Color.WHITE);
		tv23.setText("60");
		tv23.setTypeface(font);

		TextView tv33 = new TextView(getContext());
		tv33.setGravity(Gravity.CENTER);
		tv33.setTextSize(TextSize);
		tv33.setTextColor(Color.WHITE);
		tv33.setText("90");
		tv33.setTypeface(font);

		tr_prices_13.addView(tv14, txtWidth, rowHeight);
		tr_prices_13.addView(tv23, txtWidth, rowHeight);
		tr_prices_13.addView(tv33, txtWidth, rowHeight);

		FrameLayout frame_TR_prices13 = new FrameLayout(getContext());
		frame_TR_prices13.addView(tr_prices_13);

		ln_ver.addView(frame_TR_prices13);

		// Row for two papayas plus any third symbol: two images, then an ANY label cell in the
		// third slot.
		TableRow tr_prices_14 = new TableRow(getContext());
		tr_prices_14.setLayoutParams(lp);
		tr_prices_14.setGravity(Gravity.CENTER);

		StretchyImageView ivPic13 = new StretchyImageView(getContext());
		ivPic13.setImageResource(s.items[Constants.ITEM_PAPAYA]);
		tr_prices_14.addView(ivPic13, picWidth, rowHeight);

		StretchyImageView ivPic23 = new StretchyImageView(getContext());
		ivPic23.setImageResource(s.items[Constants.ITEM_PAPAYA]);
		tr_prices_14.addView(ivPic23, picWidth, rowHeight);

		TextView tv15 = new TextView(getContext());
		tv15.setGravity(Gravity.CENTER);
		tv15.setTextSize(TextSize);
		tv15.setTextColor(ColorHead);
		tv15.setText("ANY");
		tv15.setBackgroundResource(R.drawable.bg_80);
		tv15.setTypeface(font);

		tr_prices_14.addView(tv15, picWidth, rowHeight);

		TextView tv16 = new TextView(getContext());
		tv16.setGravity(Gravity.CENTER);
		tv16.setTextSize(TextSize);
		tv16.setTextColor(Color.WHITE);
		tv16.setText("20");
		tv16.setTypeface(font);

		TextView tv24 = new TextView(getContext());
		tv24.setGravity(Gravity.CENTER);
		tv24.setTextSize(TextSize);
		tv24.setTextColor(Color.WHITE);
		tv24.setText("40");
		tv24.setTypeface(font);

		TextView tv34 = new TextView(getContext());
		tv34.setGravity(Gravity.CENTER);
		tv34.setTextSize(TextSize);
		tv34.setTextColor(Color.WHITE);
		tv34.setText("60");
		tv34.setTypeface(font);

		tr_prices_14.addView(tv16, txtWidth, rowHeight);
		tr_prices_14.addView(tv24, txtWidth, rowHeight);
		tr_prices_14.addView(tv34, txtWidth, rowHeight);

		FrameLayout frame_TR_prices14 = new FrameLayout(getContext());
		frame_TR_prices14.addView(tr_prices_14);

		ln_ver.addView(frame_TR_prices14);

		// Row for any two matching symbols, again using one label cell three slots wide.
		TableRow tr_prices_15 = new TableRow(getContext());
		tr_prices_15.setLayoutParams(lp);
		tr_prices_15.setGravity(Gravity.CENTER);

		TextView tv17 = new TextView(getContext());
		tv17.setGravity(Gravity.CENTER);
		tv17.setTextSize(TextSize);
		tv17.setTextColor(ColorHead);
		tv17.setText("2 SAME");
		tv17.setBackgroundResource(R.drawable.bg_80);
		tv17.setTypeface(font);

		tr_prices_15.addView(tv17, picWidth * 3, rowHeight);

		TextView tv18 = new TextView(getContext());
		tv18.setGravity(Gravity.CENTER);
		tv18.setTextSize(TextSize);
		tv18.setTextColor(Color.WHITE);
		tv18.setText("5");
		tv18.setTypeface(font);

		TextView tv25 = new TextView(getContext());
		tv25.setGravity(Gravity.CENTER);
		tv25.setTextSize(TextSize);
		tv25.setTextColor(Color.WHITE);
		tv25.setText("10");
		tv25.setTypeface(font);

		TextView tv35 = new TextView(getContext());
		tv35.setGravity(Gravity.CENTER);
		tv35.setTextSize(TextSize);
		tv35.setTextColor(Color.WHITE);
		tv35.setText("15");
		tv35.setTypeface(font);

		tr_prices_15.addView(tv18, txtWidth, rowHeight);
		tr_prices_15.addView(tv25, txtWidth, rowHeight);
		tr_prices_15.addView(tv35, txtWidth, rowHeight);

		FrameLayout frame_TR_prices15 = new FrameLayout(getContext());
		frame_TR_prices15.addView(tr_prices_15);

		ln_ver.addView(frame_TR_prices15);

		// Row for a single papaya: one image followed by two ANY label cells.
		TableRow tr_prices_16 = new TableRow(getContext());
		tr_prices_16.setLayoutParams(lp);
		tr_prices_16.setGravity(Gravity.CENTER);

		StretchyImageView ivPic14 = new StretchyImageView(getContext());
		ivPic14.setImageResource(s.items[Constants.ITEM_PAPAYA]);
		tr_prices_16.addView(ivPic14, picWidth, rowHeight);

		TextView tv19 = new TextView(getContext());
		tv19.setGravity(Gravity.CENTER);
		tv19.setTextSize(TextSize);
		tv19.setTextColor(ColorHead);
		tv19.setText("ANY");
		tv19.setBackgroundResource(R.drawable.bg_80);
		tv19.setTypeface(font);

		tr_prices_16.addView(tv19, picWidth, rowHeight);

		TextView tv110 = new TextView(getContext());
		tv110.setGravity(Gravity.CENTER);
		tv110.setTextSize(TextSize);
		tv110.setTextColor(ColorHead);
		tv110.setText("ANY");
		tv110.setBackgroundResource(R.drawable.bg_80);
		tv110.setTypeface(font);
 
		tr_prices_16.addView(tv110, picWidth, rowHeight);

		TextView tv111 = new TextView(getContext());
		tv111.setGravity(Gravity.CENTER);
		tv111.setTextSize(TextSize);
		tv111.setTextColor(Color.WHITE);
		tv111.setText("2");
		tv111.setTypeface(font);

		TextView tv26 = new TextView(getContext());
		tv26.setGravity(Gravity.CENTER);
		tv26.setTextSize(TextSize);
		tv26.setTextColor(Color.WHITE);
		tv26.setText("5");
		tv26.setTypeface(font);

		TextView tv36 = new TextView(getContext());
		tv36.setGravity(Gravity.CENTER);
		tv36.setTextSize(TextSize);
		tv36.setTextColor(Color.WHITE);
		tv36.setText("8");
		tv36.setTypeface(font);

		tr_prices_16.addView(tv111, txtWidth, rowHeight);
		tr_prices_16.addView(tv26, txtWidth, rowHeight);
		tr_prices_16.addView(tv36, txtWidth, rowHeight);

		FrameLayout frame_TR_prices16 = new FrameLayout(getContext());
		frame_TR_prices16.addView(tr_prices_16);

		ln_ver.addView(frame_TR_prices16);


		// The Ok button uses the custom21 drawable as its background and the same font and text
		// size as the amounts.
		Button btnContinue = new Button(getContext());
		btnContinue.setText("Ok");

		btnContinue.setTextSize(TextSize);
		btnContinue.setTextColor(Color.WHITE);
		btnContinue.setTypeface(font);

		btnContinue.setBackgroundResource(R.drawable.custom21);

		// empty spacer above the button
		TextView view = new TextView(getContext());
		// The spacer spans the full width and is 2% of screen height; on a 1920-pixel-high screen
		// that is 38 pixels.
		ln_ver.addView(view, s.screenWidth, s.screenHeight * 2 / 100);

		// The button is 30% wide and 10% high; on a 1080 x 1920 screen that is 324 x 192 pixels.
		ln_ver.addView(btnContinue, s.screenWidth * 30 / 100,
				s.screenHeight * 10 / 100);

		// Tapping Ok closes the dialog through dismissMe.
		btnContinue.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismissMe();
			}
		});

	}

	/**
	 * Private wrapper around dismiss, called from the Ok button's listener.
	 */
	private void dismissMe() {
		dismiss();
	}

	/**
	 * Shortens a number to one decimal plus a suffix by dropping three digits per step. Each step
	 * truncates n to whole hundreds and divides by 10.0. If the result d is still 1000 or more, it
	 * recurses with the next suffix. For example, 1500 gives d = 1.5, which is not round, so the
	 * result is "1.5k". 12345 gives d = 12.3, which is above 9.99, so it is cut to 12 and the
	 * result is "12k". 2500000 gives d = 2500, which recurses to "2.5m". n must stay below 10^15
	 * so that iteration never passes the four suffixes.
	 */
	private static String coolFormat(double n, int iteration) {
		double d = ((long) n / 100) / 10.0;

		// d is true when its single decimal is zero; for d = 4.0, 4.0 * 10 % 10 is 0, so the
		// decimal is dropped and the result is "4k".
		boolean isRound = (d * 10) % 10 == 0;

		return (d < 1000 ?
				((d > 99.9 || isRound || (!isRound && d > 9.99) ?
						(int) d * 10 / 10 + ""
						: d + "") + "" + suffixes[iteration])
				: coolFormat(d, iteration + 1));
	}

	/**
	 * Indexed by coolFormat's iteration argument: 0 is 'k', 1 is 'm', 2 is 'b', 3 is 't'.
	 */
	private static char[] suffixes = new char[] { 'k', 'm', 'b', 't' };

	/**
	 * Callback type whose ready method receives a name string.
	 */
	public interface ReadyListener {
		public void ready(String name);
	}

}
