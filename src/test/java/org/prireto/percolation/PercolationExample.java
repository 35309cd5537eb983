/*
 * Builds a grid of the size given by the first argument, opens each row/column pair from the rest,
 * then prints one character per site, row by row, and whether the grid percolates.
 */
package org.prireto.percolation;

/**
 * Example of use: the first argument is N, the next ones are the sites to open as row/column pairs.
 * Prints the grid ('#' closed, '.' open, 'o' full), then whether it percolates.
 */
public class PercolationExample {

	public static void main(String[] args) {

		int n = Integer.parseInt(args[0]);
		IPercolation grid = new Percolation(n);

		// Reads arguments in pairs from index 1; a trailing unpaired value is skipped, since "3 1
		// 2 2" opens only (1,2).
		for (int i = 1; i + 1 < args.length; i += 2) {

			grid.open(Integer.parseInt(args[i]), Integer.parseInt(args[i + 1]));
		}

		for (int row = 1; row <= n; row++) {

			StringBuilder line = new StringBuilder();

			for (int col = 1; col <= n; col++) {

				// Full is tested before open, so a full site prints 'o' rather than '.'.
				line.append(grid.isFull(row, col) ? 'o' : grid.isOpen(row, col) ? '.' : '#');
			}

			System.out.println(line);
		}

		System.out.println("percolates: " + grid.percolates());
	}
}
