/*
 * Holder pairing a count with the positions it refers to.
 */
package sk.garnorio.games.fruitpokeroriginal.data;

class CountAndPositions {

	public int count;
	public Integer[] positions;

	public CountAndPositions(int count, Integer[] positions) {
		this.count = count;
		this.positions = positions;
	}

}
