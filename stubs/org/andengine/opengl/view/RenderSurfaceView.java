// Stand-in for AndEngine's RenderSurfaceView: a plain View, drawing nothing, that hands its
// touches to the engine in camera coordinates.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/**
	 * The activity is ignored, and no renderer or GL thread is created.
	 */
	public void setRenderer(final Engine pEngine, final BaseGameActivity pActivity) {
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		final Camera camera = this.mEngine.getCamera();
		final float x = this.getWidth() > 0 ? pEvent.getX() * camera.getWidth() / this.getWidth() : pEvent.getX();
		final float y = this.getHeight() > 0 ? pEvent.getY() * camera.getHeight() / this.getHeight() : pEvent.getY();
		return this.mEngine.onTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
	}
}
