// Stand-in for AndEngine's EngineOptions: it keeps what it is given.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.BaseResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation {
		LANDSCAPE_FIXED, PORTRAIT_FIXED
	}

	/** Sound and music play through Android's MediaPlayer here, so these options change nothing. */
	public static class AudioOptions {
		public AudioOptions setNeedsSound(final boolean pNeedsSound) {
			return this;
		}

		public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
			return this;
		}
	}

	private final BaseResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	/**
	 * Fullscreen and orientation are ignored here; AndEngine's EngineOptions keeps both.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final BaseResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mResolutionPolicy = pResolutionPolicy;
		this.mCamera = pCamera;
	}

	public BaseResolutionPolicy getResolutionPolicy() {
		return this.mResolutionPolicy;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public AudioOptions getAudioOptions() {
		return this.mAudioOptions;
	}
}
