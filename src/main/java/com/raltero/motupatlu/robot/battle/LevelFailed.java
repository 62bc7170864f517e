/*
 * Draws the level-failed panel over a dimmed screen, slides it in two phases and handles its home
 * and retry buttons. slideY is subtracted from every y coordinate, so lowering it moves the panel
 * down. The first phase brings the panel down into view. A touch released on a button starts the
 * second phase, which keeps moving the panel down until slideY passes -(panel height + 1.5
 * blockH). Touch handlers record the point and hit rectangles only while the first phase is
 * active. Once both phases are over, the next onlevelFailed call acts on the recorded button and
 * resets both the flags held in ApplicationView and this object's slide state.
 */
package com.raltero.motupatlu.robot.battle;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed {
	
	Paint paint = new Paint();
	Paint pp = new Paint();
	Paint wspp = new Paint();
	RectF rectBack = new RectF();
	int x;
	int y;
	Paint ppaint=new Paint();
	Paint stpaint=new Paint();
	/**
	 * isFirstSliding stays true after the panel has stopped; only a button release clears it.
	 * Touches are handled only while it is true and isSecondSliding is false.
	 */
	boolean isFirstSliding=true;
	boolean isSecondSliding;
	Activity activityRef;
	int slideY;
	/**
	 * Counts retries since creation or since the last exception from the ad call; a retry shows
	 * the interstitial only when this reaches exactly 1.
	 */
	int failedCounter=0;
	public LevelFailed(){
		// Starts the panel one panel height plus 10% of the screen above its resting place. With
		// displayH 720 the panel is 576px high, so slideY = 648.
		slideY=(int)(LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
	}
	/**
	 * Only stores the activity; slideY keeps its default 0, so the first phase has no distance to
	 * cover.
	 */
	public LevelFailed(Activity activity){
		this.activityRef=activity;
	}
	
	public void onlevelFailed(Canvas c){
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		c.drawRect(new Rect(0, 0, (int)ApplicationView.displayW, (int)ApplicationView.displayH), paint);
		paint.setColor(Color.WHITE);
		paint.setAlpha(150);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(3);
		stpaint.setColor(Color.BLUE);
		// Each frame lowers slideY by 1/32 of the height and truncates. In the 720px example, 648
		// - 22.5 = 625.5 becomes 625, so each step removes 23 until slideY reaches 4. The next
		// step gives -18, where the slide stops and the panel rests at y = 90.
		if(isFirstSliding && slideY>0){
			slideY=(int) (slideY-(ApplicationView.displayH*0.03125f));
		}
	    if(isSecondSliding){
	    	// The second phase repeats the same drop until slideY is below -(panel height + 1.5
	    	// blockH), then clears isSecondSliding, which lets the button action below run.
	    	if(slideY>-(LoadImage.levelcomp.getHeight()+ApplicationView.blockH*1.5)){
		    	slideY=(int) (slideY-(ApplicationView.displayH*0.03125f));
	    	}else if(isSecondSliding){
	    		isSecondSliding=false;
	    	}
	    }
	    
		ppaint.setColor(Color.BLACK);
	    ppaint.setAlpha(150);
		// A second dim layer over the first darkens the screen further beneath the panel.
		c.drawRect(new Rect(0,0,(int)ApplicationView.displayW,(int)ApplicationView.displayH), ppaint);
		
		c.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW*0.2f, (float)(ApplicationView.displayH*0.1-slideY), null);
		pp.setTextSize(ApplicationView.displayH/15);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Paint.Style.STROKE);
	    pp.setStrokeWidth(2);
		pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		wspp.setTextSize(ApplicationView.displayH/15);
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setColor(Color.BLACK);
		pp.setTextSize(ApplicationView.displayH/15);
		wspp.setTextSize(ApplicationView.displayH/15);
		wspp.setTypeface(AppActivity.text);
		pp.setTypeface(AppActivity.text);
		// Localised titles longer than 18 characters are drawn at 1/25 of the height instead of
		// 1/15.
		if(ApplicationView.ctx.getString(R.string.LevelFailed).length()>18){
			pp.setTextSize(ApplicationView.displayH/25);
			wspp.setTextSize(ApplicationView.displayH/25);
		} 
		// The title is drawn as a white outline, then filled black on top at the same centred
		// position.
		c.drawText(ApplicationView.ctx.getString(R.string.LevelFailed), (int)(ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.LevelFailed))*0.5), (float)(ApplicationView.displayH*0.3-slideY),pp);
		c.drawText(ApplicationView.ctx.getString(R.string.LevelFailed), (int)(ApplicationView.displayW*0.5-wspp.measureText(ApplicationView.ctx.getString(R.string.LevelFailed))*0.5), (float)(ApplicationView.displayH*0.3-slideY),wspp);
		pp.setTextSize(ApplicationView.displayH/20);
		wspp.setTextSize(ApplicationView.displayH/20);
		c.drawText(ApplicationView.ctx.getString(R.string.coin)+": "+ApplicationView.totalCointCollected, (int)(ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.coin)+": "+ApplicationView.totalCointCollected)*0.5), (float)(ApplicationView.displayH*0.45-slideY),pp);
		c.drawText(ApplicationView.ctx.getString(R.string.coin)+": "+ApplicationView.totalCointCollected, (int)(ApplicationView.displayW*0.5-pp.measureText(ApplicationView.ctx.getString(R.string.coin)+": "+ApplicationView.totalCointCollected)*0.5), (float)(ApplicationView.displayH*0.45-slideY),wspp);
		if(!ApplicationView.isMenuBtnPressed){	
			// The pressed image is placed using the unpressed image's width; LoadImage scales both
			// to the same size, so they line up.
			c.drawBitmap(LoadImage.home, ApplicationView.displayW*0.45f-LoadImage.home.getWidth(), (float)(ApplicationView.displayH*0.6-slideY), null);
		}else{
			c.drawBitmap(LoadImage.home1, ApplicationView.displayW*0.45f-LoadImage.home.getWidth(), (float)(ApplicationView.displayH*0.6-slideY), null);
		}
		if(!ApplicationView.isRetryBtnPressed){	
			c.drawBitmap(LoadImage.retry, ApplicationView.displayW*0.55f, (float)(ApplicationView.displayH*0.6-slideY), null);
		}else{
			c.drawBitmap(LoadImage.retry1, ApplicationView.displayW*0.55f, (float)(ApplicationView.displayH*0.6-slideY), null);
		}
		// Runs only after the second phase ends. x, y and the home and retry rectangles were all
		// set by the release that started that phase, so the same button matches again here. Home
		// also leaves play mode for the home page, while retry only requests a level reset. Both
		// restore slideY and the first phase so the next failure slides in again.
		if(!isSecondSliding && !isFirstSliding){
			if(home.contains(x, y)){
				ApplicationView.isLevelFailed=false;
				ApplicationView.resetGameLevel=true;
				ApplicationView.isTouchEnable=true;
				ApplicationView.isPlayingMode=false;
				ApplicationView.ishomepage=true;
				ApplicationView.backmove=false;
				slideY=(int)(LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
				isFirstSliding=true;
				isSecondSliding=false;
		    }else if(retry.contains(x, y)){
		    	ApplicationView.isLevelFailed=false;
				ApplicationView.resetGameLevel=true;
				ApplicationView.backmove=false;
				ApplicationView.isTouchEnable=true;
				slideY=(int)(LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
				isFirstSliding=true;
				isSecondSliding=false;
		    }
		}
		
		
	}
	/**
	 * Records the point and rebuilds the hit rectangles at the current slideY so they follow the
	 * drawn buttons. It then marks the touched button as pressed, which makes onlevelFailed draw
	 * its pressed image.
	 */
	public void onTouchDown(int x_dn,int y_dn){
		
		if(isFirstSliding && !isSecondSliding){
			x=x_dn;
			y=y_dn;
			home=new Rect((int)(ApplicationView.displayW*0.45f-LoadImage.home.getWidth()),(int)(ApplicationView.displayH*0.6-slideY),(int)(ApplicationView.displayW*0.45f),(int)(ApplicationView.displayH*0.6-slideY)+LoadImage.home.getHeight());
			retry=new Rect((int) (ApplicationView.displayW*0.55f),(int)(ApplicationView.displayH*0.6-slideY),(int)(ApplicationView.displayW*0.55f+LoadImage.retry.getWidth()),(int)(ApplicationView.displayH*0.6-slideY)+LoadImage.retry.getHeight());
		    if(home.contains(x_dn, y_dn)){
		    	ApplicationView.isMenuBtnPressed=true;
		    }else if(retry.contains(x_dn, y_dn)){
		    	ApplicationView.isRetryBtnPressed=true;
		    }
		}
	}
	/**
	 * These are null until the first handled touch; onlevelFailed reads them only after onTouchUp
	 * has assigned them.
	 */
	Rect home;
	Rect retry;
	/**
	 * Clears whichever pressed flag is set and sets backmove. A release inside a button ends the
	 * first phase and starts the second. Home tries to show an interstitial on every press. Retry
	 * increments failedCounter and shows it only when the count becomes 1, so without errors only
	 * the first retry shows it. An exception resets failedCounter to 0, so the next retry tries
	 * again.
	 */
	public void onTouchUp(int x_dn,int y_dn){
		
		if(isFirstSliding && !isSecondSliding){
			x=x_dn;
			y=y_dn;
			home=new Rect((int)(ApplicationView.displayW*0.45f-LoadImage.home.getWidth()),(int)(ApplicationView.displayH*0.6-slideY),(int)(ApplicationView.displayW*0.45f),(int)(ApplicationView.displayH*0.6-slideY)+LoadImage.home.getHeight());
			retry=new Rect((int) (ApplicationView.displayW*0.55f),(int)(ApplicationView.displayH*0.6-slideY),(int)(ApplicationView.displayW*0.55f+LoadImage.retry.getWidth()),(int)(ApplicationView.displayH*0.6-slideY)+LoadImage.retry.getHeight());
		    ApplicationView.backmove=true;
			if(ApplicationView.isRetryBtnPressed){
		    	ApplicationView.isRetryBtnPressed=false;
		    }else if(ApplicationView.isMenuBtnPressed){
		    	ApplicationView.isMenuBtnPressed=false;
		    }
		    if(home.contains(x_dn, y_dn)){
	    		isFirstSliding=false;
	    		isSecondSliding=true;
	    		try{
					AppActivity.showInterstitial();
				}catch(Exception e){
					failedCounter=0;
				}
	    		
		    }else if(retry.contains(x_dn, y_dn)){
		    	isFirstSliding=false;
		    	isSecondSliding=true;
		    	failedCounter=failedCounter+1;
		    	if(failedCounter==1){
		    		try{
						AppActivity.showInterstitial();
					}catch(Exception e){
						failedCounter=0;
					}
		    	}
		    }
		}
	}
}
