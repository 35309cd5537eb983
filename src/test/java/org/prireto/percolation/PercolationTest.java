/*
 * Each test builds a small grid, opens chosen sites and checks the three queries against the
 * expected outcome. Coordinates are 1-based, so row or column 0 or n+1 must throw
 * IndexOutOfBoundsException, and a size of 0 must throw IllegalArgumentException.
 */
package org.prireto.percolation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tests of the four jobs of {@link Percolation}, through its public contract.
 */
public class PercolationTest {

	@Test
	public void newGridHasOnlyClosedSitesAndDoesNotPercolate() {

		IPercolation grid = new Percolation(2);

		for (int row = 1; row <= 2; row++) {

			for (int col = 1; col <= 2; col++) {

				assertFalse(grid.isOpen(row, col));
				assertFalse(grid.isFull(row, col));
			}
		}

		assertFalse(grid.percolates());
	}

	@Test
	public void sizeOfZeroIsRefused() {

		assertThrows(IllegalArgumentException.class, () -> new Percolation(0));
	}

	@Test
	public void openedSiteIsOpenAndItsNeighboursStayClosed() {

		IPercolation grid = new Percolation(3);

		grid.open(2, 2);

		assertTrue(grid.isOpen(2, 2));
		assertFalse(grid.isOpen(1, 2));
		assertFalse(grid.isOpen(3, 2));
		assertFalse(grid.isOpen(2, 1));
		assertFalse(grid.isOpen(2, 3));
	}

	@Test
	public void coordinatesOutsideTheGridAreRefused() {

		IPercolation grid = new Percolation(3);

		assertThrows(IndexOutOfBoundsException.class, () -> grid.open(0, 1));
		assertThrows(IndexOutOfBoundsException.class, () -> grid.isOpen(4, 1));
		assertThrows(IndexOutOfBoundsException.class, () -> grid.isFull(1, 0));
		assertThrows(IndexOutOfBoundsException.class, () -> grid.open(1, 4));
	}

	@Test
	public void siteJoinedToTheTopIsFullAndCutOffSiteIsNot() {

		IPercolation grid = new Percolation(3);

		// (1,1) touches the top, (2,1) joins it and (2,2) joins (2,1), so (2,2) is full; (3,3) has
		// no open neighbour.
		grid.open(1, 1);
		grid.open(2, 1);
		grid.open(2, 2);
		grid.open(3, 3);

		assertTrue(grid.isFull(2, 2));
		assertFalse(grid.isFull(3, 3));
	}

	@Test
	public void fullSiteDoesNotWrapToTheNextRow() {

		IPercolation grid = new Percolation(3);

		// In row-major order (2,1) comes right after (1,3), yet they are not neighbours, so only
		// (2,3), below (1,3), may be full.
		grid.open(1, 3);
		grid.open(2, 1);
		grid.open(3, 1);
		grid.open(2, 3);

		assertTrue(grid.isFull(2, 3));
		assertFalse(grid.isFull(2, 1));
	}

	@Test
	public void noBackwashThroughTheBottom() {

		IPercolation grid = new Percolation(3);

		// Column 1 links top to bottom, but (3,3) touches only the bottom row and no open site, so
		// it must stay not full.
		grid.open(1, 1);
		grid.open(2, 1);
		grid.open(3, 1);
		grid.open(3, 3);

		assertTrue(grid.percolates());
		assertFalse(grid.isFull(3, 3));
	}

	@Test
	public void percolatesOnceAPathJoinsTopAndBottom() {

		IPercolation grid = new Percolation(3);

		// Both ends of column 2 are open but the middle is closed, so nothing connects yet.
		grid.open(1, 2);
		grid.open(3, 2);

		assertFalse(grid.percolates());

		grid.open(2, 2);

		assertTrue(grid.percolates());
	}

	@Test
	public void singleSiteGridPercolatesOnceOpen() {

		// With n of 1 the single site is in both the top and bottom row.
		IPercolation grid = new Percolation(1);

		assertFalse(grid.percolates());

		grid.open(1, 1);

		assertTrue(grid.percolates());
		assertTrue(grid.isFull(1, 1));
	}
}
