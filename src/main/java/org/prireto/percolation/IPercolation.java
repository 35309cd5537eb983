package org.prireto.percolation;

/**
 * Contract of a grid of sites. open() never closes anything, so once isFull or percolates()
 * returns true, later opens cannot make it false.
 */
public interface IPercolation {

	/**
	 * Etabli une connexité sur le site (row,col), en coupant les murs entre la case et ses voisines ouvertes.
	 * 
	 * @param row
	 * @param col
	 */
	void open(int row, int col);

	/**
	 * Vérifie si un site (row,col) est ouvert.
	 * 
	 * @param row
	 * @param col
	 * @return 'false' si le site est cloisonné, 'true' dans le cas contraire.
	 */
	boolean isOpen(int row, int col);

	/**
	 * Vérifie si un site (row,col) est relié à un site de la première ligne.
	 * 
	 * @param row
	 * @param col
	 * @return 'true' si le site est relié à une case appartenant à la première ligne, 'false' dans le cas contraire.
	 */
	boolean isFull(int row, int col);

	/**
	 * Vérifie si la grille percole.
	 * 
	 * @return 'true' si la première ligne est reliée à la dernière ligne, 'false' dans le cas contraire.
	 */
	boolean percolates();
}
