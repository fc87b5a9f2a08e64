/*
 * Holds an integer point, either rounded from an f point or given directly, and formats it as
 * "x,y" text, absolute or as an offset from an earlier point; equality and hashing compare both
 * coordinates.
 */
package com.github.gcacace.signaturepad.a;

class e {
    final Integer a;
    final Integer b;

    public e(f point) {
        // Math.round on a float rounds half up, so (3.6, -1.5) becomes (4, -1).
        a = Math.round(point.a);
        b = Math.round(point.b);
    }

    public e(int x, int y) {
        this.a = x;
        this.b = y;
    }

    public String a() {
        return a + "," + b;
    }

    public String a(e previousPoint) {
        // Subtracts the earlier point's coordinates, so (5, 7) after (2, 10) gives "3,-3".
        e p = new e(a - previousPoint.a, b - previousPoint.b);
        return p.toString();
    }

    @Override
    public String toString() {
        return a();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        e other = (e) o;

        if (!a.equals(other.a)) return false;
        return b.equals(other.b);
    }

    @Override
    public int hashCode() {
        int result = a.hashCode();
        result = 31 * result + b.hashCode();
        return result;
    }
}
