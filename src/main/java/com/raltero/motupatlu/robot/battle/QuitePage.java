package com.raltero.motupatlu.robot.battle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * The exit page: asks whether to leave, with yes and no menu buttons. It also holds the drawing
 * that the other pages share: the dimmed screen with the panel and its title, and menu buttons.
 */
public class QuitePage {

	// Menu buttons sit side by side on the panel; image buttons flank its middle, as LevelFailed's do.
	static final float LEFT = 0.24f, RIGHT = 0.51f, ROW = 0.5f, IMAGE_ROW = 0.6f;

	/**
	 * Shared by every page. Each draw sets the properties it uses before drawing.
	 */
	static Paint shade = new Paint(), stroke = new Paint(), fill = new Paint(), faded = new Paint();

	boolean isYesPressed = false, isNoPressed = false;

	public void drawexitbutton(Canvas c) {
		drawPanel(c, R.string.exit);
		drawMenuButton(c, isYesPressed, R.string.yes, LEFT);
		drawMenuButton(c, isNoPressed, R.string.no, RIGHT);
	}

	public void exitTouch(MotionEvent event) {
		int x = (int) event.getX(), y = (int) event.getY();
		Rect yes = menuRect(LEFT), no = menuRect(RIGHT);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isYesPressed = yes.contains(x, y);
			isNoPressed = no.contains(x, y);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			isYesPressed = false;
			isNoPressed = false;
			// This cast needs ctx to be an Activity; any other Context throws ClassCastException.
			if (yes.contains(x, y))
				((Activity) ApplicationView.ctx).finish();
			else if (no.contains(x, y))
				ApplicationView.isexitpage = false;
		}
	}

	/** Dims the screen and draws the panel with its title, in LevelFailed's colours. */
	static void drawPanel(Canvas c, int title) {
		shade.setColor(Color.BLACK);
		// 150 of 255 alpha dims the page behind by about three fifths.
		shade.setAlpha(150);
		c.drawRect(0, 0, ApplicationView.displayW, ApplicationView.displayH, shade);
		c.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2f, ApplicationView.displayH * 0.1f, null);
		drawText(c, ApplicationView.ctx.getString(title), ApplicationView.displayW * 0.5f,
				ApplicationView.displayH * 0.3f, ApplicationView.displayH / 15, Color.WHITE, Color.BLACK);
	}

	/** A menu bar at the given fraction of the width, labelled the way MainPage.menudraw labels. */
	static void drawMenuButton(Canvas c, boolean pressed, int label, float left) {
		Rect r = menuRect(left);
		float x = r.left, y = r.top;
		c.drawBitmap(pressed ? LoadImage.menubar1 : LoadImage.menubar, x, y, null);
		// The label is centred on the bar with its baseline at 70% of the bar's height; a 60 px
		// bar puts it 42 px below the top.
		drawText(c, ApplicationView.ctx.getString(label), x + LoadImage.menubar.getWidth() / 2,
				y + LoadImage.menubar.getHeight() * .7f, ApplicationView.displayH / 20f,
				ApplicationView.ctx.getResources().getColor(R.color.strokeColor),
				ApplicationView.ctx.getResources().getColor(R.color.white));
	}

	/** An image button with no pressed image of its own is drawn faded while pressed. */
	static void drawImageButton(Canvas c, Bitmap image, boolean pressed, float x, float y) {
		// 120 of 255 alpha draws the button at a little under half strength.
		faded.setAlpha(120);
		c.drawBitmap(image, x, y, pressed ? faded : null);
	}

	static void drawText(Canvas c, String s, float centreX, float baseline, float size, int strokeColour, int fillColour) {
		stroke.setAntiAlias(true);
		stroke.setStyle(Paint.Style.STROKE);
		stroke.setStrokeWidth(2);
		fill.setAntiAlias(true);
		// Both paints get the same typeface and size, so measuring with stroke also fits the fill.
		for (Paint p : new Paint[] { stroke, fill }) {
			p.setTypeface(AppActivity.text);
			p.setTextSize(size);
		}
		stroke.setColor(strokeColour);
		fill.setColor(fillColour);
		// A 100 px wide text centred at 400 starts at 350. The fill is drawn over the stroke, so
		// only the outline's outer half shows.
		float x = centreX - stroke.measureText(s) * 0.5f;
		c.drawText(s, x, baseline, stroke);
		c.drawText(s, x, baseline, fill);
	}

	/** The menu bar at the given fraction of the width, in the row of the menu buttons. */
	static Rect menuRect(float left) {
		// The rect is rebuilt from the current display size on every call, so touch areas always
		// match the drawing.
		return rect(LoadImage.menubar, ApplicationView.displayW * left, ApplicationView.displayH * ROW);
	}

	/** An image button left or right of the panel's middle, in the row of LevelFailed's buttons. */
	static Rect imageRect(Bitmap image, boolean left) {
		// The left button ends at 45% of the width and the right one starts at 55%; on an 800 px
		// screen that leaves 360 to 440 between them.
		float x = left ? ApplicationView.displayW * 0.45f - image.getWidth() : ApplicationView.displayW * 0.55f;
		return rect(image, x, ApplicationView.displayH * IMAGE_ROW);
	}

	static Rect rect(Bitmap image, float x, float y) {
		// Only the corner is truncated; 192.7 becomes 192, and the right edge is 192 plus the
		// image width, so the size stays exact.
		return new Rect((int) x, (int) y, (int) x + image.getWidth(), (int) y + image.getHeight());
	}
}
