/*
 * Models a cubic Bezier curve through four f points and estimates its length. Callers set the
 * points with a(...) and then call a(), which samples each coordinate through the Bezier
 * evaluator.
 */
package com.github.gcacace.signaturepad.a;

public class a {
    public f a;
    public f b;
    public f c;
    public f d;

    /**
     * Stores the given references without copying them and returns this, so setting the points and
     * measuring can be chained.
     */
    public a a(f startPoint, f control1, f control2, f endPoint) {
        this.a = startPoint;
        this.b = control1;
        this.c = control2;
        this.d = endPoint;
        return this;
    }

    // Approximates the curve length by summing 10 straight segments.
    public float a() {
        float xxxx = 0.0F;
        double y = 0.0D;
        double x = 0.0D;

        // Eleven samples at t = 0, 0.1, ... 1.0 give ten chords; the first sample only seeds the
        // previous point.
        for(int j = 0; j <= 10; ++j) {
            float t = (float)j / (float)10;
            double cx = this.a(t, this.a.a, this.b.a, this.c.a, this.d.a);
            double xy;
            double ix;
            if(j > 0) {
                xy = cx - x;
                ix = this.a(t, this.a.b, this.b.b, this.c.b, this.d.b) - y;
                float length;
                length = (float)(xxxx + Math.sqrt(xy * xy + ix * ix));
                xxxx = length;
            }

            xy = cx;
            ix = this.a(t, this.a.b, this.b.b, this.c.b, this.d.b);
            x = xy;
            y = ix;
        }
        return xxxx;
    }

    // Cubic Bezier value at t for one coordinate.
    public double a(float t, float s, float c1, float c2, float e) {
        // Bernstein form: t = 0 yields s, t = 1 yields e, and t = 0.5 yields (s + 3*c1 + 3*c2 + e)
        // / 8.
        return (double)s * (1.0D - (double)t) * (1.0D - (double)t) * (1.0D - (double)t) + (double)c1 * 3.0D * (1.0D - (double)t) * (1.0D - (double)t) * (double)t + (double)c2 * 3.0D * (1.0D - (double)t) * (double)t * (double)t + (double)e * (double)t * (double)t * (double)t;
    }
}
