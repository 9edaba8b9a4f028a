/*
 * Holds shared static values: payout-row indexes, symbol indexes, three seven-entry credit arrays,
 * screen density codes and an ad id string. Most are final, but CURRENT_INDEX, CURRENT_DENSITY,
 * ADMOB_ID and the arrays can be reassigned at run time.
 */
package solmetia.packn.slotsdl9;

public class Constants {

	public static final int INDEX_RASBERRY = 0;

	public static final int INDEX_ORANGE = 1;

	public static final int INDEX_APPLE = 2;

	public static final int INDEX_OTHER_3_SAME = 3;

	public static final int INDEX_2_PAPAYA_OTHER_1 = 4;

	public static final int INDEX_2_SAME_OTHER_1 = 5;

	public static final int INDEX_1_PAPAYA_2_ANY = 6;

	public static final int ITEM_ORANGE = 1;

	public static final int ITEM_RASBERRY = 0;

	/**
	 * Not final, so any code can change it; it starts at 0.
	 */
	public static int CURRENT_INDEX = 0;

	public static final int ITEM_APPLE = 2;

	public static final int ITEM_PAPAYA = 3;

	/**
	 * Each array is read with the INDEX_ constants as positions. For example, INDEX_APPLE (2)
	 * gives 50 here, 100 in BET2 and 150 in BET3.
	 */
	public static int[] COIN_CREDITS_BET1 = { 100, 75, 50, 30, 20, 5, 2 };

	public static int[] COIN_CREDITS_BET2 = { 200, 150, 100, 60, 40, 10, 5 };

	public static int[] COIN_CREDITS_BET3 = { 300, 210, 150, 90, 60, 15, 8 };

	public static final int DENSITY_HDPI = 3;

	public static final int DENSITY_MDPI = 2;

	public static final int DENSITY_LDPI = 1;

	public static final int DENSITY_XXHDPI = 5;

	public static final int DENSITY_XHDPI = 4;



	/**
	 * Not final; it starts at DENSITY_HDPI (3).
	 */
	public static int CURRENT_DENSITY = DENSITY_HDPI;
	
	public static String ADMOB_ID = "---";

}
