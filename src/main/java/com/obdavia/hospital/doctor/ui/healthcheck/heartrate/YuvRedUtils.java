/*
 * Computes the mean red channel of a camera frame stored as YUV420 semi-planar bytes. Every pixel
 * is converted to RGB with integer arithmetic, and the red bytes are summed. averageRed then
 * divides that sum by the pixel count.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

/**
 * 从YUV数据获取红色均值
 */

public abstract class YuvRedUtils {

    /**
     * Gets sum red.
     *
     * @param yuv420sp the yuv 420 sp 分辨率与手机分辨率相关
     * @return the sum red
     */
    private static int sumRed(byte[] yuv420sp, int width, int height) {
        if (yuv420sp == null) {
            return 0;
        }
        final int frameSize = width * height;
        int sum;
        sum = 0;
        for (int j = 0, yp = 0; j < height; j++) {
            // The chroma plane starts after width*height luma bytes and holds one interleaved V,U
            // pair per 2x2 block. Two rows share a chroma row (j >> 1), and two columns share a
            // pair (i & 1).
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;

            for (int i = 0; i < width; i++, yp++) {
                int y = (0xff & yuv420sp[yp]) - 16;
                if (y < 0) {
                    y = 0;
                }
                if ((i & 1) == 0) {
                    v = (0xff & yuv420sp[uvp++]) - 128;
                    u = (0xff & yuv420sp[uvp++]) - 128;
                }

                int y1192 = 1192 * y;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);

                // Clamping keeps each channel within 18 bits, and the red byte works out to r >>
                // 10. A luma byte of 116 with neutral chroma gives r = 100*1192 = 119200, so red
                // is 116.
                r = r < 0 ? 0 : ((r > 262143) ? 262143 : r);
                g = g < 0 ? 0 : ((g > 262143) ? 262143 : g);
                b = b < 0 ? 0 : ((b > 262143) ? 262143 : b);

                int pixel = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
                // 红色分量
                sum += (pixel >> 16) & 0xff;
            }
        }
        return sum;
    }


    /**
     * Average red int.
     *
     * @param data the data
     * @return the int
     */
    public static int averageRed(byte[] data, int width, int height) {
        if (data == null) {
            return 0;
        }
        // The mean is truncated by integer division. A width or height of zero makes the divisor
        // zero and throws ArithmeticException.
        return sumRed(data, width, height) / (width * height);
    }
}
