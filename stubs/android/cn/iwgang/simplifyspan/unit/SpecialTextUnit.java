/* Stand-in for SpecialTextUnit of SimplifySpan (cn.iwgang.simplifyspan), which no registry here
 * serves: a piece of text with the colour, size (sp), boldness and click handling that
 * SimplifySpanBuild turns into spans. Written from the project's callers only. */
package cn.iwgang.simplifyspan.unit;

public class SpecialTextUnit {

    private final String text;
    private Integer textColor;
    private float textSize;
    private boolean bold;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public SpecialTextUnit(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public SpecialTextUnit setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SpecialTextUnit setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public SpecialTextUnit useTextBold() {
        this.bold = true;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }

    public String getText() {
        return text;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public boolean isBold() {
        return bold;
    }

    public SpecialClickableUnit getClickableUnit() {
        return clickableUnit;
    }
}
