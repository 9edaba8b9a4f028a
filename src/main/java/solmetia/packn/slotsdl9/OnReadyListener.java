/*
 * A DialogCreditPoints.ReadyListener whose ready callback ignores the name and does nothing.
 */
package solmetia.packn.slotsdl9;

public class OnReadyListener implements DialogCreditPoints.ReadyListener {

	@Override
	public void ready(String UserName) {
	}
}
