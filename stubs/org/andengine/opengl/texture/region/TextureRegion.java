// Stand-in for AndEngine's TextureRegion: the size of an image and where it came from.
package org.andengine.opengl.texture.region;

/**
 * Holds no texture or texture coordinates, only a size and its source.
 */
public class TextureRegion implements ITextureRegion {
	private final String mSource;
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final String pSource, final float pWidth, final float pHeight) {
		this.mSource = pSource;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public String toString() {
		return this.mSource;
	}
}
