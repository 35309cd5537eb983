package org.prireto.percolation;

import edu.princeton.cs.algorithms.WeightedQuickUnionUF;

/**
 * Sites are 1-based (row, col), flattened to 1..N*N, with slot 0 for the virtual top. For N=3,
 * (2,3) maps to 6 and is stored at sites[5].
 */
public class Percolation implements IPercolation {

	private int N;

	private WeightedQuickUnionUF percolated;

	/**
	 * Same as percolated but without the virtual bottom site, so a bottom-row site is not reported
	 * full just because another column reaches the bottom.
	 */
	private WeightedQuickUnionUF filled;

	private boolean[] sites;

	/**
	 * Créer un tableau de N*N cases cloisonnées.
	 * 
	 * @param N
	 *            la dimension du tableau à 2 dimensions, identique pour la hauteur / largeur.
	 */
	public Percolation(int N) {

		// size(N)+2 must fit in an int, which holds only up to N=46340.
		if (N <= 0) {

			throw new IllegalArgumentException("N cannot be lower or equal to zero.");
		}

		this.N = N;

		// Index 0 : site virtuel du haut ; index N*N+1 : site virtuel du bas (uniquement pour la percolation).
		this.percolated = new WeightedQuickUnionUF(size(N) + 2);
		this.filled = new WeightedQuickUnionUF(size(N) + 1);
		this.sites = new boolean[size(N)];
	}

	@Override
	public void open(int row, int col) {

		throwExceptionOnWrongCoordinates(row, col);

		int coordIdx = getCoordinateIndex(row, col);

		// Shift by one because the flat index starts at 1 and the array at 0.
		sites[coordIdx - 1] = true;

		// With N=1 the only site is both top and bottom, so opening it makes the grid percolate.
		if (isTop(row, col)) {

			percolated.union(0, coordIdx);
			filled.union(0, coordIdx);
		}

		if (isBottom(row, col)) {

			percolated.union(size(N) + 1, coordIdx);
		}

		int[] sideIndexes = new int[4];

		sideIndexes[0] = getTopIndex(row, col);
		sideIndexes[1] = getBottomIndex(row, col);
		sideIndexes[2] = getLeftIndex(row, col);
		sideIndexes[3] = getRightIndex(row, col);

		// Only neighbours already open are joined, and -1 marks a side past the edge. Reopening an
		// open site repeats unions, which changes nothing.
		for (int sideIndex : sideIndexes) {

			if (sideIndex == -1) {

				continue;
			}

			if (isOpen(sideIndex)) {

				percolated.union(sideIndex, coordIdx);
				filled.union(sideIndex, coordIdx);
			}
		}
	}

	@Override
	public boolean isOpen(int row, int col) {

		throwExceptionOnWrongCoordinates(row, col);

		return sites[getCoordinateIndex(row, col) - 1];
	}

	@Override
	public boolean isFull(int row, int col) {

		throwExceptionOnWrongCoordinates(row, col);

		if (!isOpen(row, col)) {

			return false;
		}

		return filled.connected(0, getCoordinateIndex(row, col));
	}

	@Override
	public boolean percolates() {

		// Only percolated holds the virtual bottom at index N*N+1.
		return percolated.connected(0, size(N) + 1);
	}

	/**
	 * Donne l'index dans un tableau à plat les coordonnées X et Y dans un tableau à 2 dimensions.
	 * 
	 * @param row
	 * @param col
	 * @return l'index, compris entre 1 et N*N.
	 */
	protected int getCoordinateIndex(int row, int col) {

		return ((row - 1) * N) + col;
	}

	/**
	 * Donne l'index contenu dans un tableau à plat, à partir des coordonnées de la case qui cliconne sur la ligne
	 * immédiattement au dessous.
	 * 
	 * @param row
	 * @param col
	 * @return l'index ou -1 si la case se trouse sur la dernière ligne d'un tableau à 2 dimensions.
	 */
	protected int getBottomIndex(int row, int col) {

		if (isBottom(row, col)) {

			return -1;
		}

		return getCoordinateIndex(row + 1, col);
	}

	/**
	 * Donne l'index contenu dans un tableau à plat, à partir des coordonnées de la case qui cliconne sur la ligne
	 * immédiattement à gauche.
	 * 
	 * @param row
	 * @param col
	 * @return l'index ou -1 si la case se trouse sur la colonne de gauche dans un tableau à 2 dimensions.
	 */
	protected int getLeftIndex(int row, int col) {

		if (isLeft(row, col)) {

			return -1;
		}

		return getCoordinateIndex(row, col - 1);
	}

	/**
	 * Donne l'index contenu dans un tableau à plat, à partir des coordonnées de la case qui cliconne sur la ligne
	 * immédiattement à droite.
	 * 
	 * @param row
	 * @param col
	 * @return l'index ou -1 si la case se trouse sur la colonne de droite dans un tableau à 2 dimensions.
	 */
	protected int getRightIndex(int row, int col) {

		if (isRight(row, col)) {

			return -1;
		}

		return getCoordinateIndex(row, col + 1);
	}

	/**
	 * Donne l'index contenu dans un tableau à plat, à partir des coordonnées de la case qui cliconne sur la ligne
	 * immédiattement au dessus.
	 * 
	 * @param row
	 * @param col
	 * @return l'index ou -1 si la case se trouse sur la première ligne dans un tableau à 2 dimensions.
	 */
	protected int getTopIndex(int row, int col) {

		if (isTop(row, col)) {

			return -1;
		}

		return getCoordinateIndex(row - 1, col);
	}

	/**
	 * Takes a flat index 1..N*N, not coordinates, and does no bounds check.
	 */
	protected boolean isOpen(int coordinateIndex) {

		return sites[coordinateIndex - 1];
	}

	protected boolean isBottom(int row, int col) {

		return row == N;
	}

	protected boolean isLeft(int row, int col) {

		return col == 1;
	}

	protected boolean isRight(int row, int col) {

		return col == N;
	}

	protected boolean isTop(int row, int col) {

		return row == 1;
	}

	protected int size(int dim) {

		return dim * dim;
	}

	/**
	 * coordX is the row and coordY the column; both must lie in 1..N.
	 */
	private void throwExceptionOnWrongCoordinates(int coordX, int coordY) {

		if (coordX <= 0 || coordX > N) {

			throw new IndexOutOfBoundsException("The coordinate X '" + coordX
					+ "' cannot be 0 or lower or great than " + N + ".");
		}

		if (coordY <= 0 || coordY > N) {

			throw new IndexOutOfBoundsException("The coordinate Y '" + coordY
					+ "' cannot be 0 or lower or great than " + N + ".");
		}
	}
}
