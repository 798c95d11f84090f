/*
 * Text view that chooses its own text size so the text fits inside its padded box. adjustTextSize
 * measures the inner area and searches pixel sizes from minTextSize up to maxTextSize, using
 * TextSizeTester to decide whether the text fits at each candidate. Results are cached per text
 * length until the text, size, spacing or bounds change. Every setter that alters text, size
 * limits, line count or spacing updates the stored value and re-runs the search. Until the
 * constructor body sets initialized, these calls do nothing, because fields such as the cache and
 * tester do not yet exist while the super constructor runs.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.stickerview;

import sticker.StyledTextView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public class AutoResizeTextView extends StyledTextView {

    /**
     * Wrap width for multi-line measuring, set in adjustTextSize and clamped to at least 0.
     */
    private int widthLimit;

    /**
     * Inner area the text must fit in, with its origin at 0,0.
     */
    private final RectF availableSpace = new RectF();

    /**
     * Maps text length to the size found for it.
     */
    private final SparseIntArray textCachedSizes = new SparseIntArray();

    /**
     * Has no initializer, so a value set by setMaxLines or setLines during the super constructor
     * survives. -1 means no line limit.
     */
    private int maxLines;

    private final SizeTester sizeTester;

    /**
     * Read from the view once the super constructor has applied any spacing from the attributes.
     */
    private float spacingMult = getLineSpacingMultiplier();

    private float spacingAdd = getLineSpacingExtra();

    private boolean enableSizeCache = true;

    private boolean initialized = false;

    /**
     * Default lower bound of 12sp, converted to pixels.
     */
    private float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, getResources().getDisplayMetrics());

    /**
     * Upper bound in pixels, read after the super constructor has applied the attribute text size;
     * the setTextSize overrides replace it.
     */
    private float maxTextSize = getTextSize();

    class TextSizeTester implements SizeTester {

        /**
         * A copy of the view's paint, so changing its size while testing never alters the
         * displayed text.
         */
        final TextPaint paint;
        final RectF bounds;

        TextSizeTester(TextPaint textPaint) {
            this.paint = textPaint;
            this.bounds = new RectF();
        }

        @Override
        @SuppressLint({"NewApi"})
        public int testSize(int size, RectF space) {
            this.paint.setTextSize(size * 1.2f);
            String text = AutoResizeTextView.this.getText().toString();
            // Single-line text is measured as one run: height is the font spacing and width the
            // full measured width, with no wrapping.
            if (AutoResizeTextView.this.getMaxLines() == 1) {
                this.bounds.bottom = this.paint.getFontSpacing();
                this.bounds.right = this.paint.measureText(text);
            } else {
                // Multi-line text is wrapped at widthLimit with the view's line spacing. Exceeding
                // a set maxLines counts as too big before any bounds are compared.
                StaticLayout staticLayout = new StaticLayout(text, this.paint, AutoResizeTextView.this.widthLimit, Layout.Alignment.ALIGN_NORMAL, AutoResizeTextView.this.spacingMult, AutoResizeTextView.this.spacingAdd, true);
                if (AutoResizeTextView.this.getMaxLines() != -1 && staticLayout.getLineCount() > AutoResizeTextView.this.getMaxLines()) {
                    return 1;
                }
                this.bounds.bottom = staticLayout.getHeight();
                int maxLineWidth = -1;
                // The widest wrapped line becomes the width that must fit, since a line can be
                // narrower than widthLimit.
                for (int line = 0; line < staticLayout.getLineCount(); line++) {
                    if (maxLineWidth < staticLayout.getLineWidth(line)) {
                        maxLineWidth = (int) staticLayout.getLineWidth(line);
                    }
                }
                this.bounds.right = maxLineWidth;
            }
            // Placed at the origin to match availableSpace, so contains compares sizes only.
            this.bounds.offsetTo(0.0f, 0.0f);
            return space.contains(this.bounds) ? -1 : 1;
        }
    }

    private interface SizeTester {
        // Returns -1 if the text fits into the given space at this size, 1 if it does not.
        int testSize(int size, RectF space);
    }

    public AutoResizeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public int getMaxLines() {
        return this.maxLines;
    }

    @Override
    public TextPaint getPaint() {
        return super.getPaint();
    }

    // Binary search over text sizes in [start, end).
    private int binarySearch(int start, int end, SizeTester sizeTester, RectF space) {
        int lastBest = start;
        int low = start;
        int high = end - 1;
        while (low <= high) {
            // The unsigned shift halves the sum without overflowing to a negative value.
            int middle = (low + high) >>> 1;
            int result = sizeTester.testSize(middle, space);
            if (result < 0) {
                lastBest = low;
                low = middle + 1;
            } else if (result <= 0) {
                return middle;
            } else {
                high = middle - 1;
                lastBest = high;
            }
        }
        return lastBest;
    }

    private int findTextSize(int start, int end, SizeTester sizeTester, RectF space) {
        // With the cache disabled, every call runs a fresh search.
        if (!this.enableSizeCache) {
            return binarySearch(start, end, sizeTester, space);
        }
        String text = getText().toString();
        int length = text == null ? 0 : text.length();
        // The cache is keyed by text length only; it is cleared whenever the text changes, so it
        // only serves the current text. SparseIntArray returns 0 for a missing key, so a stored 0
        // is indistinguishable from a miss.
        int cachedSize = this.textCachedSizes.get(length);
        if (cachedSize != 0) {
            return cachedSize;
        }
        int size = binarySearch(start, end, sizeTester, space);
        this.textCachedSizes.put(length, size);
        return size;
    }

    private void adjustTextSize() {
        if (this.initialized) {
            int startSize = (int) this.minTextSize;
            // Padding is subtracted so the search uses only the area the text draws in.
            int measuredHeight = (getMeasuredHeight() - getCompoundPaddingBottom()) - getCompoundPaddingTop();
            int measuredWidth = (getMeasuredWidth() - getCompoundPaddingLeft()) - getCompoundPaddingRight();
            // Before the view is measured, the padding alone makes the width negative.
            this.widthLimit = Math.max(measuredWidth, 0);
            // The unclamped width is used here, so a negative width leaves no space that any text
            // fits.
            this.availableSpace.right = measuredWidth;
            this.availableSpace.bottom = measuredHeight;
            // The sizes searched are already pixels.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, findTextSize(startSize, (int) this.maxTextSize, this.sizeTester, this.availableSpace));
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The cache is cleared before super runs, because cached sizes depend on the old bounds.
        // The search repeats only when a dimension actually changed.
        this.textCachedSizes.clear();
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width != oldWidth || height != oldHeight) {
            reAdjust();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor sets the text before the cache exists.
        if (this.initialized) {
            this.textCachedSizes.clear();
        }
        // adjustTextSize returns at once until initialized is true, so this call is harmless
        // during construction.
        reAdjust();
    }

    public void setEnableSizeCache(boolean enable) {
        this.enableSizeCache = enable;
        // Cleared so sizes stored under the previous setting are not reused.
        this.textCachedSizes.clear();
        adjustTextSize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        this.spacingMult = mult;
        this.spacingAdd = add;
        if (this.initialized) {
            this.textCachedSizes.clear();
            reAdjust();
        }
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        this.maxLines = lines;
        reAdjust();
    }

    @Override
    public void setMaxLines(int lines) {
        super.setMaxLines(lines);
        this.maxLines = lines;
        reAdjust();
    }

    public void setMinTextSize(float size) {
        this.minTextSize = size;
        reAdjust();
    }

    @Override
    public void setSelection(int index) {
        super.setSelection(index);
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        this.maxLines = 1;
        reAdjust();
    }

    @Override
    public void setTextSize(float size) {
        this.maxTextSize = size;
        this.textCachedSizes.clear();
        adjustTextSize();
    }

    public void reAdjust() {
        adjustTextSize();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            this.maxLines = 1;
        } else {
            // Matches the -1 "no limit" value that TextSizeTester checks for.
            this.maxLines = -1;
        }
        reAdjust();
    }

    public AutoResizeTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // 0 means no line count was set during super construction, so it becomes -1 (no limit).
        if (this.maxLines == 0) {
            this.maxLines = -1;
        }
        this.sizeTester = new TextSizeTester(new TextPaint(getPaint()));
        // Set last, once the tester exists, so adjustTextSize can run safely from here on.
        this.initialized = true;
    }

    @Override
    public void setTextSize(int unit, float size) {
        Resources resources;
        Context context = getContext();
        // Without a context, system resources supply the display metrics for the conversion.
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        // Converted to pixels, for example 20 with COMPLEX_UNIT_SP at a scaled density of 2 gives
        // 40, because the search works in pixels.
        this.maxTextSize = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
        this.textCachedSizes.clear();
        adjustTextSize();
    }
}
