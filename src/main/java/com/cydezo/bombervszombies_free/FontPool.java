/*
 * Loads named fonts on demand and caches them in a table keyed by the same name. createFont must
 * run for a name before getFont can return that font. getFont yields null for any name not loaded,
 * and clear empties the table, so fonts must be created again afterwards.
 */
package com.cydezo.bombervszombies_free;

import java.util.Hashtable;

import android.graphics.Color;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.ui.activity.BaseGameActivity;

public class FontPool
{	
	public static final String DROID_32_RED = "DROID_32_RED";
	public static final String BRADBUNR_32_WHITE = "BRADBUNR_32_WHITE";
	public static final String BRADBUNR_32_BLACK = "BRADBUNR_32_BLACK";

	private Hashtable<String, Font> fonts = null;
	
	private BaseGameActivity mActivity = null;
	
	public FontPool(BaseGameActivity activity)
	{	
		fonts = new Hashtable<String, Font>();
		mActivity = activity;
	}
	
	/**
	 * Each known name builds a 512x512 bilinear atlas from an asset under font/ at size 32, loads
	 * it and stores it, replacing any earlier entry. Names are compared with ==, so callers pass
	 * the constants themselves; any other name returns false without loading.
	 */
	public boolean createFont(String name)
	{
		// This sets FontFactory's shared base path, which also applies to other FontFactory calls
		// made after it.
		FontFactory.setAssetBasePath("font/");
		Font loadedFont;
				
		if (name == BRADBUNR_32_WHITE)
		{			
			loadedFont = FontFactory.createFromAsset(mActivity.getFontManager(), 
					mActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR, 
					mActivity.getAssets(), "BradBunR.ttf", 32, true, Color.WHITE);
			loadedFont.load();	
			fonts.put(BRADBUNR_32_WHITE, loadedFont);
		}
		else if (name == DROID_32_RED)
		{			
			loadedFont = FontFactory.createFromAsset(mActivity.getFontManager(), 
					mActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR, 
					mActivity.getAssets(), "Droid.ttf", 32, true, Color.RED);
			loadedFont.load();	
			fonts.put(DROID_32_RED, loadedFont);
		}
		else
		{
			if (name == BRADBUNR_32_BLACK)
			{			
				loadedFont = FontFactory.createFromAsset(mActivity.getFontManager(), 
						mActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR, 
						mActivity.getAssets(), "BradBunR.ttf", 32, true, Color.BLACK);
				loadedFont.load();	
				fonts.put(BRADBUNR_32_BLACK, loadedFont);
			}
			else
				return false;
		}
		
		return true;
	}
		
	public void clear()
	{
		fonts.clear();
	}
	
	public Font getFont(String name)
	{
		return fonts.get(name);
	}
}
