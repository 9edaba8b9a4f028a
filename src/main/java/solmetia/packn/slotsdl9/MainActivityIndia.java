/*
 * Shows the activity_main layout. onClickStart fades the tapped view, opens SlotMachineActivity
 * and finishes this activity, so Back does not return here.
 */
package solmetia.packn.slotsdl9;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class MainActivityIndia extends Activity {

	private AlphaAnimation alphaDown, alphaUp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		alphaDown = new AlphaAnimation(1, .3f);
		alphaUp = new AlphaAnimation(.3f, 1);

		alphaDown.setDuration(500);
		alphaUp.setDuration(500);

		alphaDown.setFillAfter(true);
		alphaUp.setFillAfter(true);
	}
	
	public void onClickStart(View v){
		v.startAnimation(alphaUp);
		// Started second, alphaDown replaces alphaUp, so the view fades to 0.3 alpha over 500 ms
		// and setFillAfter holds it there.
		v.startAnimation(alphaDown);
		Intent intent = new Intent(getApplicationContext(), SlotMachineActivity.class);
		
		startActivity(intent);
		finish();
	}
}
