package cn.dalmero.cucurbithealth.utils.file.dct;

/**
 * Forward 8x8 DCT done as a row pass followed by a column pass, each an 8-point butterfly.
 */
public class FDCT implements DCT {

	/**
	 * Method to transform given 8x8 block of data from spatial domain to
	 * frequency domain using Forward DCT.
	 * 
	 * @param block 8x8 block of data in spatial domain
	 * 
	 * @return 8x8 block of data in frequency domain
	 */
	public static double[][] fDctTransform(double[][] block) {

		// Working on a copy leaves the caller's block unchanged; only the top-left 8x8 of block is
		// read, so it needs at least 8 rows of 8.
		double[][] out = new double[8][8]; // transformed in place

		// copying given block to output array
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				out[i][j] = block[i][j];
			}
		}

		// applying 1D DCT row-wise
		for (int i = 0; i <= 7; i++) {

			// Sums of mirrored samples feed the even outputs 0, 2, 4, 6 and differences feed the
			// odd ones; all twelve are read before row i is overwritten.
			double sum07 = out[i][0] + out[i][7];
			double sum16 = out[i][1] + out[i][6];
			double sum25 = out[i][2] + out[i][5];
			double sum34 = out[i][3] + out[i][4];
			double sumEven = sum07 + sum34;
			double sumOdd = sum16 + sum25;
			double diff07 = out[i][0] - out[i][7];
			double diff16 = out[i][1] - out[i][6];
			double diff25 = out[i][2] - out[i][5];
			double diff34 = out[i][3] - out[i][4];
			double diffEven = sum07 - sum34;
			double diffOdd = sum16 - sum25;

			// Scale example: a block of all 1s gives 8 * C4 * 0.5 = 2.83 here and 8 after the
			// column pass, so the DC term is the sample sum divided by 8.
			out[i][0] = (sumEven + sumOdd) * C4 * 0.5;
			out[i][1] = (C1 * diff07 + C3 * diff16 + C5 * diff25 + C7 * diff34) * 0.5;
			out[i][2] = (C2 * diffEven + C6 * diffOdd) * 0.5;
			out[i][3] = (C3 * diff07 - C7 * diff16 - C1 * diff25 - C5 * diff34) * 0.5;
			out[i][4] = C4 * (sumEven - sumOdd) * 0.5;
			out[i][5] = (C5 * diff07 - C1 * diff16 + C7 * diff25 + C3 * diff34) * 0.5;
			out[i][6] = (C6 * diffEven - C2 * diffOdd) * 0.5;
			out[i][7] = 0.5 * (C7 * diff07 - C5 * diff16 + C3 * diff25 - C1 * diff34);
		}

		// applying 1D DCT column-wise
		for (int i = 0; i <= 7; i++) {

			// Reads the row-pass results already stored in out.
			double sum07 = out[0][i] + out[7][i];
			double sum16 = out[1][i] + out[6][i];
			double sum25 = out[2][i] + out[5][i];
			double sum34 = out[3][i] + out[4][i];
			double sumEven = sum07 + sum34;
			double sumOdd = sum16 + sum25;
			double diff07 = out[0][i] - out[7][i];
			double diff16 = out[1][i] - out[6][i];
			double diff25 = out[2][i] - out[5][i];
			double diff34 = out[3][i] - out[4][i];
			double diffEven = sum07 - sum34;
			double diffOdd = sum16 - sum25;

			out[0][i] = (sumEven + sumOdd) * C4 * 0.5;
			out[1][i] = (C1 * diff07 + C3 * diff16 + C5 * diff25 + C7 * diff34) * 0.5;
			out[2][i] = (C2 * diffEven + C6 * diffOdd) * 0.5;
			out[3][i] = (C3 * diff07 - C7 * diff16 - C1 * diff25 - C5 * diff34) * 0.5;
			out[4][i] = (sumEven - sumOdd) * C4 * 0.5;
			out[5][i] = (C5 * diff07 - C1 * diff16 + C7 * diff25 + C3 * diff34) * 0.5;
			out[6][i] = (C6 * diffEven - C2 * diffOdd) * 0.5;
			out[7][i] = (C7 * diff07 - diff16 * C5 + diff25 * C3 - diff34 * C1) * 0.5;
		}

		return out;
	}
}
