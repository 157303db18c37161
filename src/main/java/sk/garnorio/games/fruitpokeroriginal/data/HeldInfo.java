/*
 * Held flags for five card slots, with counting helpers. setHeld silently ignores indexes outside
 * 0 to 4, and unholdAll clears every flag.
 */
package sk.garnorio.games.fruitpokeroriginal.data;

public class HeldInfo {

	public boolean heldInfo[] = new boolean[] { false, false, false, false, false };

	public void unholdAll() {
		for (int i = 0; i < heldInfo.length; i++) {
			heldInfo[i] = false;
		}
	}

	public int getHeldCount() {
		int countHeld = 0;
		for (boolean held : heldInfo) {
			if (held)
				countHeld++;
		}
		return countHeld;
	}

	public int getNotHeldCount() {
		return heldInfo.length - getHeldCount();
	}

	public void setHeld(int i, boolean held) {
		if (i >= 0 && i < heldInfo.length) {
			heldInfo[i] = held;
		}
	}

}
