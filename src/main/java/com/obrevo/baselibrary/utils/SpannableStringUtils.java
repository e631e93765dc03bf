/*
 * Builds styled text one segment at a time. Each segment's size, bold, colour and click settings
 * wait in the Builder's fields until the next append or create. They are then applied as spans
 * over exactly that segment's range, and the pending settings are reset once the segment is
 * written.
 */
package com.obrevo.baselibrary.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * 富文本构建：setXxx 作用于最近一次 getBuilder/append 的那段文字
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        /**
         * -1 means no size change; any other value, including 0, adds a RelativeSizeSpan.
         */
        private float proportion = -1;
        private boolean isBold;
        private int foregroundColor;
        /**
         * A separate flag is needed because every int is a valid colour, so no value of
         * foregroundColor alone can mean unset.
         */
        private boolean hasForegroundColor;
        private ClickableSpan clickSpan;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setBold() {
            isBold = true;
            return this;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            hasForegroundColor = true;
            return this;
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public Builder append(CharSequence text) {
            // Writes the current segment with its pending styles first, so any settings made after
            // this call apply only to the new text.
            applyLast();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            // Flushes the last segment and returns the same builder instance. Example:
            // getBuilder("a").setBold().append("bc").setForegroundColor(c).create() makes [0,1)
            // bold and gives [1,3) the colour.
            applyLast();
            return builder;
        }

        private void applyLast() {
            // Nothing is pending, for example on a second create(), so nothing is appended.
            if (text == null) {
                return;
            }
            // start and end bracket only the text appended next, so the spans cover just this
            // segment.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // EXCLUSIVE_EXCLUSIVE stops the spans from growing over text inserted later at either
            // edge.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (proportion != -1) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            }
            if (isBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
            }
            // The state is reset so the next segment starts unstyled.
            text = null;
            proportion = -1;
            isBold = false;
            hasForegroundColor = false;
            clickSpan = null;
        }
    }
}
