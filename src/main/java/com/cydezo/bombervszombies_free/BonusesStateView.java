/*
 * Shows the player's bonus state as a row of icons along the bottom of the screen. The constructor
 * builds five sprites at scale 0.7, gives two of them number labels, and attaches them all. Each
 * call to process reads the protagonist held by the GameScene and rewrites the bomb power and bomb
 * count labels. It then lays out that fixed pair, follows it with whichever of armor, hittable and
 * control the protagonist currently has, and recentres the whole row. Three boolean fields carry
 * each optional icon's shown state between calls, so a newly gained bonus plays its pop animation
 * once.
 */
package com.cydezo.bombervszombies_free;

import com.cydezo.bombervszombies_free.activities.BomberBaseActivity;
import com.cydezo.bombervszombies_free.scenes.GameScene;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class BonusesStateView extends Entity
{
	private Sprite bombsPower;
	private Text bombsPowerText;
	
	private Sprite bombsCount;
	private Text bombsCountText;
	
	private Sprite armor;
	/**
	 * True while the armor icon is shown. It is set on the call that first sees the bonus, so the
	 * pop plays once, and cleared when the bonus is lost, so the next gain pops again.
	 */
	private boolean armorHave = false;
	
	private Sprite hittable;
	/**
	 * Same role as armorHave, for the hittable icon.
	 */
	private boolean hitHave = false;
	
	private Sprite control;
	/**
	 * Same role as armorHave, for the control icon.
	 */
	private boolean controlHave = false;
	
	private GameScene mGameScene = null;
	
	public BonusesStateView(GameScene pGameScene)
	{
		mGameScene = pGameScene;
		VertexBufferObjectManager vManager = pGameScene.getBomberBaseActivity().getVertexBufferObjectManager();
		Resources res = pGameScene.getBomberBaseActivity().getBomberResources();
		FontPool fonts = pGameScene.getBomberBaseActivity().getFontPool();
		
		bombsPower = new Sprite (0, 0, res.gameBonusAddBombPower, vManager);
		// Both labels are offset by fractions of the bomb-count texture's width, even this one on
		// the power icon. Each holds at most 3 characters, so values up to 999 fit.
		bombsPowerText = new Text (res.gameBonusAddBomb.getWidth() * 0.4f, res.gameBonusAddBomb.getWidth() * 0.33f, 
				fonts.getFont(FontPool.BRADBUNR_32_BLACK), "", 3, vManager);
		
		bombsCount = new Sprite (0, 0, res.gameBonusAddBomb, vManager);
		bombsCountText = new Text (res.gameBonusAddBomb.getWidth() * 0.4f, res.gameBonusAddBomb.getWidth() * 0.33f, 
				fonts.getFont(FontPool.BRADBUNR_32_WHITE), "", 3, vManager);
		
		armor = new Sprite (0, 0, res.gameBonusAddArmor, vManager);
		hittable = new Sprite (0, 0, res.gameBonusAddBombHittable, vManager);
		control = new Sprite (0, 0, res.gameBonusAddBombControl, vManager);
		
		// 0.7 is the resting scale: the pop animation returns to it, and process multiplies by it
		// to space the optional icons.
		bombsPower.setScale(0.7f);
		bombsCount.setScale(0.7f);
		armor.setScale(0.7f);
		hittable.setScale(0.7f);
		control.setScale(0.7f);
		
		// As children, the labels move and scale with their icons.
		bombsPower.attachChild(bombsPowerText);
		bombsCount.attachChild(bombsCountText);
		
		attachChild(bombsPower);
		attachChild(bombsCount);
		attachChild(armor);
		attachChild(hittable);
		attachChild(control);
	}
	
	public void process()
	{
		bombsPowerText.setText(String.valueOf(mGameScene.getProtagonist().mBombPower));
		bombsCountText.setText(String.valueOf(mGameScene.getProtagonist().mBombsCount));
		
		// position accumulates the row's width from left to right; after the last visible icon it
		// equals the total row width used for centring.
		float position = 0;
		bombsPower.setPosition(position, 0);
		position += bombsPower.getWidthScaled();
		bombsCount.setPosition(position, 0);
		position += bombsCount.getWidthScaled();
		if (mGameScene.getProtagonist().mHaveArmor)
		{						
			armor.setVisible(true);
			armor.setPosition(position, 0);
			// Advances by the unscaled width times 0.7 rather than getWidthScaled. The pop grows
			// the icon to 1.2, and this keeps it from pushing the following icons aside while it
			// runs.
			position += armor.getWidth() * 0.7f;
			
			if (!armorHave)
			{
				armorHave = true;
				// Pop: scale 0.7 to 1.2 over 0.3 s, then this listener's finish callback chains
				// 1.2 back to 0.7 over 0.1 s. The same pair runs for the hittable and control
				// icons.
				armor.registerEntityModifier(new ScaleModifier(0.3f, 0.7f, 1.2f, new IEntityModifier.IEntityModifierListener()
				{
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
					{
						armor.registerEntityModifier(new ScaleModifier(0.1f, 1.2f, 0.7f, new IEntityModifier.IEntityModifierListener()
						{
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {}
						}));
					}
				}));
			}							
		}
		else
		{
			// A lost bonus takes no space, so later icons close up: with armor gone, the hittable
			// icon takes its slot.
			armorHave = false;
			armor.setVisible(false);
		}
		
		if (mGameScene.getProtagonist().mBombsHittable)
		{						
			hittable.setVisible(true);
			hittable.setPosition(position, 0);	
			position += hittable.getWidth() * 0.7f;	
			
			if (!hitHave)
			{
				hitHave = true;
				hittable.registerEntityModifier(new ScaleModifier(0.3f, 0.7f, 1.2f, new IEntityModifier.IEntityModifierListener()
				{
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
					{
						hittable.registerEntityModifier(new ScaleModifier(0.1f, 1.2f, 0.7f, new IEntityModifier.IEntityModifierListener()
						{
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {}
						}));
					}
				}));
			}				
		}
		else
		{
			hitHave = false;
			hittable.setVisible(false);
		}
		
		if (mGameScene.getProtagonist().mBombControl)
		{								
			control.setVisible(true);
			control.setPosition(position, 0);
			position += control.getWidth() * 0.7f;
			
			if (!controlHave)
			{
				controlHave = true;
				control.registerEntityModifier(new ScaleModifier(0.3f, 0.7f, 1.2f, new IEntityModifier.IEntityModifierListener()
				{
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
					{
						control.registerEntityModifier(new ScaleModifier(0.1f, 1.2f, 0.7f, new IEntityModifier.IEntityModifierListener()
						{
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {}
						}));
					}
				}));
			}				
		}
		else
		{
			controlHave = false;
			control.setVisible(false);
		}
		
		// Centers the row within the camera width: a 300-wide row starts at x = 362. Y uses the
		// control icon's unscaled height even when that icon is hidden.
		setPosition((BomberBaseActivity.CAMERA_WIDTH - position) / 2, BomberBaseActivity.CAMERA_HEIGHT - control.getHeight()*2);
	}
}
