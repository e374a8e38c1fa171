/*
 * Loading screen. It shows a centred Loading text; on the first engine update it loads the sounds
 * and then calls the registered handler, which hands over to the main menu.
 */
package com.cydezo.bombervszombies_free.scenes;

import android.util.Log;

import com.cydezo.bombervszombies_free.activities.BomberBaseActivity;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Shown while the rest of the resources load: on its first update it loads the sounds, then tells
 * its handler.
 */
public class PreloaderScene extends BomberBaseScene {
	public interface ILoadingResourcesFinishedHandler {
		void loadingResourcesFinished();
	}

	private ILoadingResourcesFinishedHandler mHandler = null;
	private boolean mLoaded = false;

	public void registerLoadingResourcesFinishedHandler(ILoadingResourcesFinishedHandler pHandler) {
		this.mHandler = pHandler;
	}

	@Override
	protected void onCreateContent() {
		final BomberBaseActivity activity = getBomberBaseActivity();
		addTextInCenter("Loading...");

		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (mLoaded) {
					return;
				}
				// The flag is set before loading, so a failure is not retried every frame. The
				// handler is still called after a failure, and isGoodLoad is then left unset.
				mLoaded = true;
				try {
					activity.getBomberResources().loadSounds();
					activity.isGoodLoad = true;
				} catch (final Exception e) {
					Log.e("PreloaderScene", "sounds not loaded", e);
				}
				if (mHandler != null) {
					mHandler.loadingResourcesFinished();
				}
			}
		});
	}
}
