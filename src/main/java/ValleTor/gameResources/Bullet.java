/*
 * Models one tank shell: resetItems launches it from the tank along the turret angle, a 50 ms
 * timer moves it and cycles its frames, and outerSpace retires it. createSprite must run before
 * resetItems or outerSpace, because both use the sprite.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bullet
{
	private int screenW=Constants.CANVAS_WIDTH;
	private int screenH=Constants.CANVAS_HEIGHT;
	Timer AnimationTimer;	
	Sprite spriteBullet;
	private Concept con;
	public boolean fire = false;	
	public boolean collision = false;		
	int bulletX,bulletY;
	public int directionFrame;	
	int frame;
	/**
	 * Per-tick (dx, dy) steps indexed by turret position, from straight up (0,-8) to straight
	 * right (8,0); each row moves 8 pixels in total.
	 */
	int direction[][]={ {0,-8},{1,-7},{2,-6},{3,-5},{4,-4},
						{5,-3},{6,-2},{7,-1},{8, 0}
					  };
	
	public Bullet(Concept con)
	{
		this.con=con;
		bulletX = screenW;
		bulletY = screenH;
	}

	public void resetItems()
	{
		fire=false;		
		directionFrame = Tank.turretPos;	
		// The shell starts an eighth of the tank image width to the right of the tank's x.
		bulletX=Tank.posX+(GameCanvas.imgTank.getWidth()/8);
		bulletY=Tank.posY;		
		spriteBullet.setVisible(true);
		collision = false;		
	}

	public void createSprite()
	{
		spriteBullet = new Sprite(GameCanvas.imgBullet,GameCanvas.imgBullet.getWidth()/10,GameCanvas.imgBullet.getHeight());
	}

	public void firePressed()
	{
	}

	public void fireReleased()
	{
	}
	
	public void draw(Graphics g)
	{						
		if(fire)
		{						
			spriteBullet.setFrame(frame);
			spriteBullet.setPosition(bulletX,bulletY);			
			spriteBullet.paint(g);				
		}
	}

	public void startTimer()
	{		
		if(AnimationTimer==null)
		{			
			AnimationTimer = new Timer();			
			AnimationTimer.schedule(new AnimationBullet(this),1,50);
		}
	}
	
	synchronized void accelerate()
	{					
		if(GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME)
		{	
			if(fire)
			{
				bulletX += direction[directionFrame][0];
				bulletY += direction[directionFrame][1];
					
				// The shell is retired when it passes the right edge, the left edge or the top,
				// comes within 50 pixels of the bottom, or is flagged as a hit by Concept.draw.
				if(bulletX>(screenW-GameCanvas.imgBullet.getHeight()-1)||collision||bulletX<0||bulletY<0||bulletY>(screenH-50))
				{						
					outerSpace();
				}
			}					
		}
	}	
	
	void animate()
	{						
		// Wraps over the ten frames that createSprite cuts from the image.
		frame++;
		if(frame>9)
			frame = 0;

	}

	void outerSpace()
	{
		collision = false;		
		fire = false;	
		bulletX = -100;
		bulletY = -10;
		spriteBullet.setVisible(true);
	}
}
