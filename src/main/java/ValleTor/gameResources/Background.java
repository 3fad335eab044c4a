package ValleTor.gameResources;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's background: one screen-sized image drawn twice side by side, moving left while
 * playing and wrapping round, so the screen stays covered.
 */
public class Background
{
	Image imgBackground;
	Timer AnimationTimer;
	int posX;
	int dx = 2;

	public void createSprite(Image img)
	{
		imgBackground = img;
	}

	public void setCoordinates()
	{
		posX = 0;
	}

	public void drawRoad(Graphics g)
	{
		g.drawImage(imgBackground,posX,0,Graphics.TOP|Graphics.LEFT);
		g.drawImage(imgBackground,posX+imgBackground.getWidth(),0,Graphics.TOP|Graphics.LEFT);
	}

	public void startTimer()
	{
		if(AnimationTimer==null)
		{
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new AnimationBackground(this),1,50);
		}
	}

	void accelerate()
	{
		posX -= dx;
		if(posX <= -imgBackground.getWidth())
		{
			posX = 0;
		}
	}
}
