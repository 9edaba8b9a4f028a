/*
 * Scales its picture on each axis independently, so reels and payout pictures ignore the picture's
 * aspect ratio.
 */
package solmetia.packn.slotsdl9;

import android.content.Context;
import android.widget.ImageView;

/**
 * An ImageView whose picture stretches to fill the size it is given.
 */
public class StretchyImageView extends ImageView {

	public StretchyImageView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_XY);
	}
}
