/*
 * Cuts the sprite image into eight equal-width vertical slices and draws each at the position of
 * its own BallAnimation piece. Each piece's motion is stepped right after it is drawn, so every
 * frame shows positions from the previous call.
 */
package com.raltero.motupatlu.robot.battle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class LockCrackAnimation {
	Bitmap img;
	float x_cor,y_cor;
	int framecount=0;
	private int delay=0;
	
	public LockCrackAnimation (Bitmap img,float x_cor,float y_cor)
	{
	this.img=img;
	this.x_cor=x_cor;
	this.y_cor=y_cor;	
	}
	
	public LockCrackAnimation (Bitmap img,float x_cor,float y_cor,int framecount)
	{
	this.img=img;
	this.x_cor=x_cor;
	this.y_cor=y_cor;
			
	}
	public BallAnimation bombBrust;
	public BallAnimation [] lockBox;
	
	
	/**
	 * Only this constructor fills lockBox, so paintBox needs an object built here; all eight
	 * pieces start at the same point.
	 */
	public LockCrackAnimation (Bitmap img,int ball_x,int ball_y)
	{
		lockBox=new BallAnimation [8];
		bombBrust=new BallAnimation (img,ball_x,ball_y);
		
		this.img=img;
		for(int i=0;i<lockBox.length;i++)
			lockBox[i]=new BallAnimation(ball_x,ball_y,i);
		
	}
	protected void paintBox(Canvas canvas)
	{
		
		// With a 400-pixel-wide image, piece 3 takes source columns 150 to 200; a width not
		// divisible by 8 leaves the rightmost remainder columns undrawn.
		for(int i=0;i<lockBox.length;i++)
		{
			
			// each piece draws its own eighth of the sprite strip
			canvas.drawBitmap(img,new Rect(img.getWidth()/8*i,0,img.getWidth()/8*i+img.getWidth()/8,img.getHeight()),new Rect((int)lockBox[i].animx,(int)lockBox[i].animy,(int)(lockBox[i].animx+ApplicationView.blockW),(int)(lockBox[i].animy+ApplicationView.blockH)),null);
			
			lockBox[i].projectile_loop();
		}
	}
	
	
	

}
