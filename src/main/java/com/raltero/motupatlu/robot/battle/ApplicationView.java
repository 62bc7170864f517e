/*
 * Runs the side-scrolling game screen on a SurfaceView. The constructor sizes everything from the
 * display metrics and loads bitmaps and sounds, and surfaceCreated starts an AppThread. onDraw
 * picks what to paint from static mode flags: home page, play, and the exit, option and setting
 * overlays. During play each call first applies a pending reset, then update() moves tiles,
 * obstacles, chakras and pickups and resolves collisions, and gamePlay() paints them and steps the
 * player. onTouchEvent routes input to the open overlay, then sets the jump and sleep flags that
 * the next frame consumes.
 */
package com.raltero.motupatlu.robot.battle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

public class ApplicationView extends SurfaceView implements
		SurfaceHolder.Callback
{
	/**
	 * Replaced in surfaceCreated by a thread bound to this view's holder; surfaceDestroyed stops
	 * and joins whatever instance is stored here at that time.
	 */
	AppThread				thread					= new AppThread();

	LoadImage				loadImage				= new LoadImage();

	 MainPage hp = new MainPage();
	QuitePage				exitPage				= new QuitePage();
	SettingPage				sp						= new SettingPage();
	DrawString				dt						= new DrawString();

	static Context ctx;

	/**
	 * Path tiles, paired by index with surfaceList: addWalls always appends to both and update
	 * removes index 0 from both together, so entry i of each list describes the same tile.
	 */
	public static ArrayList<Wall>	wallsTop;
	/**
	 * Thin strips along the top edge of each path tile; these, not wallsTop, are what the landing
	 * test checks.
	 */
	public static ArrayList<Wall>	surfaceList;
	
	/**
	 * Obstacles ahead of the player; three are created at first, and update appends one for each
	 * one it removes, so the count stays at three.
	 */
	public static ArrayList<Destructor>	destructorList;
	/**
	 * Entries move right at twice the scroll speed in update and are drawn with the 8-frame timer.
	 */
	public static ArrayList<Destructor> ninjaChakraList;
	/**
	 * Pickups stored as Wall objects: index 0 is an animated coin, 1 a diamond that adds a life, 2
	 * a skateboard.
	 */
	public static ArrayList<Wall>	coinList;
	
	Random random = new Random();
	
	public static SurfaceHolder mSurfaceHolder;

	/**
	 * jumpCounter counts jump taps since the last landing and caps them at two; distance advances
	 * once every fourth updating frame and paces spawns and speed-ups.
	 */
	static int levelno = 15, downX = 0, downY = 0, distance = 0, upX = 0, upY = 0, dY = 0,
			jumpCounter = 0, total_score;

	public static Player player;
	int delayCounter1 = 0;
	int totalframe1=8;
	int framecount1;
	static int totalCointCollected;
	/**
	 * Static mode flags that choose what onDraw paints and where onTouchEvent sends input;
	 * backmove, once the level fails, blocks jump and sleep taps until resetGameLevel clears it.
	 */
	static boolean backmove = false, isResetButton = false, goToNextLevel = false, isexitpage = false, isSettingPage = false,
			isBackButtonPress = false, isReset = false,ishomepage = false,resetGameLevel= false,isPlayingMode = false,islevelCleared = false,
			isLevelFailed = false,	isNextBtnPressed = false,	isSoundOn = true,isMenuBtnPressed = false,isRetryBtnPressed = false,
			isOptionPage = false,	isUpdate= true , isNextPageAnimation = false,
			isMyBannerShow =  true ;
	
 /**
  * Screen size in pixels, which scales every position, size and speed in this view.
  */
 public static float	displayW, displayH, x_cor = 0, y_cor = 0;

	/**
	 * Score markers left by collected coins; a marker is counted into totalCointCollected only
	 * once its tempX drops below zero, not at pickup.
	 */
	public static Vector<Points>	scorelist			= new Vector<Points>();
	
	public static ArrayList<LockCrackAnimation> lockcracklist = new ArrayList<LockCrackAnimation>();
	/**
	 * framecount selects one of totalframe (12) frames of the player's run sheet and advances
	 * every fourth updating frame.
	 */
	static int framecount, delayCounter = 0, totalframe = 12,moves;

	float up_x, up_y, down_x, down_y;
	Rect  sleepButton;
	Rect  ninja_chakra_rect;
	
	static int  bannerId  = 0;
	
	
			 /**
			  * blockW and blockH are both displayH / 11, about 65.45 on a 720-pixel-high screen;
			  * speed is the scroll step in pixels per update.
			  */
			 public static float imageWidth,imageHeight,
					  blockW,blockH;
			 static float speed;
	
	public static boolean isTouchEnable = true;
	
	/**
	 * All sizes derive from the display; on a 1280 by 720 screen speed starts at 1280 * 0.00625 =
	 * 8 pixels per update.
	 */
	public ApplicationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		ctx = context;
		getHolder().addCallback(this);
		mSurfaceHolder = getHolder();
		setFocusable(true);
		
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

  		 displayW = displayMetrics.widthPixels;
  		displayH = displayMetrics.heightPixels;
  		
   		ishomepage = true;
   		
   		blockW = displayH/11;
  		blockH = blockW;
   		 speed = displayW * 0.00625f;
   		 
   		 
   		 ninjaChakraList = new ArrayList<Destructor>();
					  
 	    // Bitmaps load before ScrollImage and Player are built, since those read LoadImage.path[0]
 	    // and LoadImage.player.
 	    loadImage.loadBitmap(context);
 	    lf = new LevelFailed();
 	    
 	    bp = new BackButtonPress();
 	    op = new Options();
 	    
 	   // The background starts at the same speed as the path and is drawn at 73 percent of the
 	   // screen height.
 	   scrollImage = new ScrollImage(
					LoadImage.path[0],
					speed,
					0,
					 (int) (displayH * 0.73)
					);
   		
   		// Physics scale with screen height: at 720 pixels speedAdjust = (int) 1.512 = 1 and
   		// scrollspeed = (int) 5.976 = 5, so maxFallSpeed = 5 + 1 = 6 and gravity = 0.25 + 0.05 =
   		// 0.3.
   		speedAdjust = (int) (displayH*0.0021f);
  	    scrollspeed = (int) (displayH*0.0083f);
   	    maxFallSpeed = scrollspeed;
	   	gravity = 0.05 * scrollspeed;
	   	maxFallSpeed = maxFallSpeed + speedAdjust;
	   	gravity = gravity+(0.05*speedAdjust);
   		
   		player = new Player(LoadImage.player, scrollspeed, speedAdjust);
   		// The player starts a quarter of the way across, with its feet on the screen's vertical
   		// middle.
   		player.x = (int) (0.25f * displayW);
   		player.y = (int) (0.5f * displayH) - player.image.getHeight();
 	
	 	Audio.getInstance();
	 	Audio.initSounds(context);
	 	Audio.loadAudio();
	 	
	 	sound_initialization();
	}
  /**
   * Sound follows the ringer mode: silent or vibrate turns it off, normal turns it on, and any
   * other mode leaves isSoundOn as it was.
   */
  private void sound_initialization()
  {
	  if(AppActivity.audio.getRingerMode()==AudioManager.RINGER_MODE_SILENT)
			isSoundOn= false;
		if(AppActivity.audio.getRingerMode()== AudioManager.RINGER_MODE_VIBRATE)
			isSoundOn= false;
		if(AppActivity.audio.getRingerMode()== AudioManager.RINGER_MODE_NORMAL)
			isSoundOn= true;
  }
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
	  	// A fresh AppThread is made each time the surface appears, since a Java thread cannot be
	  	// started twice and surfaceDestroyed has already joined the previous one.
	  	thread = new AppThread(getHolder(), this);
	   	  thread.setRunning(true);
   		  thread.start();
		 
	}

	/**
	 * Home page and play mode are exclusive, while the exit, option and setting overlays are
	 * painted afterwards on top of whichever screen was drawn.
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		try {
			
   			if (ishomepage) {
				
   				hp.homepagedraw(canvas);

			} 
   			else if (isPlayingMode)
			{
			// A pending reset runs before update() so the lists it sets to null are rebuilt in
			// this same frame, before gamePlay iterates over them.
			if (resetGameLevel)
			  {
				resetGameLevel = false;
				
				resetGameLevel();
			  }
			
			if (isUpdate)
					update();
			 
			gamePlay(canvas);
			}
   		
			
			if (isexitpage)
			exitPage.drawexitbutton(canvas);
				
			if (isOptionPage)
			op.drawOptionPage(canvas);
             
			if (isSettingPage)
				sp.settingpageDraw(canvas);
		} catch (Exception e) {

		}

	}
	 
	

	/**
	 * Paints one play frame from back to front (background, pickups, obstacles, chakras, score
	 * markers, player, crack animations, button and text). While isUpdate holds it also advances
	 * animation counters and spawning. It then steps the player and draws the failed or
	 * back-button overlay.
	 */
	public void gamePlay(Canvas canvas)
	{
		canvas.drawBitmap(LoadImage.levelpage, 0, 0, null);
		
		p.setColor(Color.WHITE);
		
		drawBackGround(canvas);
		
		p.setColor(Color.RED);
		p.setStrokeWidth(10);
		
		for (Wall wallPoint : surfaceList)
		{
		}
		for (Wall coin : coinList)
		{
			// Coins animate through coinspt, an 8-frame strip: with a 320-pixel-wide sheet each
			// frame is 40 pixels, so framecount1 = 3 copies source x 120 to 160.
			if ( coin.index == 0)
			{canvas.drawBitmap(LoadImage.coinspt, 
					new Rect(framecount1 * (LoadImage.coinspt.getWidth() / totalframe1), 0,
							framecount1 * (LoadImage.coinspt.getWidth() / totalframe1) + LoadImage.coinspt.getWidth() / totalframe1,
							LoadImage.coinspt.getHeight()),
					new Rect(coin.x, (int) coin.y, coin.x
							+ LoadImage.coinspt.getWidth() / totalframe1,
							coin.y + LoadImage.coinspt.getHeight()), null);
			
			}
			
			else if( coin.index == 1)
					{
					
			    	canvas.drawBitmap(LoadImage.diamond, coin.x, coin.y, null);
			   
					}
			else if (coin.index == 2)
			{
				canvas.drawBitmap(LoadImage.skateboard, coin.x, coin.y, null);
				
			}
			
		}

		for (Destructor dest : destructorList)
		{
			 // Obstacle type 0 shares the 8-frame coin timer; every other type uses the 3-frame
			 // dest_frame_counter.
			 if(dest.index ==0)
			 {
				 canvas.drawBitmap(dest.image, new Rect(framecount1*(dest.image.getWidth()/totalframe1), 0, framecount1*(dest.image.getWidth()/totalframe1) + dest.image.getWidth()/totalframe1, dest.image.getHeight()), 
						    new Rect(dest.x,dest.y,dest.x + dest.image.getWidth()/totalframe1,dest.y + dest.image.getHeight()), null);  
			 }
			 else
			 canvas.drawBitmap(dest.image, new Rect(dest_frame_counter*(dest.image.getWidth()/dest_total_frame), 0, dest_frame_counter*(dest.image.getWidth()/dest_total_frame) + dest.image.getWidth()/dest_total_frame, dest.image.getHeight()), 
				    new Rect(dest.x,dest.y,dest.x + dest.image.getWidth()/dest_total_frame,dest.y + dest.image.getHeight()), null);
		}
		 
		  for(int i = 0; i < ninjaChakraList.size() ; i++) {
			  Destructor chakra = ninjaChakraList.get(i);
			  
			  canvas.drawBitmap(chakra.image, new Rect(framecount1*(chakra.image.getWidth()/totalframe1), 0, framecount1*(chakra.image.getWidth()/totalframe1) + chakra.image.getWidth()/totalframe1, chakra.image.getHeight()), 
					    new Rect(chakra.x,chakra.y,chakra.x + chakra.image.getWidth()/totalframe1,chakra.y + chakra.image.getHeight()), null);
		  }
		  
		  for (int i = 0; i < scorelist.size(); i++)
		        {
		        	Points b = scorelist.elementAt(i);
		          
		        	b.display(canvas);
		    	     
		    		if(b.tempX < displayW * 0.0)
		    		  {
		    			scorelist.removeElementAt(i);
		    			totalCointCollected++;
		    		  }
		        
		        }
		
 		
		 // While sleeping, the sleep image is drawn a tenth of its height below player.y;
		 // otherwise an active skateboard replaces the run sheet both on the ground and in the
		 // air.
		 if (isSleepButtonPress)
					{
						canvas.drawBitmap(MainPage.sleep,
								player.x,
			  	   		player.y+MainPage.sleep.getHeight()/10,null);
					}
					else 
					{
						
						
						if (isCollisionWithSurface)
						{
							if (isSkateBoardEnable)
							{
								canvas.drawBitmap(MainPage.scate,player.x,player.y , null);
							}
							else
							{
								// Run frame framecount of 12: a 960-pixel sheet gives 80-pixel
								// frames, so framecount 3 copies source x 240 to 320.
								canvas.drawBitmap(MainPage.player, 
										new Rect(framecount*(LoadImage.player.getWidth()/totalframe), 0,
												framecount*(LoadImage.player.getWidth()/totalframe) + LoadImage.player.getWidth()/totalframe,
												LoadImage.player.getHeight()), 
									    new Rect(player.x,
									    		player.y,player.x + LoadImage.player.getWidth()/totalframe,player.y + LoadImage.player.getHeight()), null);
							}
						}
						else if (isSkateBoardEnable)
						{
							canvas.drawBitmap(MainPage.scate, player.x,player.y, null);
						}
						else
						{
							// airborne: fixed second frame of the run sheet
							canvas.drawBitmap(MainPage.player, new Rect(LoadImage.player.getWidth()/totalframe, 0,
									LoadImage.player.getWidth()/totalframe + LoadImage.player.getWidth()/totalframe, LoadImage.player.getHeight()), 
								    new Rect(player.x,player.y,player.x + LoadImage.player.getWidth()/totalframe,player.y + LoadImage.player.getHeight()), null);
						}
		   		
					p.setColor(Color.RED);
					}
					
					
		   		for (int i = 0; i < lockcracklist.size(); i++)
					{
						 LockCrackAnimation crack = lockcracklist.get(i);
						 crack.paintBox(canvas);
					}

		   		 
 		
		// Counters and spawns advance only while isUpdate is true, so a failed level freezes the
		// animation as well as the movement.
		if (isUpdate)
		{
			delayCounter++;
			if (delayCounter % 4 == 0)
			{
				framecount++;
				 distance++;
				 
				// Every 400 distance steps (1600 updating frames), one diamond is placed a fifth
				// of the screen plus a coin width beyond the last pickup, if any pickup exists.
				if (distance % 400 == 0)
				{
					
					if (coinList.size() > 0)
						addCoin(coinList.get(coinList.size()-1).x + LoadImage.coin.getWidth() + (displayW/5) , 
								displayH* 0.5f, 1, 1);
				}
				
				// Every 250 steps a skateboard spawns off the right edge at 1.3 screen widths,
				// unless one is active or no pickups exist; at distance 2000 this and the diamond
				// spawn both fire.
				if(!isSkateBoardEnable && distance % 250 == 0 && coinList.size() > 0)
				{
					addCoin(1.3f*displayW,  displayH*0.5f, 1, 2);
				}
		   		
				// Every 500 steps the scroll speed rises by 0.00125 of the width, 1.6 pixels on a
				// 1280-pixel screen, so 8 becomes 9.6; resetGameLevel restores the starting value.
				if (distance % 500 == 0)
				{
					speed += 0.00125f * displayW;
				}
				
			}
			
			
			
			if (framecount == totalframe) 
					framecount = 0;
			
			delayCounter1++;
			// The modulo 1 test always passes, so framecount1 advances every updating frame and
			// cycles through 0 to 7.
			if (delayCounter1 % 1 == 0) 
			 {
		   		 framecount1++;
			 }
			 
			
			if (framecount1 == totalframe1) 
				 	framecount1 = 0;
			
			
			
			 
		   					 // Obstacle frames advance every fourth updating frame and wrap at
		   					 // dest_total_frame (3).
		   					 des_delay++; 
							 if( des_delay % 4 == 0 ) {  dest_frame_counter++; }
							 if (dest_frame_counter == dest_total_frame){  dest_frame_counter = 0; }
		}
		
		if( isUpdate )
		{
			// isUpDown reaches player.update for one frame and is then cleared, so each accepted
			// tap is applied once; the limit passed is twice scrollspeed.
			player.update(isUpDown,  gravity,scrollspeed*2);
		}
		if (isUpDown)
			isUpDown = false;
		// The pressed image of the sleep button shows for as long as the sleep touch is held.
		if(!isSleepButtonPress)
		{
			canvas.drawBitmap(LoadImage.sleepButton, displayW*0.03f, displayH*0.85f, AppActivity.cls);
		}
		else
		{
			canvas.drawBitmap(LoadImage.sleepButton1, displayW*0.03f, displayH*0.85f, AppActivity.cls);
		}
		
		dt.drawlevelandmovetext(canvas);
		
		// A failed level sets backmove and stops updates, so onDraw stops calling update() and
		// play taps are ignored until resetGameLevel.
		if(isLevelFailed)
		{
			backmove = true;
			isUpdate = false;
			lf.onlevelFailed(canvas);
		}
		else if (isBackButtonPress)
		{
			// Play touches are disabled while the back-button dialog shows; onTouchEvent still
			// routes events to bp before it checks isTouchEnable.
			isTouchEnable = false;
			bp.drawbutton(canvas);
		}
	}
	
	private void drawBackGround(Canvas canvas)

	{
		if (scrollImage != null) {

			scrollImage.rightToLeft(canvas);
		}

	}

	
	
	

	/**
	 * Animation state for obstacle types other than 0: des_delay counts updating frames and
	 * dest_frame_counter picks one of dest_total_frame frames.
	 */
	int					dest_frame_counter	= 0, dest_total_frame = 3, des_delay = 0;
	
	/**
	 * Steps the world by one frame: lazily builds the tile, obstacle, chakra and pickup lists when
	 * they are null, scrolls them, resolves obstacle and pickup hits, recycles what left the
	 * screen and decides whether the player is on a tile. resetGameLevel relies on these null
	 * checks to rebuild a level.
	 */
	private void update()
	{
		if (wallsTop == null)
		{
			wallsTop = new ArrayList<Wall>();
			surfaceList = new ArrayList<Wall>();
		

			// Ten tiles laid end to end from x = 0 at 85 percent of the height; with 200-pixel
			// tiles they span x = 0 to 2000, and recycling keeps the count at ten.
			for (int x = 0; x < 10; x++)
			{

				if (wallsTop.size() == 0)
				{
					addWalls(
							(LoadImage.path[0].getWidth() * x) + 1 * x,
							(int) (displayH*0.85f),
							0);
				} else {

					int x1 = wallsTop.get(wallsTop.size() - 1).x;

					addWalls(
							(wallsTop.get(wallsTop.size() - 1).width + x1),
							(int) (displayH*0.85f),
							0);

				}
			}
		}
		 
		if (ninjaChakraList == null)
			ninjaChakraList = new ArrayList<Destructor>();
		
		if (destructorList == null)
		{
			destructorList = new ArrayList<Destructor>();
			// Three obstacles of random type 0 to 3: the first at 1.5 screen widths, each next one
			// past the previous right edge by displayW / 3 plus up to displayW / 2 - 1, about 427
			// to 1066 pixels on a 1280-pixel screen.
			int des_Total_num = 3;
			for (int dest = 0; dest < des_Total_num; dest++)
			{
				int desIndex = random.nextInt(4);
				if(destructorList.size() == 0)
				{
					addDestructor(
							(int)(displayW * 1.5f), (int) (displayH*0.85),
							desIndex);
				}
				else
				{
					int x1 = destructorList.get(destructorList.size() - 1 ).x;

					addDestructor(
							(int) ( destructorList.get(destructorList.size() - 1 ).width + x1 + displayW /3 + random.nextInt((int)displayW/2)	 ),
							(int) ( displayH*0.85f ),
							desIndex
							);
					
				}
			}
		}
			
		if (coinList == null)
		{
			coinList = new ArrayList<Wall>();
		}
		
	
			for (int i = 0; i < wallsTop.size(); i++)
			{
				// With isPathMovement false nothing scrolls and the player walks instead (see
				// below), though the rects are still refreshed.
				if(isPathMovement) {
					Wall wall = wallsTop.get(i);
					wall.x -= speed;
	
					Wall wall1 = surfaceList.get(i);
					wall1.x -= speed;
				}
	
				// Tile rects are rebuilt every frame from the moved x; the top rect sits lower by
				// the player sprite's height, while the surface strip stays on the tile's top
				// edge.
				wallsTop.get(i).wallRect
						 
						= new Rect(
					wallsTop.get(i).x,
					wallsTop.get(i).y + LoadImage.player.getHeight(),
					wallsTop.get(i).x + wallsTop.get(i).width,
					wallsTop.get(i).y + LoadImage.player.getHeight() + wallsTop.get(i).height);
  	
				surfaceList.get(i).wallRect
						 
						= new Rect(surfaceList.get(i).x,
					surfaceList.get(i).y,
					surfaceList.get(i).x + surfaceList.get(i).width,
					surfaceList.get(i).y + (int) (displayH * 0.003208f));
			
			}
			
			for (int i = 0; i < destructorList.size(); i++)
			{
				if(isPathMovement)
				{
					 
				// Type 0 obstacles move 1.6 times faster than the path, so they close in on the
				// player.
				if(destructorList.get(i).index == 0)
					{
					Destructor destructor=  destructorList.get(i);
					destructor.x -= speed * 1.6;
						
					destructor.desRect
						= new Rect(destructor.x,
								destructor.y,
								destructor.x + destructor.width,
								destructor.y + destructor.height);
					}
				
				else
				{
					Destructor destructor= destructorList.get(i);
					destructor.x -= speed;
					
					destructor.desRect
						= new Rect(destructor.x,
								destructor.y,
								destructor.x + destructor.width,
								destructor.y + destructor.height);
				}
				
				}
				
				// A fatal hit needs no lives left and no skateboard. This test runs before the
				// life-losing one below, so a hit that drops life from 1 to 0 marks that obstacle
				// isCollide and does not also fail the level; the next obstacle hit does.
				if(!isSkateBoardEnable && !destructorList.get(i).isCollide && AppActivity.life == 0)
				{
						if(!isLevelFailed && !islevelCleared && !isBackButtonPress)
						{
							if(getCollisionWithDestructor(
									player, destructorList.get(i)))
							{
								isLevelFailed = true;
								if(isSoundOn)
								{
									Audio.stopAudio(4);
									Audio.playAudio(4);
								}
								
								if(isSoundOn)
								{
									Audio.stopAudio(2);
									Audio.playAudio(2);
								}
								
							}
						}
		   		
				}
				
				// Each obstacle costs at most one life, since isCollide stays set on it after the
				// first contact; the new life count is saved through AppActivity right away.
				if(!isSkateBoardEnable && !destructorList.get(i).isCollide && getCollisionWithDestructor(
						player, destructorList.get(i)))
				{
					  destructorList.get(i).isCollide = true;
					  
					  if(AppActivity.life > 0)
					  {
						  AppActivity.life--;
						  LockCrackAnimation crack = new LockCrackAnimation(LoadImage.cloth1, player.x, player.y);
						  lockcracklist.add(crack);
			     	    	 AppActivity mainActivity = (AppActivity)ctx;
			     	    	 mainActivity.saveState();
			     	    	 mainActivity.getState();
			     	    	 
			     	    	 if(isSoundOn)
			 				{
						  Audio.stopAudio(4);
							Audio.playAudio(4);
							
			     	    	 }
					  }
				}
				
				// A skateboard absorbs one hit: it is dropped and the obstacle is marked collided,
				// so no life is lost for that obstacle.
				if(isSkateBoardEnable && getCollisionWithDestructor(
						player, destructorList.get(i)))
				{
					LockCrackAnimation crack = new LockCrackAnimation(LoadImage.cloth, player.x, player.y);
					  lockcracklist.add(crack);
					  isSkateBoardEnable = false;
					  destructorList.get(i).isCollide = true;
					  if(isSoundOn)
		 				{
				  Audio.stopAudio(4);
					Audio.playAudio(4);
		 				}
					 
				}
			 
			}
			
			for (int i = 0; i < ninjaChakraList.size(); i++)
			{
				
				if(isPathMovement)
				{
					Destructor destructor=  ninjaChakraList.get(i);
					// Chakras travel rightward, against the scroll, at twice speed.
					destructor.x += speed*2;
					
					destructor.desRect
						= new Rect(destructor.x,
								destructor.y,
								destructor.x + destructor.width,
								destructor.y + destructor.height);
				}
			}
			
			for (int i = 0; i < coinList.size(); i++)
			{
				if(isUpdate)
				{
				Wall coin=coinList.get(i);
				coin.x -= speed;
				
				coin.wallRect
						= new Rect(coin.x,
								coin.y,
								coin.x + LoadImage.coinspt.getWidth() / totalframe1,
								coin.y + LoadImage.coinspt.getHeight() );
				}
				
					// Pickup effects by index: 0 leaves a score marker and plays sound 1, 1 adds a
					// life and saves it, 2 enables the skateboard.
					if(Rect.intersects(player.playerRect, coinList.get(i).wallRect))
					{
						
						
						if(coinList.get(i).index == 0)
						{
		     	    	  scorelist.add(new Points(coinList.get(i).x,coinList.get(i).y,0));
		     	    	   coinList.remove(i);
		     	    	 
		     	    	   if(isSoundOn)
		   				{
		     	    	   Audio.stopAudio(1);
		     	    	  Audio.playAudio(1);
		   				}
		     	    	  
						}
						
						else if(coinList.get(i).index == 1)
						{
							
		     	    	 coinList.remove(i);
		     	    	AppActivity.life++;
		     	    	 AppActivity mainActivity = (AppActivity)ctx;
		     	    	 mainActivity.saveState();
		     	    	 mainActivity.getState();
		     	    	 
		     	    	 if(isSoundOn)
		   				{
		     	    		 Audio.stopAudio(5);
		     	    		 Audio.playAudio(5);
		   				}
		     	    	 
						}
						
						else if (coinList.get(i).index == 2)
						{
							coinList.remove(i);
							isSkateBoardEnable = true;
							
							 if(isSoundOn)
							 {
								Audio.stopAudio(6);
								Audio.playAudio(6);
							 }
							
							
						}

					}
			}
			
		
			// Once the leftmost obstacle is fully past x = 0 it is replaced by a random-type one
			// appended with the spawn gap rule. After it comes a row of random.nextInt(5) + 2,
			// that is 2 to 6, coins at 72 percent of the height, starting one coin width past its
			// right edge.
			if (destructorList.size() > 0 && destructorList.get(0).x + destructorList.get(0).width< 0)
			{
				destructorList.remove(0);
				
				int desIndex = random.nextInt(4);
				int x1 = destructorList.get(destructorList.size() - 1 ).x;
				 x = (int) ( destructorList.get(destructorList.size() - 1 ).width + x1 + displayW /3 + random.nextInt((int)displayW/2)	 );
				
				addDestructor(
						x,
						(int) ( displayH*0.85  ), desIndex);
				
				
				x1 = destructorList.get(destructorList.size() - 1 ).x;
				 x = destructorList.get(destructorList.size() - 1 ).width + x1 ;
				addCoin(  x + LoadImage.coin.getWidth() ,
						displayH*0.72f,
						random.nextInt(5)+2,
			   			0);
				}
			 
		 
			 // Tile recycling removes index 0 from both lists together, keeping them paired, and
			 // appends a type 0 tile flush against the last one.
			 if ( wallsTop.get(0).x  + wallsTop.get(0).width < 0) {

					wallsTop.remove(0);

					surfaceList.remove(0);
					
					int randomSpt = 0 ;
 
					int x1 = wallsTop.get(wallsTop.size() - 1).x;

					 x = wallsTop.get(wallsTop.size() - 1).width + x1;

					addWalls(
							x,
							(int) ( displayH*0.85f ),
							randomSpt);
		   		
			}

			// isCollisionWithSurface ends true only if some strip touches the player's feet,
			// because the loop breaks on the first hit and any earlier miss is overwritten.
			for (int i = 0; i < surfaceList.size(); i++)
			{
				if (getCollisionWithSurface(player, surfaceList.get(i)))
				{
					isCollisionWithSurface = true;
					if (!isUpDown)
						jumpCounter = 0;
					// On landing, the player's feet are snapped to the top of the path tile, and
					// jumpCounter is reset so a double jump is possible again; a jump that is
					// about to leave this tile keeps its count.
					player.y = wallsTop.get(i).y - player.image.getHeight();
					
					currentIndex = wallsTop.get(i).index;
					break;
				}
				else
				{
					isCollisionWithSurface = false;
		   				
				}
			}
			
			// With the path stopped, the player walks right by speed until within an eighth of its
			// image width of the right edge, which clears the level.
			if (!isPathMovement)
			{
				 
				if (player.x < displayW - player.image.getWidth()/8 ) // if player point is not reach to end
		   			{
						player.x += speed;
						
		   			}
		   			else
		   			{
		   				if (!islevelCleared && !isBackButtonPress)
		   				{
		   					 islevelCleared = true;
		   				}
		   				 
		   			}
			}
			
  
			  // Only the leftmost pickup is checked, so at most one off-screen pickup is dropped
			  // per frame.
			  if (coinList.size() > 0 && (coinList.get(0).x +LoadImage.coinspt.getWidth()/totalframe1 ) < 0)
				coinList.remove(0);
		
	}

	/**
	 * isCollisionWithSurface is recomputed by update each frame and cleared on touch up;
	 * isSkateBoardEnable is set by a skateboard pickup and cleared by the next obstacle hit or a
	 * reset.
	 */
	boolean	isCollisionDetected			= false, isCollisionWithSurface = false,isSkateBoardEnable = false;

	int currentIndex = 0 , x1 = 0,
			movingPathCounter = 0 , index  = 3;
	/**
	 * True scrolls the world; false holds it still while the player walks to the right edge.
	 */
	boolean isPathMovement = true;
	Paint p = new Paint();
	/**
	 * Scratch x coordinate for new obstacles, coins and tiles in update.
	 */
	int x;
	
	
	/**
	 * Appends count pickups in a row spaced by the coin bitmap's width; x = 1000 with 40-pixel
	 * coins and count 3 gives 1000, 1040 and 1080. Each hit rect is one coinspt frame wide.
	 */
	private void addCoin(float x, float y, int count, int index)
	{
		
		for (int i = 0; i < count; i++)
		{
			 
				float newx = x + LoadImage.coin.getWidth() * i;

				coinList.add(new Wall((int) newx, (int) y,
						LoadImage.coinspt.getWidth() / totalframe1, LoadImage.coinspt
								.getHeight(), index, new Rect((int) newx,
								(int) y, (int) (LoadImage.coinspt.getWidth() / totalframe1 + newx),
								(int) y + LoadImage.coinspt.getHeight())));
	 
		}
	}

	/**
	 * Places an obstacle whose base line is y: type 0 hangs four image heights above it with an
	 * 8-frame width, type 2 sits 0.06 of the width above it, other types stand on it. With y = 612
	 * and a 50-pixel type 0 image the rect spans 412 to 462.
	 */
	private void addDestructor(int x, int y, int desIndex)
	{
			if (desIndex == 0)
			destructorList.add(new Destructor(
					 LoadImage.destructor[desIndex],
					x,
					y - LoadImage.destructor[desIndex].getHeight()*4,
					LoadImage.destructor[desIndex].getWidth()/totalframe1,
					LoadImage.destructor[desIndex].getHeight(),
					desIndex,
					new Rect(x,
							y- LoadImage.destructor[desIndex].getHeight()*4,
							x + LoadImage.destructor[desIndex].getWidth()/totalframe1,
							y - LoadImage.destructor[desIndex].getHeight()*3)
					));	
			
			else if (desIndex == 2)
			destructorList.add(new Destructor(
					 LoadImage.destructor[desIndex],
					x,
					(int)(y - (0.06*displayW)) - LoadImage.destructor[desIndex].getHeight(),
					LoadImage.destructor[desIndex].getWidth()/dest_total_frame,
					LoadImage.destructor[desIndex].getHeight(),
					desIndex,
					new Rect(x,
							(int)(y - (0.06*displayW)) - LoadImage.destructor[desIndex].getHeight(),
							x + LoadImage.destructor[desIndex].getWidth()/dest_total_frame,
							(int)(y - (0.06*displayW))
							)));	
		
			else
			destructorList.add(new Destructor(
					 LoadImage.destructor[desIndex],
					x,
					y - LoadImage.destructor[desIndex].getHeight(),
					LoadImage.destructor[desIndex].getWidth()/dest_total_frame,
					LoadImage.destructor[desIndex].getHeight(),
					desIndex,
					new Rect(x,
							y - LoadImage.destructor[desIndex].getHeight(),
							x + LoadImage.destructor[desIndex].getWidth()/dest_total_frame,
							y)));
		 	
	}

 

	/**
	 * Adds one tile of path[postion] to both lists at the same x and y; the surface copy's rect is
	 * only displayH * 0.003208 high, 2 pixels on a 720-pixel screen.
	 */
	private void addWalls(float x1, int y2, int postion)
	{

		wallsTop.add(new Wall(LoadImage.path[postion], (int) x1, y2,
				LoadImage.path[postion].getWidth(),
				LoadImage.path[postion].getHeight(), postion, new Rect(
						(int) x1,
						y2,
						(int) (LoadImage.path[postion].getWidth() + x1),
						LoadImage.path[postion].getHeight() + y2)));

		surfaceList.add(new Wall(LoadImage.path[postion], (int) x1, y2,
				LoadImage.path[postion].getWidth(),
				LoadImage.path[postion].getHeight(), postion, new Rect(
						(int) x1, y2,
						(int) (LoadImage.path[postion].getWidth() + x1),
						(int) (y2 + displayH * 0.003208))));

	}

	/**
	 * The feet rect is built fresh on each call because Rect.intersect shrinks the rect it is
	 * called on; its width is an eighth of the player sheet.
	 */
	private boolean getCollisionWithSurface(GameObject character, Wall wall)
	{
		// only the bottom quarter of the character counts as its feet
		Rect playerRect
				= new Rect(character.x,
						character.y + (int) (character.image.getHeight() * 0.75f),
						character.x + LoadImage.player.getWidth() / 8,
						character.y + character.image.getHeight());
		 
		return (playerRect.intersect(wall.wallRect));
	}

	/**
	 * Compares the rects stored on both objects, so the result reflects their positions as of the
	 * last refresh.
	 */
	private boolean getCollisionWithDestructor(Player player, Destructor wall)
	{
		return Rect.intersects(player.playerRect, wall.desRect);
	}
	 
	   @Override          
	 	public boolean onTouchEvent(MotionEvent event) 
	   {

		  	// Rebuilt on each event to match where gamePlay draws the sleep button, at 3 percent
		  	// of the width and 85 percent of the height.
		  	sleepButton= new Rect(
					(int)(displayW*0.03f),
					(int)(displayH*0.85f),
					(int)(displayW*0.03 + LoadImage.sleepButton.getWidth()),
					(int)(displayH*0.85f + LoadImage.sleepButton.getHeight())
					);
		  	
		  	// Overlays get the event first, in the order exit, setting, option, home, back; this
		  	// runs before the isTouchEnable check, so the back dialog stays usable while play
		  	// touches are off.
		  	if(isexitpage)
     	    {
     	     exitPage.exitTouch(event);
     	    }
     	    else if (isSettingPage) 
     	    {
     	     
     	     sp.settingtouch(event);
     	    }
     	    
     	    else if(isOptionPage)
     	    {
     	     System.out.println(" Option Touch **************************");
     	     op.optionTouch(event);
     	    }
     	    else if(ishomepage)
     	    {
     	     hp.homeTouch(event);
     	    }
     	    
     	    else if (isBackButtonPress)
     	    {
     	     bp.backtouch(event);
     	    }
     		
			if(!isTouchEnable)
			{
				return true;
			}
			
		   	switch (event.getAction()){
		   	
		   		case MotionEvent.ACTION_DOWN:

		   			downX = (int) event.getX();
		   			downY = (int) event.getY();
		   			
		   			if(!backmove)
		   			{
		   				
		   			downX = (int) event.getX();
		   			downY = (int) event.getY();
		   			// The jump zone is the whole screen minus the left 15 percent and the top 15
		   			// percent.
		   			Rect  bR= new Rect((int)(displayW*0.15),
		   					   (int) (displayH *0.15),
		   					   (int) displayW,
		   					   (int)  displayH
		   					);
		   			
		   			// At most two jumps per landing, since update resets jumpCounter on touchdown;
		   			// jumps are refused while any page or result overlay is up.
		   			if (bR.contains(downX, downY) && jumpCounter < 2
		   					 && !isexitpage && !ishomepage && !islevelCleared 
		   					 && !isLevelFailed && !isOptionPage && 
		   					 !isSettingPage && !isBackButtonPress)
		   			{
		   				jumpCounter++;
		   				isUpDown = true;
		   				 
						if(isSoundOn)
						{
						Audio.stopAudio(0);
		   				Audio.playAudio(0);
		   				 
						}
		   			}
		   			
		   			// Sleep works only on the ground and cancels this tap's jump; the image swap
		   			// and the half-height downward shift happen once per press, and ACTION_UP
		   			// undoes both.
		   			if(isCollisionWithSurface && sleepButton.contains(downX, downY)) 
		   			{
		   				isUpDown = false;
		   				if(!isSleepButtonPress)
		   				{
		   					
		   					player.y += MainPage.sleep.getHeight()/2;
		   					player.image = MainPage.sleep;
		   					
		   				}
		   				isSleepButtonPress = true;
		   				
		   				if(isSoundOn)
						{
		   				Audio.stopAudio(3);
		   				Audio.playAudio(3);
		   				 
						}
		   			}
		   			
		   			}
   			  
	   			  if(isLevelFailed) 
	   			  {
	   				 lf.onTouchDown(downX, downY);
	   			  }

		   		break;
		   		case MotionEvent.ACTION_UP:
		   			upX = (int) event.getX();
		   			upY = (int) event.getY();
		   			
		   			if(!backmove)
		   			{
	   				
		   			isUpDown = false;
		   			  // Lifting the finger drops the grounded flag until the next update() tests
		   			  // the strips again.
		   			  if (isCollisionWithSurface)
		   			  {
		   				isCollisionWithSurface = false;
		   			  }
		   			}
		   			  
		   			  if(isSleepButtonPress)
		   			  {
		   				  player.y -= MainPage.sleep.getHeight()/2;
		   				  player.image = LoadImage.player;
		   				isSleepButtonPress = false;
		   			  }
		   			
		   			// touch on the level failed page
		   			if(isLevelFailed) 
		   			  {
		   				lf.onTouchUp(upX, upY);
		   			  }
   		
   		    break;
   		   		case MotionEvent.ACTION_MOVE:

   		   			if(!backmove)
   		   			{
   		   			}
   		
   		    		break;
					
		   		} 
		    
		    return true;
		}
	
	 
	private boolean	isUpDown	= false, isSleepButtonPress = false;

	/**
	 * Stops the loop and blocks until the thread ends, retrying the join after each interruption.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		boolean retry = true;
		thread.setRunning(false);
		while (retry)
		{
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Wraps level 15 to 1; levelno starts at 15, so the first reset plays level 1.
	 */
	public void gameLevel()
	{
		if (levelno == 15)
			levelno = 1;
	}

	/**
	 * Raises the unlocked AppActivity.gameLevel before wrapping: from level 14, levelno becomes
	 * 15, gameLevel can rise to 15, then levelno wraps to 1.
	 */
	public void nextLevel()
	{
		levelno++;
		System.out.println("level:" + levelno);
		if (levelno > AppActivity.gameLevel)
		{
			AppActivity.gameLevel++;
		}
		gameLevel();
	}
 	
	/**
	 * Restores the flags, a fresh player, the starting speed and jump count, and nulls every world
	 * list so that update()'s lazy checks rebuild the level from scratch.
	 */
	private void resetGameLevel()
	{
	 	gameLevel();
	 	
	 	isBackButtonPress = false;
	 	  isMyBannerShow = true ;
	 	     
	 	isUpdate= true;
     
	 	isTouchEnable = true;
	 	backmove = false;
		isLevelFailed = false;
		islevelCleared = false;
		
		player = null;

		player = new Player(LoadImage.player, scrollspeed, speedAdjust);
		player.x = (int) (0.25f * displayW);
		player.y = (int) (0.5f * displayH) - player.image.getHeight();
		
		surfaceList = null;
		wallsTop = null;
		destructorList = null;
		
		
		ninjaChakraList = null;
		coinList = null;
		
		isUpDown= false;
			 totalCointCollected = 0;
			 scorelist.clear();

				
				isPathMovement = true;
				
				distance = 0;

				speed =  displayW * 0.00625f;
				
				jumpCounter = 0;
				
				isSkateBoardEnable = false;
	 
	}

 	  /**
 	   * Set once in the constructor from the screen height; gravity and scrollspeed are passed to
 	   * player.update each frame.
 	   */
 	  private double			gravity;

	private int				maxFallSpeed;

	private int				scrollspeed;

 	private int				speedAdjust;

	ScrollImage scrollImage;

	BackButtonPress bp;

	/**
	 * Returns to the home page, changing both flags while holding the lock of mSurfaceHolder.
	 */
	public void cleanUp()
	{
		synchronized (mSurfaceHolder)
		{
			isPlayingMode  = false;
			ishomepage = true;
		}

	}

	LevelFailed lf;

	Options op;

	Rect           boardRect;
  	
}
