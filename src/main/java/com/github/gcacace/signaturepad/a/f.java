/*
 * Holds a float point with a millisecond timestamp and measures the distance to another point and
 * the speed between the two.
 */
package com.github.gcacace.signaturepad.a;

public class f {
    public float a;
    public float b;
    public long c;

    public f a(float x, float y) {
        this.a = x;
        this.b = y;
        this.c = System.currentTimeMillis();
        return this;
    }

    public float a(f start) {
        // Divides distance by elapsed milliseconds, so 10 units covered 5 ms after start gives
        // 2.0.
        float velocity = b(start) / (c - start.c);
        // NaN (no distance, no time) counts as zero velocity
        if (velocity != velocity) velocity = 0.0F;
        return velocity;
    }

    public float b(f other) {
        return (float) Math.sqrt(Math.pow(other.a - a, 2) + Math.pow(other.b - b, 2));
    }
}
