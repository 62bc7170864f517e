/*
 * Draws the in-game counters: a coin icon with totalCointCollected at the top left, a shrunken
 * diamond icon with AppActivity.life below it, and distance on the right. Both paints are set up
 * again on every call. Each number is drawn twice at the same spot, first as a white 2px stroke
 * outline with lp and then filled in strokeColor with wslp on top.
 */
package com.raltero.motupatlu.robot.battle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class DrawString {
	Paint lp = new Paint();
	Paint wslp= new Paint();
	
	public float blockH;
	public float blockW;
	public void drawlevelandmovetext(Canvas c){
		this.blockW=ApplicationView.blockW;
		this.blockH=ApplicationView.blockH;
		lp.setTypeface(AppActivity.text);
		wslp.setTypeface(AppActivity.text);
		lp.setAntiAlias(true);
		lp.setSubpixelText(true);
		lp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
	    lp.setStyle(Paint.Style.STROKE);
	    lp.setStrokeWidth(2);
	    wslp.setAntiAlias(true);
		wslp.setSubpixelText(true);
		wslp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		lp.setTextSize(ApplicationView.displayH/24);
		wslp.setTextSize(ApplicationView.displayH/24);
		c.drawBitmap(LoadImage.coin, 0, ApplicationView.displayH*0.08f, null);
		// Centres the text on x = 6% of the width: with displayW 1280 and a measured width of 40,
		// x = 76.8 - 20 = 56.8, cast to 56. lp is measured for both passes because both paints
		// share size and typeface.
		c.drawText(""+ApplicationView.totalCointCollected,(int)(ApplicationView.displayW*0.06-(lp.measureText(""+ApplicationView.totalCointCollected)*0.5)), (float)(ApplicationView.displayH*0.13),lp);
		c.drawText(""+ApplicationView.totalCointCollected,(int)(ApplicationView.displayW*0.06-(lp.measureText(""+ApplicationView.totalCointCollected)*0.5)), (float)(ApplicationView.displayH*0.13),wslp);
		// Draws the whole diamond bitmap at 75% of its size from y = 20% of the height; a 72px
		// diamond becomes 54x54.
		c.drawBitmap(LoadImage.diamond,new Rect(0,0,LoadImage.diamond.getWidth(),LoadImage.diamond.getHeight()),new Rect(0,(int)(ApplicationView.displayH*0.2),(int)(0 + LoadImage.diamond.getWidth()*0.75f),(int)((ApplicationView.displayH*0.2) + LoadImage.diamond.getHeight()*0.75)), null);
		c.drawText(""+AppActivity.life,(int)(ApplicationView.displayW*0.06-(lp.measureText(""+AppActivity.life)*0.5)), (float)(ApplicationView.displayH*0.25),lp);
		c.drawText(""+AppActivity.life,(int)(ApplicationView.displayW*0.06-(lp.measureText(""+AppActivity.life)*0.5)), (float)(ApplicationView.displayH*0.25),wslp);
		// Distance is centred on 95% of the width, on the same baseline as the life value.
		c.drawText(""+ApplicationView.distance,(int)(ApplicationView.displayW*0.95-(lp.measureText(""+ApplicationView.distance)*0.5)), (float)(ApplicationView.displayH*0.25),lp);
		c.drawText(""+ApplicationView.distance,(int)(ApplicationView.displayW*0.95-(lp.measureText(""+ApplicationView.distance)*0.5)), (float)(ApplicationView.displayH*0.25),wslp);
	}
}
