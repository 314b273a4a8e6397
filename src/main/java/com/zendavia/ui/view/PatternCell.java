package com.zendavia.ui.view;

/**
 * One cell of the 3x3 gesture grid. The nine instances are created once, so cells can be compared
 * with == and equals alike.
 */
public class PatternCell {

	private static final PatternCell[][] CELLS = new PatternCell[3][3];

	static {
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				CELLS[row][column] = new PatternCell(row, column);
			}
		}
	}

	private final int row;
	private final int column;

	private PatternCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	/**
	 * Row and column run from 0 to 2.
	 */
	public static PatternCell of(int row, int column) {
		return CELLS[row][column];
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
}
