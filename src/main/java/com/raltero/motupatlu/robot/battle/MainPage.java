/*
 * Draws the home screen and turns its touches into navigation. homepagedraw paints five buttons,
 * each in a pressed or normal bitmap, then the play labels; homeTouch rebuilds the same
 * rectangles, marks a button pressed on ACTION_DOWN and acts on ACTION_UP. The pressed flags carry
 * state from touch to the next draw. Releasing a play button stores that character's bitmaps and
 * switches ApplicationView into playing mode; the other buttons open a link, the options page or a
 * share chooser.
 */
package com.raltero.motupatlu.robot.battle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class MainPage {
	
	/**
	 * Bitmaps for the play button released last; static, so they stay set beyond this object.
	 */
	static Bitmap player,sleep,scate;
	static boolean  isAboutPage=false,isHomeTouch=true,isHelpPage=false,isOptionPage=false;
	Rect play,play1,moreapp,option,share;
	/**
	 * Set on press and cleared on release; homepagedraw reads them to pick the pressed or normal
	 * bitmap.
	 */
	boolean isPlayBtnPressed=false,isPlay1BtnPressed=false,isMoreBtnPressed=false,isOptionBtnPressesd=false,isShareBtnPressed=false;
	Paint pp=new Paint();
	Paint wspp=new Paint();
	/**
	 * Scratch values reused for each button in turn by all three methods.
	 */
	int btnX,btnY,ne_x,ne_y;
	int angle=1;
	int dist=0;
	
	public void homepagedraw(Canvas c)
	{
		c.drawBitmap(LoadImage.homebg, 0, 0,null);
		
		// Positions scale with the screen: on 800x480 the first play button sits at x 600, y
		// (int)134.4 = 134.
		btnX=(int)(ApplicationView.displayW*.75);
		btnY=(int)(ApplicationView.displayH*.28);
		 dist=0;
		if(!isPlayBtnPressed)
		c.drawBitmap(LoadImage.homeBtn, btnX, btnY+dist,null);
		else
		c.drawBitmap(LoadImage.homeBtn1, btnX, btnY+dist,null);
		
		btnX=(int)(ApplicationView.displayW*.75);
		// The second play button starts one button height below 25% of the height, plus a
		// half-height gap: with 480 high and an 80-pixel button, 120 + 80 + 40 = 240.
		btnY=(int)(ApplicationView.displayH*.25)+LoadImage.homeBtn.getHeight();
		 dist=LoadImage.homeBtn.getHeight()/2;
		if(!isPlay1BtnPressed)
		c.drawBitmap(LoadImage.homeBtn, btnX, btnY+dist,null);
		else
		c.drawBitmap(LoadImage.homeBtn1, btnX, btnY+dist,null);
		
		
		btnX=(int)(ApplicationView.displayW*.02);
		btnY=(int)(ApplicationView.displayH*.3);
		 dist=0;
		if(!isMoreBtnPressed)
		c.drawBitmap(LoadImage.moreapps, btnX, btnY,null);
		else
		c.drawBitmap(LoadImage.moreapps1, btnX, btnY,null);
				
		btnX=(int)(ApplicationView.displayW*.02);
		btnY=(int)(ApplicationView.displayH*.3+LoadImage.option.getHeight());
		 dist=LoadImage.option.getHeight()/2;
		if(!isOptionBtnPressesd)
		c.drawBitmap(LoadImage.option, btnX, btnY+dist, null);
		else
		c.drawBitmap(LoadImage.option1, btnX, btnY+dist, null);
		
		
		btnX=(int)(ApplicationView.displayW*.02);
		// Share ends up three option heights below 30% of the height: two in btnY and one more in
		// dist.
		btnY=(int)(ApplicationView.displayH*.3+LoadImage.option.getHeight()*2);
		 dist=LoadImage.option.getHeight()*2/2;
		if(!isShareBtnPressed)
		c.drawBitmap(LoadImage.share, btnX, btnY+dist, null);
		else
		c.drawBitmap(LoadImage.share1, btnX, btnY+dist, null);
		
		menudraw(c);
		
	}
	
	public boolean homeTouch(MotionEvent event)
	{
		

	
		// Rectangles are rebuilt on every event with the same arithmetic as homepagedraw, so a
		// position change must be made in both places or taps miss the drawn buttons.
		btnX=(int)(ApplicationView.displayW*.75);
		btnY=(int)(ApplicationView.displayH*.28);
		 dist=0;
		 play=new Rect(btnX,btnY+dist,btnX+LoadImage.homeBtn.getWidth(),btnY+dist+LoadImage.homeBtn.getHeight());
		btnX=(int)(ApplicationView.displayW*.75);
		btnY=(int)(ApplicationView.displayH*.25)+LoadImage.homeBtn.getHeight();
		 dist=LoadImage.homeBtn.getHeight()/2;
		 play1=new Rect(btnX,btnY+dist,btnX+LoadImage.homeBtn.getWidth(),btnY+dist+LoadImage.homeBtn.getHeight());
		
		
		btnX=(int)(ApplicationView.displayW*.02);
		btnY=(int)(ApplicationView.displayH*.3);
		 dist=0;
		 moreapp=new Rect(btnX,btnY+dist,btnX+LoadImage.moreapps.getWidth(),btnY+dist+LoadImage.moreapps.getHeight());
		 
		btnX=(int)(ApplicationView.displayW*.02);
		btnY=(int)(ApplicationView.displayH*.3+LoadImage.option.getHeight());
		 dist=LoadImage.option.getHeight()/2;
		 option=new Rect(btnX,btnY+dist,btnX+LoadImage.moreapps.getWidth(),btnY+dist+LoadImage.moreapps.getHeight());
		 
		btnX=(int)(ApplicationView.displayW*.02);
		btnY=(int)(ApplicationView.displayH*.3+LoadImage.option.getHeight()*2);
		 dist=LoadImage.option.getHeight()/2*2;
		 share=new Rect(btnX,btnY+dist,btnX+LoadImage.share.getWidth(),btnY+dist+LoadImage.share.getHeight());
		 
		if(isHomeTouch)
			{
			// Only the first rectangle hit, in this order, is marked, so one press sets at most
			// one flag.
			if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
				ne_x=(int)event.getX();
				ne_y=(int)event.getY();
				
				   if(play.contains(ne_x, ne_y)) 
					{
					isPlayBtnPressed=true;
				   }
				   else if(play1.contains(ne_x, ne_y)) 
					{
					isPlay1BtnPressed=true;
				   }

				   else if(moreapp.contains(ne_x, ne_y)) 
					{
					isMoreBtnPressed=true;
				   }
				   else if(option.contains(ne_x, ne_y)) 
					{
					isOptionBtnPressesd=true;
				   }
				   else if(share.contains(ne_x, ne_y)) 
					{
					isShareBtnPressed=true;
				   }
				
				}
			if(event.getAction()==MotionEvent.ACTION_UP)
				{
				ne_x=(int)event.getX();
				ne_y=(int)event.getY();
				
				if(isPlayBtnPressed)
					{
					isPlayBtnPressed=false;
				   }
				   else if(isPlay1BtnPressed) 
					{
					isPlay1BtnPressed=false;
				   }

				   else if(isMoreBtnPressed) 
					{
					isMoreBtnPressed=false;
				   }
				   else if(isOptionBtnPressesd) 
					{
					isOptionBtnPressesd=false;
				   }
				   else if(isShareBtnPressed) 
					{
					isShareBtnPressed=false;
				   }
				   // The action follows the release point, so pressing one button and lifting over
				   // another triggers the second; lifting outside all five does nothing.
				   if(play.contains(ne_x, ne_y)) 
					{
					player=LoadImage.player;
					sleep=LoadImage.sleeping_ninja;
					scate=LoadImage.scate_ninja;
					// Leaves the home page and asks for a level reset and playing mode.
					ApplicationView.ishomepage=false;
					ApplicationView.resetGameLevel =true;
					ApplicationView.isPlayingMode =true;
					
				   }
				   else if(play1.contains(ne_x, ne_y)) 
					{
					player=LoadImage.player1;
					sleep=LoadImage.sleeping_hattori;
					scate=LoadImage.scate_hattori;
					ApplicationView.ishomepage=false;
					ApplicationView.resetGameLevel =true;
					ApplicationView.isPlayingMode =true;
				   }

				   else if(moreapp.contains(ne_x, ne_y)) 
					{
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Data.defaultUrl));
					ApplicationView.ctx.startActivity(intent);
				   }
				   else if(option.contains(ne_x, ne_y)) 
					{
					// With isHomeTouch off, homeTouch ignores every later event until something
					// sets it true again.
					ApplicationView.isOptionPage=true;
					Options.isOptionTouch=true;
					isHomeTouch=false;
				   }
				   else if(share.contains(ne_x, ne_y)) 
					{
					shareTextUrl();
					
				   }
				}
			}
		return true;
	}
	private void shareTextUrl() {
		// Sends Data.RateUrl as plain text through a system chooser, letting the user pick the
		// app.
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		 
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	 
		 	share.putExtra(Intent.EXTRA_SUBJECT,"Play with more entertaining games :");
		 	share.putExtra(Intent.EXTRA_TEXT, Data.RateUrl);
		 	
		 	// Show the Chooser
		 	ApplicationView.ctx.startActivity(Intent.createChooser(share, "Share"));
		
	}
	public void menudraw(Canvas c)
	{
		// Paints are reconfigured on every draw: pp strokes a 2-pixel outline, wspp fills white,
		// both at one twentieth of the display height.
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(2);
		
		wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		pp.setTypeface(AppActivity.text);
		wspp.setTypeface(AppActivity.text);
		pp.setTextSize(ApplicationView.displayH /20f);
		wspp.setTextSize(ApplicationView.displayH /20f);
		
		

		
		btnX=(int)(ApplicationView.displayW*.75)+LoadImage.homeBtn.getWidth()/2;
		btnY=(int)(ApplicationView.displayH*.28+LoadImage.homeBtn.getHeight()*.7);
		 dist=0;
		 // Each label is drawn twice at one point, outline then white fill on top, centred on the
		 // button: centre 700 and a 90-pixel text give x 655, baseline 70% down the button.
		 c.drawText(ApplicationView.ctx.getString(R.string.ninja),(float)(btnX-pp.measureText(ApplicationView.ctx.getString(R.string.ninja))*.5), btnY+dist, pp);
		    
		 c.drawText(ApplicationView.ctx.getString(R.string.ninja),(float)(btnX-pp.measureText(ApplicationView.ctx.getString(R.string.ninja))*.5), btnY+dist, wspp);
		 
		btnX=(int)(ApplicationView.displayW*.75)+LoadImage.homeBtn.getWidth()/2;
		btnY=(int)(ApplicationView.displayH*.25+LoadImage.homeBtn.getHeight()+LoadImage.homeBtn.getHeight()*.7f);
		 dist=LoadImage.homeBtn.getHeight()/2;
		 c.drawText(ApplicationView.ctx.getString(R.string.hattori),(float)(btnX-pp.measureText(ApplicationView.ctx.getString(R.string.hattori))*.5), btnY+dist, pp);
		 c.drawText(ApplicationView.ctx.getString(R.string.hattori),(float)(btnX-pp.measureText(ApplicationView.ctx.getString(R.string.hattori))*.5), btnY+dist, wspp);
	}
	

}
