// Stand-in for AndEngine's Font: a typeface, size and colour that measure text; no glyph texture.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();

	Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public void load() {
	}

	public int getColor() {
		return this.mPaint.getColor();
	}

	/**
	 * Line height is the text size here; AndEngine's Font derives it from the font metrics.
	 */
	public float getLineHeight() {
		return this.mPaint.getTextSize();
	}

	public float getStringWidth(final String pText) {
		return this.mPaint.measureText(pText);
	}
}
