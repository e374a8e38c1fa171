/*
 * Wraps an AndEngine analog on-screen control, picking the big or small base and knob textures
 * from the game's resources and wiring in the given listener. The base's size is read once at
 * construction and returned by getWidth and getHeight.
 */
package com.cydezo.bombervszombies_free;

import javax.microedition.khronos.opengles.GL11;

import com.cydezo.bombervszombies_free.activities.BomberBaseActivity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;

public class Joystick 
{
	private AnalogOnScreenControl mOnScreenControl = null;
	
	private float mWidth = 0;
	private float mHeight = 0;
	
	public boolean firstTouch = true;
	
	public Joystick(
			BomberBaseActivity activity, 
			Camera camera,
			AnalogOnScreenControl.IAnalogOnScreenControlListener listener,
			float posX,
			float posY,
			boolean big
		) 
	{
		// 0.05 is the time in seconds between listener updates.
		mOnScreenControl = new AnalogOnScreenControl(
				posX, 
				posY, 
				camera, 
				big ? activity.getBomberResources().joystickBaseB : activity.getBomberResources().joystickBaseS, 
				big ? activity.getBomberResources().joystickKnobB : activity.getBomberResources().joystickKnobS, 
				0.05f, 
				activity.getVertexBufferObjectManager(), 
				listener);
			
		mOnScreenControl.getControlBase().setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		mWidth = mOnScreenControl.getControlBase().getWidth();
		mHeight = mOnScreenControl.getControlBase().getHeight();
		mOnScreenControl.refreshControlKnobPosition();
		// With the alpha blend set above, alpha 0 makes the base fully transparent while the knob
		// stays visible.
		mOnScreenControl.getControlBase().setAlpha(0);
	}
	
	public AnalogOnScreenControl getOnScreenControl()
	{
		return mOnScreenControl;
	}
	
	public float getWidth()
	{		
		return mWidth;
	}
	
	public float getHeight()
	{
		return mHeight;
	}
}
