/*
 * Main AndEngine activity that sets up the screen, the engine, resources, scene switching and a
 * stack of popup overlays, together with a daily reminder alarm, in-app billing for ad removal,
 * and ad and analytics hooks. AndEngine calls onCreateEngineOptions, onCreateEngine,
 * onSetContentView, onCreateResources and onCreateScene in turn. The engine's own scene stays an
 * empty Scene, and every game screen (a BomberBaseScene) is shown by installing it as the camera's
 * HUD. setBomberBaseScene swaps the main screen, while showPopup and hidePopup push and pop
 * overlay screens whose mBack points to the screen beneath them. The lifecycle methods stop or
 * restart sound through mResources.soundMaster and forward back presses to the topmost screen.
 */
package com.cydezo.bombervszombies_free.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cydezo.bombervszombies_free.Dynamics;
import com.cydezo.bombervszombies_free.FontPool;
import com.cydezo.bombervszombies_free.R;
import com.cydezo.bombervszombies_free.Resources;
import com.cydezo.bombervszombies_free.ScenePool;
import com.cydezo.bombervszombies_free.SoundMaster;
import com.cydezo.bombervszombies_free.UserEmailFetcher;
import com.cydezo.bombervszombies_free.scenes.BomberBaseScene;
import com.cydezo.bombervszombies_free.scenes.GameScene;
import com.cydezo.bombervszombies_free.scenes.MainMenuScene;
import com.cydezo.bombervszombies_free.scenes.PreloaderScene;
import com.itt.advt.GlobalListener;
import com.itt.advt.Initializator;
import com.itt.advt.IttAdsButtonType;
import com.itt.advt.IttAdsClose;
import com.itt.advt.IttAdsModule;
import com.itt.advt.IttAdsModuleParameters;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.BillingRequest;
import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.BaseResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class BomberBaseActivity extends BaseGameActivity {
	
	// ===========================================================
	// Camera
	// ===========================================================
	
	public static final int CAMERA_WIDTH = 1024;
	/**
	 * The camera always shows a fixed 1024x600 world whatever the screen size; the resolution
	 * policy chosen in onCreateEngineOptions decides how that world is fitted to the display.
	 */
	public static final int CAMERA_HEIGHT = 600;
	protected Camera mCamera;

	// ===========================================================
	// Activity
	// ===========================================================
	public static Activity activity;

	// ===========================================================
	// Resources
	// ===========================================================
	protected Resources mResources;
	
	// ===========================================================
	// List of FontPool
	// ===========================================================	
	protected FontPool mFontPool;
	
	// ===========================================================
	// Scene Pool
	// ===========================================================	
	protected ScenePool mScenePool;
	
	// ===========================================================
	// Scene
	// ===========================================================
	private BomberBaseScene mScene;
	
	// ===========================================================
	// Social Network
	// ===========================================================
	public final String API_KEY = "YOUR_FACEBOOK_APP_ID";
	public final String permissions[] = new String[] {"publish_stream"};

	// ===========================================================
	// GamePlay
	// ===========================================================
	public boolean isGoodLoad = false;
	
	// ===========================================================
	// Layout
	// ===========================================================
	public static FrameLayout mLayout;
	
	// ===========================================================
	// IAPS
	// ===========================================================
	public AbstractBillingObserver mBillingObserver;
	BomberBaseActivity bomberBaseActivity;
	


	// ===========================================================
	// Methods
	// ===========================================================
	/*
     * (non-Javadoc)
     * 
     * @see org.andengine.ui.activity.BaseGameActivity#onActivityResult(int,
     * int, android.content.Intent)
     */
    @Override
    public void onActivityResult(final int requestCode,
            final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
	/**
	 * onSetContentView below builds its views in code and does not read these two ids.
	 */
	protected int getLayoutID() {
		return R.layout.main;
	}

	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	public FontPool getFontPool() {
		return this.mFontPool;
	}

	public Camera getCamera() {
		return this.mCamera;
	}
	
	public Resources getBomberResources() {
		return this.mResources;
	}

	// ===========================================================
	// Input
	// ===========================================================

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {

	    // Set first, because UserEmailFetcher and the billing observer below reach the activity
	    // through this static field.
	    activity = this;

	    // the daily reminder: OnAlarmReceiver starts Act2, which posts the notification
	    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
	    // Request code 0 and no flags make every launch produce an equal PendingIntent, so
	    // AlarmManager replaces the previous alarm instead of adding another. The first reminder
	    // therefore fires one day after the latest launch and then repeats daily, waking the
	    // device.
	    PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, OnAlarmReceiver.class), 0);
	    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminder);
	    
	    UserEmailFetcher.getEmail(activity);
	    
	  // In the billing observer only a successful purchase response acts; the other callbacks are
	  // empty.
	  mBillingObserver = new AbstractBillingObserver(this) {

            @Override
            public void onBillingChecked(boolean supported) {
            }

            @Override
            public void onRequestPurchaseResponse(String itemId,
                    BillingRequest.ResponseCode response) {
                // Any successful purchase, whatever its itemId, removes ads. It disables them,
                // detaches the menu's remove button, stores removeAds=true in the default shared
                // preferences, moves the ad layout to bottom-centre and clears Dynamics.isFree.
                // The default shared preferences are a different file from the getPreferences file
                // used below for sound and controls.
                if (response == BillingRequest.ResponseCode.RESULT_OK) {
                    IttAdsClose.disableAdvt();
                    MainMenuScene.btnRemove.detachSelf();
                    SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(BomberBaseActivity.activity);
                    SharedPreferences.Editor sEdit = sPrefs.edit();
                    sEdit.putString("removeAds", "true");
                    sEdit.commit();
                    IttAdsModule.changeLayout(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, false);

                    Dynamics.isFree = false;
                }
            }

            @Override
            public void onPurchaseStateChanged(String itemId, Transaction.PurchaseState state) {
            }

        };
        BillingController.registerObserver(mBillingObserver);
        // Asks whether billing is available; the answer arrives in onBillingChecked, which ignores
        // it.
        BillingController.checkBillingSupported(this);
	    
		super.onCreate(pSavedInstanceState);
		
	}
	@SuppressWarnings("deprecation")
	
	@Override
	protected void onSetContentView() {
		// The views are built by hand inside a public static FrameLayout, so other views can be
		// layered over the render surface from elsewhere.
		mLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER);
       
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface renders through mEngine, which AndEngine creates from onCreateEngine before
		// it calls this method.
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		
		final FrameLayout.LayoutParams surfaceViewLayoutParams =
                        new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.gravity = Gravity.CENTER;
        mLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        this.setContentView(mLayout, frameLayoutLayoutParams);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Every ad event callback is empty, so ad events cause no reaction in the game.
        IttAdsModuleParameters.setGlobalListener(new GlobalListener(){

            @Override
            public void onAdsReceived(int arg0) {
                
            }

            @Override
            public void onAdsRemoved() {
                
            }

            @Override
            public void onBannerPressed() {
                
            }

            @Override
            public void onSpecButtonPressed(IttAdsButtonType arg0) {
                
            }

            @Override
            public void onSpecShow() {
                
            }

            @Override
            public void onStatButtonPressed(IttAdsButtonType arg0) {
                
            }

            @Override
            public void onStatShow() {
                
            }
        });
        Initializator.initializeExtraData(28,19,6,10,7,3,68,66,97,97,65);
	}

	// ===========================================================
	// Create
	// ===========================================================
	@Override
	public EngineOptions onCreateEngineOptions() {
		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Equals CAMERA_WIDTH / CAMERA_HEIGHT, that is 1024 / 600.
		final float cameraRatio = 1.7066667f;
		final float screenRatio = (float) dm.widthPixels / dm.heightPixels;
		// Screens under 700 px in both dimensions switch SoundMaster to its easy sound set. A
		// 480x320 screen does; an 800x480 screen does not, because its width is 800.
		if (dm.heightPixels < 700 && dm.widthPixels< 700){
			 SoundMaster.setEasySounds();
		}

        BaseResolutionPolicy resolutionPolicy;

        // If the screen ratio is within 0.1 of the camera ratio, the view is stretched to fill the
        // screen: 800x480 (1.667) and 1280x720 (1.778) both fill. Otherwise the aspect is locked
        // to the camera ratio moved 0.1 toward the screen's ratio, which leaves bars: 1024x768
        // (1.333) gets 1.607 and 2560x1080 (2.370) gets 1.807.
        if (Math.abs(cameraRatio - screenRatio) < 0.1f) {
            resolutionPolicy = new FillResolutionPolicy();
        } else {
        	
        	float ratio = 0.0f;
        	if (screenRatio-cameraRatio > 0.0f )
        		ratio = cameraRatio+0.1f;
        	else
        		ratio = cameraRatio-0.1f;
        	
            resolutionPolicy = new RatioResolutionPolicy(
            		ratio);
        }

		this.mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument, true, requests full screen, and the orientation is fixed to
		// landscape.
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE_FIXED, resolutionPolicy, this.mCamera );
		engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Caps engine updates at 200 per second.
		return new LimitedFPSEngine(pEngineOptions, 60*3+20);
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Consumes the search key so the system never receives it; every other key goes to the
		// default handling.
		if(pKeyCode == KeyEvent.KEYCODE_SEARCH) {
		    return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	public void onCreateResources(final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Creates the shared resources, the font pool, the scene pool and the three fonts the
		// scenes use. AndEngine moves on to onCreateScene only after the callback is called.
		this.mResources = new Resources(this.getTextureManager(),this, this.getVertexBufferObjectManager());
		this.mFontPool = new FontPool(this);
		this.mScenePool = new ScenePool(this);
		this.mFontPool.createFont(FontPool.BRADBUNR_32_WHITE);
		this.mFontPool.createFont(FontPool.DROID_32_RED);
		this.mFontPool.createFont(FontPool.BRADBUNR_32_BLACK);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}


	@Override
	public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});

        final FPSLogger fpsCounter = new FPSLogger();
        this.mEngine.registerUpdateHandler(fpsCounter);
        
        // Drives SoundMaster every frame with the elapsed time in milliseconds; for example, 1/60
        // s becomes 16 after the int cast. It is skipped until isGoodLoad is set and the resources
        // exist.
        this.mEngine.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (isGoodLoad && mResources != null && mResources.soundMaster != null) {
					// elapsed time in milliseconds
					mResources.soundMaster.process((int) (1000.0f * pSecondsElapsed));
				}
			}
        	
        });

        // The preloader is shown first. When it reports that loading is done, the saved settings
        // are applied and the main menu replaces it.
        final PreloaderScene scene = new PreloaderScene();
        scene.registerLoadingResourcesFinishedHandler(new PreloaderScene.ILoadingResourcesFinishedHandler() {
			
			@Override
			public void loadingResourcesFinished() {
				// Settings are read from this activity's private preferences. No saved
				// typeOfControl gives -1, no positionOfControl gives true, and no sound flag means
				// sound on. Any failure is swallowed, so the main menu is shown anyway.
				try {
				SharedPreferences settings = getPreferences(MODE_PRIVATE);
				GameScene.typeOfControl = settings.getInt("typeOfControl", -1);
                GameScene.positionOfControl = settings.getBoolean("positionOfControl", true);
                
				boolean flag = settings.getBoolean("sound", true);
				if (flag) {
					SoundMaster.enableSounds();
				} else {
					SoundMaster.disableSounds();
					// With sound off, any background track already playing is paused at once.
					getBomberResources().soundMaster.pauseBackSoundFast();
				}
				} catch (Exception e) {}
				
				setBomberBaseScene(new MainMenuScene());
			}
		});
        
        this.setBomberBaseScene(scene);

		// AndEngine gets an empty Scene; the real screens are drawn as camera HUDs by
		// setBomberBaseScene and showPopup.
		pOnCreateSceneCallback.onCreateSceneFinished(new Scene());
	}

	@Override
	public void onPopulateScene(final Scene pScene, final IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	// ===========================
	// POPUPS
	// ===========================
	
	private ArrayList<BomberBaseScene> mPopupScenes = new ArrayList<BomberBaseScene>();
	/**
	 * The HUD that was on the camera before the first popup opened. It is put back when the last
	 * popup closes or the pool is cleared.
	 */
	private HUD mHud;
	
	public void showPopup(BomberBaseScene pScene) {

        // Only the first popup saves the HUD, so nested popups never overwrite it with another
        // popup.
        if (mPopupScenes.size() == 0)
        {
        	mHud = this.getCamera().getHUD();
        }
        this.mPopupScenes.add(pScene);
        
        this.initPopup(pScene);
		
	}
	
	public void clearPopupPool() {

		
		// Drops the whole stack in one step and puts back the HUD saved by the first showPopup.
		mPopupScenes = new ArrayList<BomberBaseScene>();
        getCamera().setHUD(mHud);
		
	}
	
	private void initPopup(BomberBaseScene pScene) {

		// A popup's mBack is the popup beneath it, or the main scene when it is the only popup.
		// For example, with the stack [A, B], B.mBack is A and A.mBack is mScene.
		if (mPopupScenes.size() >= 2)
		{
			pScene.mBack = mPopupScenes.get(mPopupScenes.size() - 2);
		}
		else
		{
			pScene.mBack = mScene;
		}
        pScene.setBomberBaseActivity(this);
        pScene.onAddedToActivity();

        pScene.clearEntityModifiers();
        // Fades the popup in from alpha 0 to 1 over one second, replacing any modifier still
        // running on it.
        pScene.registerEntityModifier(new AlphaModifier(1, 0, 1));
        this.getCamera().setHUD(pScene);
		
	}
	
	/**
	 * Must only be called while at least one popup is shown: on an empty stack, remove(-1) throws
	 * IndexOutOfBoundsException.
	 */
	public void hidePopup() {

        mPopupScenes.remove(mPopupScenes.size() - 1);

        if (mPopupScenes.size() > 0) {

            BomberBaseScene pScene = mPopupScenes.get(mPopupScenes.size() - 1);
            // The popup now on top is set up again in full, so its onAddedToActivity runs again
            // and it fades in anew.
            this.initPopup(pScene);
            
        } else {

            getCamera().setHUD(mHud);
        }
		
	}
	
	
	// ===========================
	// Scenes
	// ===========================
	
	public void setBomberBaseScene(BomberBaseScene pScene) {

        // Leaving the game or the preloader silences its sounds. Failures, such as the resources
        // not existing yet, are ignored.
        if ((this.mScene instanceof GameScene) || (this.mScene instanceof PreloaderScene)) {
            try {
                this.getBomberResources().soundMaster.stopSounds();
                this.getBomberResources().soundMaster.pauseBackSoundFast();
            } catch (final Exception expt) {}
        }
        this.mScene = pScene;
        // The scene becomes the HUD and receives its activity before onAddedToActivity runs, so
        // that hook already sees its activity.
        this.getCamera().setHUD(pScene);
        pScene.setBomberBaseActivity(this);
        pScene.onAddedToActivity();
	}
	
	public BomberBaseScene getCurrentBomberBaseScene() {

        return this.mScene;
	}

	// ===========================
	// Androids methods
	// ===========================

	@Override
	public void onBackPressed() {
	    // Back goes to the topmost popup if there is one, otherwise to the main scene. Before any
	    // scene is set it is ignored, and the default back handling never runs.
	    if(this.mScene != null) {
	        if (this.mPopupScenes.size() == 0) this.mScene.onBackPressed();
	        else this.mPopupScenes.get(this.mPopupScenes.size() - 1).onBackPressed(); 
	    }
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only a running game is saved, by calling saveLevel(0) on its level creator. A failed
        // save is printed and does not stop the rest of the state saving.
        if ((mScene != null) && (mScene instanceof GameScene)) {
            try {
                ((GameScene) mScene).mLevelCreator.saveLevel(0);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        super.onSaveInstanceState(outState);
    }

	@Override
	protected void onPause() {
	    try {
	        // Sound stops whenever the activity leaves the foreground; errors are ignored because
	        // the resources may not exist yet.
	        this.mResources.soundMaster.stopSounds();
	        this.mResources.soundMaster.pauseBackSoundFast();
	    } catch (final Exception expt) {
	    }
	    Log.i("ONPAUSE", "CALLED");
	    super.onPause();
	    MobclickAgent.onPause(this);
	}

	@Override
	protected synchronized void onResume() {
	    try {
	        // Music is restored only on menus or while a popup is open: with sound off it is
	        // stopped, and with sound on the menu loop restarts. In a game with no popup open,
	        // nothing is restarted here.
	        if (!((mScene instanceof GameScene) || (mScene instanceof PreloaderScene)) || (mPopupScenes.size() != 0)) {
	            if (!SoundMaster.isSound()) {
	                mResources.soundMaster.stopSounds();	                
	                mResources.soundMaster.pauseBackSoundFast();
	            } else {
	                mResources.soundMaster.playLoopedSound("background_menu.mp3");
	            }
                
	        }
	    } catch (final Exception expt) {
	    }
	    Log.i("ONRESUME", "CALLED");
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
    public void finish() {
	    try {
	        this.mResources.soundMaster.stopSounds();
	        this.mResources.soundMaster.pauseBackSoundFast();
	        // The sound setting is saved to the same private preferences that
	        // loadingResourcesFinished reads at the next start.
	        SharedPreferences settings = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("sound", SoundMaster.isSound());
			editor.commit();
	    } catch (final Exception expt) {}
	    // After the engine stops, the activity finishes and its own process is killed, whether or
	    // not the ads thread exists. If the thread exists, ads are turned off and it is cancelled
	    // first, without interrupting it.
	    mEngine.stop();
	    
	    super.finish();
	    if (IttAdsModuleParameters.adsThread != null) {
            IttAdsModuleParameters.needToShowAds = false;
            IttAdsModuleParameters.adsThread.cancel(false);
            android.os.Process.killProcess(android.os.Process.myPid());
	    }
	    android.os.Process.killProcess(android.os.Process.myPid());
    }
	

	@Override
	protected void onDestroy() {
		// Sounds are stopped here only when isGoodLoad is set.
		if (isGoodLoad) {
			try {
				this.mResources.soundMaster.stopSounds();
			} catch (final Exception expt) {}
		}
		super.onDestroy();
	}
}
