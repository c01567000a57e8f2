/*
 * Pairs a text with colour and font-style resource ids, created only through its builder. The
 * builder starts from mid-grey text on white in a bold style; build() copies the builder's current
 * values into a new instance, so one builder can produce several StyledText objects, and a later
 * setTextColor call does not affect ones already built.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base;

import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;

import de.lorbevik.business.android.aldi_de.R;

public class StyledText {

    private final String text;

    @ColorRes
    private final int textColor;

    @ColorRes
    private final int backgroundColor;

    @StyleRes
    private final int fontStyle;

    private StyledText(String text, @ColorRes int textColor, @ColorRes int backgroundColor, @StyleRes int fontStyle) {
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.fontStyle = fontStyle;
    }

    public static Builder builder(String text){
        return new Builder(text);
    }

    @ColorRes
    public int getTextColor() {
        return textColor;
    }

    public String getText() {
        return text;
    }

    public static class Builder {

        @ColorRes
        private int textColor = R.color.midGrey;

        @ColorRes
        private int backgroundColor = R.color.white;
        @StyleRes
        private int fontStyle = R.style.BoldFont;

        private String text;

        private Builder(String text) {
            this.text = text;
        }

        public StyledText build(){
            return new StyledText(text, textColor, backgroundColor, fontStyle);
        }

        /**
         * Returns this builder so the call fits inside a builder(text).setTextColor(c).build()
         * chain.
         */
        public Builder setTextColor(@ColorRes int textColor){
            this.textColor = textColor;
            return this;
        }
    }
}
