/*
 * Keeps the player's cash, earned-point total, name, sound and vibration flags and the screen size
 * in one lazily created instance that every screen reads directly. Each update method changes the
 * field and commits it straight away. Memory and storage therefore match only while changes go
 * through those methods; setting a field directly, as some tests do, changes memory alone.
 */
package solmetia.packn.slotsdl9;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Player state shared by every screen. MainActivity loads it from SharedPreferences; each update
 * method sets its field and saves it under the file and key that MainActivity reads back.
 */
public class Singletone {

	private static Singletone instance;

	public Context myContext;

	public int TotalCash, TotalTapJoyPointsFromServer, screenWidth, screenHeight;

	public String UserName, packageName;

	public boolean isMute, isVibrant;

	/**
	 * Reel pictures in Constants.ITEM_ order.
	 */
	public int[] items = { R.drawable.raspberry, R.drawable.orange,
			R.drawable.apple, R.drawable.papaya };

	public static Singletone getClientInstance() {
		if (instance == null)
			instance = new Singletone();
		return instance;
	}

	/**
	 * Every update goes through here, so myContext must be set before the first update call. Each
	 * value lives in its own preferences file, and commit writes it before returning.
	 */
	private SharedPreferences.Editor edit(String file) {
		return myContext.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
	}

	public void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public void updateCash(int cash) {
		TotalCash = cash;
		edit("Cash1").putInt("cashAvailable", cash).commit();
	}

	public void updateTotalTapJoyPoints(int points) {
		TotalTapJoyPointsFromServer = points;
		edit("tapjoy1").putInt("totalPoints", points).commit();
	}

	public void updateUserName(String name) {
		UserName = name;
		edit("Name1").putString("UserName", name).commit();
	}

	public void updateIsMute(boolean mute) {
		isMute = mute;
		edit("IsMute1").putBoolean("IsMute", mute).commit();
	}

	public void updateIsVibrant(boolean vibrant) {
		isVibrant = vibrant;
		edit("IsVibrant1").putBoolean("IsVibrant", vibrant).commit();
	}
}
