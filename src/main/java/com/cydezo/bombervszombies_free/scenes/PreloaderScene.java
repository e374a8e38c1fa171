package com.cydezo.bombervszombies_free.scenes;

import android.util.Log;

import com.cydezo.bombervszombies_free.FontPool;
import com.cydezo.bombervszombies_free.activities.BomberBaseActivity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.text.Text;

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
		final Text text = new Text(0, 0, activity.getFontPool().getFont(FontPool.BRADBUNR_32_WHITE), "Loading...", 10,
				activity.getVertexBufferObjectManager());
		text.setPosition((BomberBaseActivity.CAMERA_WIDTH - text.getWidth()) / 2, (BomberBaseActivity.CAMERA_HEIGHT - text.getHeight()) / 2);
		attachChild(text);

		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (mLoaded) {
					return;
				}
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
