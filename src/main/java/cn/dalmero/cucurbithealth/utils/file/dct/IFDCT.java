/*
 * Inverts the 8x8 DCT by copying the input, running a one-dimensional inverse down each column and
 * then along each row of that result, and returning the new array; the caller's block is left
 * unchanged. The C4 and 0.5 factors match FDCT's scaling, so a block whose only nonzero
 * coefficient is a DC value of 8 comes back as all ones.
 */
package cn.dalmero.cucurbithealth.utils.file.dct;

public class IFDCT implements DCT {

	/**
	 * Method to transform given 8x8 block of data from frequency domain to
	 * spatial domain using Inverse Forward DCT.
	 * 
	 * @param block block in 8x8 frequency domain
	 * 
	 * @return block of values in 8x8 spatial domain
	 */
	public static double[][] iFDctTransform(double[][] block) {

		// Both passes read from and write back into this working array; the input must be at least
		// 8 by 8 or the copy throws.
		double[][] temp = new double[8][8]; // transformed in place

		// copying given block to temporary array
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				temp[i][j] = block[i][j];
			}
		}

		// applying 1D IDCT column-wise
		for (int i = 0; i <= 7; i++) {

			// Entries 0 to 7 are paired terms of the even coefficients 0, 2, 4, 6 and entries 8 to
			// 15 of the odd ones 1, 3, 5, 7, all read before this column is overwritten.
			double[] array = new double[] {
					((C4 * temp[0][i]) + (C2 * temp[2][i])),
					((C4 * temp[4][i]) + (C6 * temp[6][i])),
					((C4 * temp[0][i]) + (C6 * temp[2][i])),
					(-(C4 * temp[4][i])) - (C2 * temp[6][i]),
					((C4 * temp[0][i]) - (C6 * temp[2][i])),
					(-(C4 * temp[4][i])) + (C2 * temp[6][i]),
					((C4 * temp[0][i]) - (C2 * temp[2][i])),
					((C4 * temp[4][i]) - (C6 * temp[6][i])),

					((C7 * temp[1][i]) - (C5 * temp[3][i])),
					((C3 * temp[5][i]) - (C1 * temp[7][i])),
					((C5 * temp[1][i]) - (C1 * temp[3][i])),
					((C7 * temp[5][i]) + (C3 * temp[7][i])),
					((C3 * temp[1][i]) - (C7 * temp[3][i])),
					((-(C1 * temp[5][i])) - (C5 * temp[7][i])),
					((C1 * temp[1][i]) + (C3 * temp[3][i])),
					((C5 * temp[5][i]) + (C7 * temp[7][i])) };

			// Ascending order matters here: array[k] reads array[2k] and array[2k+1], which for k
			// of 1 or more are not yet overwritten. Afterwards 0 to 3 hold even parts and 4 to 7
			// odd parts.
			array[0] = (array[0] + array[1]) * 0.5;
			array[1] = (array[2] + array[3]) * 0.5;
			array[2] = (array[4] + array[5]) * 0.5;
			array[3] = (array[6] + array[7]) * 0.5;
			array[4] = (array[8] + array[9]) * 0.5;
			array[5] = (array[10] + array[11]) * 0.5;
			array[6] = (array[12] + array[13]) * 0.5;
			array[7] = (array[14] + array[15]) * 0.5;

			// Outputs n and 7 minus n share an even part and differ only in the sign of the odd
			// part, e.g. rows 0 and 7 get array[0] plus and minus array[7].
			temp[0][i] = array[0] + array[7];
			temp[1][i] = array[1] + array[6];
			temp[2][i] = array[2] + array[5];
			temp[3][i] = array[3] + array[4];
			temp[4][i] = array[3] - array[4];
			temp[5][i] = array[2] - array[5];
			temp[6][i] = array[1] - array[6];
			temp[7][i] = array[0] - array[7];
		}

		// applying 1D IDCT row-wise
		for (int i = 0; i <= 7; i++) {

			// Same inverse on each row of the column-pass result; in the DC-8 example every row
			// now starts with about 2.83 and yields eight values of 1.
			double[] array = new double[] {
					((C4 * temp[i][0]) + (C2 * temp[i][2])),
					((C4 * temp[i][4]) + (C6 * temp[i][6])),
					((C4 * temp[i][0]) + (C6 * temp[i][2])),
					(-(C4 * temp[i][4])) - (C2 * temp[i][6]),
					((C4 * temp[i][0]) - (C6 * temp[i][2])),
					(-(C4 * temp[i][4])) + (C2 * temp[i][6]),
					((C4 * temp[i][0]) - (C2 * temp[i][2])),
					((C4 * temp[i][4]) - (C6 * temp[i][6])),

					((C7 * temp[i][1]) - (C5 * temp[i][3])),
					((C3 * temp[i][5]) - (C1 * temp[i][7])),
					((C5 * temp[i][1]) - (C1 * temp[i][3])),
					((C7 * temp[i][5]) + (C3 * temp[i][7])),
					((C3 * temp[i][1]) - (C7 * temp[i][3])),
					((-(C1 * temp[i][5])) - (C5 * temp[i][7])),
					((C1 * temp[i][1]) + (C3 * temp[i][3])),
					((C5 * temp[i][5]) + (C7 * temp[i][7])) };

			array[0] = (array[0] + array[1]) * 0.5;
			array[1] = (array[2] + array[3]) * 0.5;
			array[2] = (array[4] + array[5]) * 0.5;
			array[3] = (array[6] + array[7]) * 0.5;
			array[4] = (array[8] + array[9]) * 0.5;
			array[5] = (array[10] + array[11]) * 0.5;
			array[6] = (array[12] + array[13]) * 0.5;
			array[7] = (array[14] + array[15]) * 0.5;

			temp[i][0] = array[0] + array[7];
			temp[i][1] = array[1] + array[6];
			temp[i][2] = array[2] + array[5];
			temp[i][3] = array[3] + array[4];
			temp[i][4] = array[3] - array[4];
			temp[i][5] = array[2] - array[5];
			temp[i][6] = array[1] - array[6];
			temp[i][7] = array[0] - array[7];

		}

		return temp;

	}

}
