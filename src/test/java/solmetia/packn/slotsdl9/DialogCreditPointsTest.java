/*
 * Opens the payout dialog over a started menu and checks its table. It expects a header row
 * reading Coins 1 2 3, then seven rows with set picture counts and pictures, and that the dialog's
 * first button closes it.
 */
package solmetia.packn.slotsdl9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static solmetia.packn.slotsdl9.MainActivityTest.all;
import static solmetia.packn.slotsdl9.MainActivityTest.menu;

import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogCreditPointsTest {

	@Test
	public void showsTheHeaderAndSevenRowsAndOkCloses() {
		DialogCreditPoints dialog = new DialogCreditPoints(menu());
		dialog.show();
		View root = dialog.getWindow().getDecorView();

		List<TableRow> rows = all(root, TableRow.class);
		assertEquals(8, rows.size());
		String header = "";
		for (TextView label : all(rows.get(0), TextView.class))
			header += label.getText() + " ";
		assertEquals("Coins 1 2 3 ", header);

		// Row r must hold pictures[r - 1] pictures, each built from first[r - 1]. A count of zero
		// means that row holds no picture, so its entry in first is never compared.
		int[] pictures = { 3, 3, 3, 0, 2, 0, 1 };
		int[] first = { R.drawable.raspberry, R.drawable.orange, R.drawable.apple, 0,
				R.drawable.papaya, 0, R.drawable.papaya };
		for (int row = 1; row < 8; row++) {
			List<StretchyImageView> shown = all(rows.get(row), StretchyImageView.class);
			assertEquals(pictures[row - 1], shown.size());
			for (StretchyImageView picture : shown)
				assertEquals(first[row - 1],
						shadowOf(picture.getDrawable()).getCreatedFromResId());
		}

		// The first Button found depth-first in the dialog is the one expected to dismiss it.
		all(root, Button.class).get(0).performClick();
		assertFalse(dialog.isShowing());
	}
}
