/*
 * Shows no view of its own: on creation it asks AppBrain's ad service for the offer wall, then
 * finishes at once.
 */
package solmetia.packn.slotsdl9;

import android.app.Activity;
import android.os.Bundle;

import com.appbrain.AppBrain;

/**
 * Gets chips through the AppBrain offer wall, as the More apps button does, then closes.
 */
public class GetChipsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppBrain.getAds().showOfferWall(this);
		finish();
	}
}
