/*
 * Shows a one-time explanatory message in the centre of the game scene the first time the player
 * meets a given bonus, anti-bonus, monster or tablet. Each kind of tip is a distinct single-bit
 * flag. showTips records the flag in the public tips mask through BoolLogic and, only on the first
 * sighting, picks the matching text by exact comparison and hands it to
 * GameScene.showTextInCenter. The mask lives in the instance, so a new TipsShower starts with
 * nothing marked as seen, and code that writes tips directly can mark tips as seen or reset them.
 */
package com.cydezo.bombervszombies_free;

import com.cydezo.bombervszombies_free.scenes.GameScene;

public class TipsShower {
	
	/**
	 * Every constant is one bit, from 1<<0 up to 1<<22, computed as an int and widened to long.
	 * All of them sit below bit 31, so none turns negative, and no two share a bit, which lets one
	 * long hold the seen state of all 23 tips.
	 */
	public static final long SPEED = 1<<0; 							// speed + -> thunder
	public static final long SEARCH_BONUS = 1<<1; 					// show all bonuses	
	public static final long BOMB_PLUS_ONE = 1<<2; 					// bomb +1	
	public static final long SHIELD = 1<<3; 						// shield
	public static final long HIT_BOMB = 1<<4; 						// bomb hit
	public static final long POWER_PLUS_ONE = 1<<5; 				// fire super power
	public static final long BOMB_CONTROL = 1<<6; 					// remote bomb
	public static final long EXTRA_LIFE = 1<<7; 					// extra life
	public static final long KEY = 1<<8; 							// key - open hatch
	
	/**
	 * Anti-bonus tips continue the same bit sequence, taking bits 9 to 15.
	 */
	public static final long ANTI_HIT = 1<<9; 						// anti - hit - cannot hit bomb
	public static final long ANTI_POWER = 1<<10; 					// anti - power fire -> simple fire
	public static final long ANTI_BOMB_CONTROL = 1<<11; 			// anti - remote controller
	public static final long ANTI_LIFE = 1<<12; 					// anti - life -> dec life
	public static final long ANTI_SPEED = 1<<13; 					// anti - speed - slow move
	public static final long ANTI_BOMB = 1<<14; 					// anti - bombs -> one bomb left
	public static final long ANTI_SHIELD = 1<<15; 					// anti - shield
	
	/**
	 * Monster and tablet tips take bits 16 to 22.
	 */
	public static final long STANDART_MONSTERS = 1<<16; 			// monsters
	public static final long COFFIN_MONSTERS = 1<<17; 				// monsters in coffin
	public static final long SKULL = 1<<18; 						// skull monster
	public static final long BAT = 1<<19; 							// flying bat
	public static final long BLUE_MONSTER = 1<<20; 					// monster going through the earth
	public static final long SKULL_TABLET = 1<<21; 					// skull tablet - surprise effect
	public static final long GAS_TABLET = 1<<22; 					// gas tablet
	GameScene mGameScene;
	/**
	 * Bit mask of the tips already shown; 0 means none has been seen yet. It is public, so other
	 * code can read or overwrite it.
	 */
	public long tips = 0;
	
	public TipsShower(GameScene pGameScene) {
		this.mGameScene = pGameScene;
	}
	
	/**
	 * pTipsId should be exactly one of the constants above, because the text is chosen with ==. A
	 * combined mask such as SPEED | SHIELD still gets recorded in tips but matches no branch, so
	 * nothing is shown.
	 */
	public void showTips(long pTipsId) {
		// On the first sighting the bit is recorded, so a later call with the same id stops at the
		// else branch. For example, the first showTips(SHIELD) adds 8 and shows the shield text,
		// and the second call returns at once.
		if (!BoolLogic.have(tips, pTipsId)) {
			tips = BoolLogic.add(tips, pTipsId);
		} else {
			return;
		}
		
		// Recording happens before the text lookup, so an id with no text below is still marked as
		// seen.
		if (pTipsId == SPEED) {
			mGameScene.showTextInCenter("When you take this bonus you can move like a thunder!");
		} else if (pTipsId == SEARCH_BONUS) {
			mGameScene.showTextInCenter("Yahoo …. Lucky you are!!!\nYou can see all the bonuses.");
		} 
		 else if (pTipsId == BOMB_PLUS_ONE) {
			mGameScene.showTextInCenter("Super bonus – set several bombs at once.");
		} 
		 else if (pTipsId == SHIELD) {
			mGameScene.showTextInCenter("Shied will make you invulnerable for some time.\nUse the moment.");
		} 
		 else if (pTipsId == HIT_BOMB) {
			mGameScene.showTextInCenter("Push the bomb and kill monsters.");
		} 
		 else if (pTipsId == POWER_PLUS_ONE) {
			mGameScene.showTextInCenter("You are super strong man.\nYou have super fire.");
		} else if (pTipsId == BOMB_CONTROL) {
			mGameScene.showTextInCenter("OMG !!! You can burn the bomb whenever you like!\nShiver poor monsters.");
		} else if (pTipsId == EXTRA_LIFE) {
			mGameScene.showTextInCenter("Just in time. You’ve got one more life.");
		} else if (pTipsId == KEY) {
			mGameScene.showTextInCenter("Wow the hatch is opened.\nWelcome to the next level.");
		} 
		 else if (pTipsId == ANTI_HIT) {
				mGameScene.showTextInCenter("Sadly, you can’t  hit the bomb.");
			} 
			 else if (pTipsId == ANTI_POWER) {
				mGameScene.showTextInCenter("You’ve lost your super fire.\nBe aware.");
			} 
			 else if (pTipsId == ANTI_BOMB_CONTROL) {
				mGameScene.showTextInCenter("Oh Nooooo... A bomb without control!!!\nBe ready.");
			} 
			 else if (pTipsId == ANTI_LIFE) {
				mGameScene.showTextInCenter("Taking this anti-bonus can be very dangerous.\nIt can take the lives away.");
			} 
			 else if (pTipsId == ANTI_SPEED) {
				mGameScene.showTextInCenter("Bad news.\nThis anti-bonus takes all your speed away.");
			} 
			 else if (pTipsId == ANTI_BOMB) {
				mGameScene.showTextInCenter("Now you have only 1 bomb to set.\nHold on.");
			} 
			 else if (pTipsId == ANTI_SHIELD) {
				mGameScene.showTextInCenter("Your Shield is not active any more.");
			} 
			else if (pTipsId == STANDART_MONSTERS) {
				mGameScene.showTextInCenter("These monsters can damage you!!!\nDon’t come closer!");
			} 
			else if (pTipsId == COFFIN_MONSTERS) {
				mGameScene.showTextInCenter("Monster in Coffin: To kill this one you need 2 bombs!\nBe patient.");
			} 
			else if (pTipsId == SKULL) {
				mGameScene.showTextInCenter("Skull-monster – this jumping one is dangerous also.");
			} 
			else if (pTipsId == BAT) {
				mGameScene.showTextInCenter("Bad Bat: It’s flying.\nManage to set the bomb and burn it into dust.");
			} 
			else if (pTipsId == BLUE_MONSTER) {
				mGameScene.showTextInCenter("Creeping monster is going through the earth.\nYou can come across it any time.");
			} 
			else if (pTipsId == SKULL_TABLET) {
				mGameScene.showTextInCenter("Skull tablet - Don’t blow up it!\nThe “surprise” is waiting!");
			} 
			else if (pTipsId == GAS_TABLET) {
				mGameScene.showTextInCenter("Stinking hatch is not the best place for you to stay.\nAvoid it!");
			}

	}
	

}
