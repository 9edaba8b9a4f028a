// Stand-in for the AppBrain ad SDK's ad service: it shows no ad and logs what it was asked for.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AdService {

	public enum BorderSize {
		MEDIUM
	}

	public void setPopupBorder(int color, BorderSize size) {
	}

	public void showInterstitial(Context context) {
		Log.i("AppBrain", "interstitial asked for, none shown");
	}

	public void showOfferWall(Context context) {
		Log.i("AppBrain", "offer wall asked for, none shown");
	}
}
