/*
 * Blurs a bitmap with the stack blur approximation of a Gaussian, working on a mutable copy. A
 * horizontal pass over each row writes per-channel averages into three scratch arrays. A vertical
 * pass over each column then reads those arrays and writes back into the pixel array, keeping each
 * pixel's original alpha. Both passes keep running sums over a circular stack, so each pixel costs
 * the same work whatever the radius. The input bitmap is only read, and the blurred copy is
 * returned.
 */
package com.mivirex.theme;

import android.graphics.Bitmap;

public final class StackBlur {
    public static Bitmap blur(Bitmap bitmap, int i) {
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        // A radius of zero or less returns null instead of the copy.
        if (i <= 0) {
            return null;
        }
        int width = copy.getWidth();
        int height = copy.getHeight();
        int[] iArr = new int[(width * height)];
        copy.getPixels(iArr, 0, width, 0, 0, width, height);
        int i2 = width - 1;
        int i3 = height - 1;
        int i4 = width * height;
        // i5 is the window size 2r+1, so a radius of 2 gives 5.
        int i5 = i + i + 1;
        int[] iArr2 = new int[i4];
        int[] iArr3 = new int[i4];
        int[] iArr4 = new int[i4];
        int[] iArr5 = new int[Math.max(width, height)];
        int i6 = (i5 + 1) >> 1;
        // i7 is (r+1) squared, the total of the triangle weights r+1-|k| for k from -r to r; for r
        // = 1 the weights are 1, 2, 1 and i7 is 4.
        int i7 = i6 * i6;
        // This lookup table divides any weighted sum by i7. Its size of i7*256 covers the largest
        // possible sum, 255*i7, which is 1020 for r = 1.
        int[] iArr6 = new int[(i7 * 256)];
        for (int i8 = 0; i8 < i7 * 256; i8++) {
            iArr6[i8] = i8 / i7;
        }
        // Circular stack holding the RGB values of the 2r+1 pixels in the current window.
        int[][] iArr7 = new int[i5][3];
        int i9 = i + 1;
        // i10 is the write index and advances once per pixel; i11 is the start of the current row,
        // used when reading incoming pixels.
        int i10 = 0;
        int i11 = 0;
        for (int i12 = 0; i12 < height; i12++) {
            int i13 = 0;
            int i14 = 0;
            int i15 = 0;
            int i16 = 0;
            int i17 = 0;
            int i18 = 0;
            int i19 = 0;
            int i20 = 0;
            int i21 = 0;
            // Fills the stack for the row's first pixel, clamping columns to the range 0 to the
            // last column. i18 to i20 get the weighted sums, i13 to i15 the sums right of centre,
            // and i16, i17 and i21 the sums at or left of centre.
            for (int i22 = -i; i22 <= i; i22++) {
                int[] iArr8 = iArr7[i22 + i];
                int i23 = iArr[Math.min(i2, Math.max(i22, 0)) + i10];
                iArr8[0] = (i23 & 0xff0000) >> 16;
                iArr8[1] = (i23 & 0x00ff00) >> 8;
                iArr8[2] = i23 & 0x0000ff;
                int abs = i9 - Math.abs(i22);
                i18 += iArr8[0] * abs;
                i19 += iArr8[1] * abs;
                i20 += iArr8[2] * abs;
                if (i22 > 0) {
                    i13 += iArr8[0];
                    i14 += iArr8[1];
                    i15 += iArr8[2];
                } else {
                    i16 += iArr8[0];
                    i17 += iArr8[1];
                    i21 += iArr8[2];
                }
            }
            int i24 = i20;
            int i25 = i19;
            int i26 = i18;
            int i27 = i;
            int i28 = i21;
            int i29 = i17;
            int i30 = i16;
            int i31 = i15;
            int i32 = i14;
            int i33 = i13;
            // For each pixel, the averaged sum is written out and the left-half sum removed. The
            // oldest stack entry is then replaced by the next incoming pixel, which is added to
            // the right half. Finally the pointer moves on, and the new centre entry shifts from
            // the right half to the left.
            for (int i34 = 0; i34 < width; i34++) {
                iArr2[i10] = iArr6[i26];
                iArr3[i10] = iArr6[i25];
                iArr4[i10] = iArr6[i24];
                int i35 = i26 - i30;
                int i36 = i25 - i29;
                int i37 = i24 - i28;
                int[] iArr9 = iArr7[((i27 - i) + i5) % i5];
                int i38 = i30 - iArr9[0];
                int i39 = i29 - iArr9[1];
                int i40 = i28 - iArr9[2];
                if (i12 == 0) {
                    // Incoming column indexes depend only on the column, so they are computed on
                    // the first row and reused for the rest; past the right edge they clamp to the
                    // last column.
                    iArr5[i34] = Math.min(i34 + i + 1, i2);
                }
                int i41 = iArr[i11 + iArr5[i34]];
                iArr9[0] = (i41 & 0xff0000) >> 16;
                iArr9[1] = (i41 & 0x00ff00) >> 8;
                iArr9[2] = i41 & 0x0000ff;
                int i42 = iArr9[0] + i33;
                int i43 = iArr9[1] + i32;
                int i44 = iArr9[2] + i31;
                int i45 = i35 + i42;
                int i46 = i36 + i43;
                int i47 = i37 + i44;
                i27++;
                i27 %= i5;
                int[] iArr10 = iArr7[i27 % i5];
                i30 = i38 + iArr10[0];
                i29 = i39 + iArr10[1];
                i28 = i40 + iArr10[2];
                i33 = i42 - iArr10[0];
                i32 = i43 - iArr10[1];
                i31 = i44 - iArr10[2];
                i10++;
                i26 = i45;
                i25 = i46;
                i24 = i47;
            }
            i11 += width;
        }
        // The vertical pass runs the same scheme over the blurred channel arrays, stepping offsets
        // by width.
        for (int i48 = 0; i48 < width; i48++) {
            int i49 = -i;
            int i50 = i49 * width;
            int i51 = 0;
            int i52 = 0;
            int i53 = 0;
            int i54 = 0;
            int i55 = 0;
            int i56 = 0;
            int i57 = 0;
            int i58 = 0;
            int i59 = 0;
            while (i49 <= i) {
                // Negative offsets above the first row are clamped to row 0.
                int max = Math.max(0, i50) + i48;
                int[] iArr11 = iArr7[i49 + i];
                iArr11[0] = iArr2[max];
                iArr11[1] = iArr3[max];
                iArr11[2] = iArr4[max];
                int abs2 = i9 - Math.abs(i49);
                int i60 = (iArr2[max] * abs2) + i51;
                int i61 = (iArr3[max] * abs2) + i52;
                i57 = (iArr4[max] * abs2) + i57;
                if (i49 > 0) {
                    i58 += iArr11[0];
                    i59 += iArr11[1];
                    i53 += iArr11[2];
                } else {
                    i54 += iArr11[0];
                    i55 += iArr11[1];
                    i56 += iArr11[2];
                }
                // i50 stops advancing at the last row, so when the radius exceeds the height,
                // positions below the image reuse that row.
                if (i49 < i3) {
                    i50 += width;
                }
                i49++;
                i51 = i60;
                i52 = i61;
            }
            int i62 = i53;
            int i63 = i59;
            int i64 = i58;
            int i65 = i;
            int i66 = i56;
            int i67 = i55;
            int i68 = i54;
            int i69 = i57;
            int i70 = i52;
            int i71 = i51;
            int i72 = i48;
            for (int i73 = 0; i73 < height; i73++) {
                // The source pixel's alpha bits are kept and the three averaged channels are
                // packed beneath them.
                iArr[i72] = (iArr[i72] & 0xff000000) | (iArr6[i71] << 16) | (iArr6[i70] << 8) | iArr6[i69];
                int i74 = i71 - i68;
                int i75 = i70 - i67;
                int i76 = i69 - i66;
                int[] iArr12 = iArr7[((i65 - i) + i5) % i5];
                int i77 = i68 - iArr12[0];
                int i78 = i67 - iArr12[1];
                int i79 = i66 - iArr12[2];
                if (i48 == 0) {
                    // Stored already multiplied by width as row offsets, clamped to the last row,
                    // and computed only for the first column.
                    iArr5[i73] = Math.min(i73 + i9, i3) * width;
                }
                int i80 = iArr5[i73] + i48;
                int i81 = iArr2[i80];
                iArr12[0] = i81;
                int i82 = iArr3[i80];
                iArr12[1] = i82;
                int i83 = iArr4[i80];
                iArr12[2] = i83;
                int i84 = i64 + i81;
                int i85 = i63 + i82;
                int i86 = i62 + i83;
                int i87 = i74 + i84;
                int i88 = i75 + i85;
                int i89 = i76 + i86;
                i65++;
                i65 %= i5;
                int[] iArr13 = iArr7[i65];
                i68 = i77 + iArr13[0];
                i67 = i78 + iArr13[1];
                i66 = i79 + iArr13[2];
                i64 = i84 - iArr13[0];
                i63 = i85 - iArr13[1];
                i62 = i86 - iArr13[2];
                i72 += width;
                i71 = i87;
                i70 = i88;
                i69 = i89;
            }
        }
        copy.setPixels(iArr, 0, width, 0, 0, width, height);
        return copy;
    }
}
