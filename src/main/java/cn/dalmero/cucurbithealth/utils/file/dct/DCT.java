/*
 * Cosine constants C1 to C7, shared by the forward and inverse 8x8 DCT classes through this
 * interface.
 */
package cn.dalmero.cucurbithealth.utils.file.dct;

public interface DCT {

	double C1 = 0.98078528;
	double C2 = 0.923879532;
	double C3 = 0.831469612;
	double C4 = 0.707106781; // 1/sqrt(2)
	double C5 = 0.555570233;
	double C6 = 0.382683432;
	double C7 = 0.195090322;
}
