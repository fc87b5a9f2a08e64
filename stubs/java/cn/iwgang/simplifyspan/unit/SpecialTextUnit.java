/*
 * Stand-in for SimplifySpan's SpecialTextUnit (cn.iwgang.simplifyspan, an SDK that no registry serves): a piece of
 * text, with a text colour if one is given.
 */
package cn.iwgang.simplifyspan.unit;

public class SpecialTextUnit {

    private final String text;
    private final int textColor;

    public SpecialTextUnit(String text) {
        this(text, 0);
    }

    public SpecialTextUnit(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    /** 0 when the piece keeps the TextView's colour. */
    public int getTextColor() {
        return textColor;
    }
}
