/*
 * Models one enemy bomb: Enemy.fire places it under the enemy and starts its 50 ms timer, each
 * tick drops it 5 pixels, and it is parked off-screen when it leaves the allowed band or
 * Concept.draw flags a tank hit.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class EnemyBombs
{
	private int screenW=Constants.CANVAS_WIDTH;
	private int screenH=Constants.CANVAS_HEIGHT;	
	Timer AnimationTimer;	
	Sprite spriteBullet;
	private Concept con;
	public boolean fire = false;	
	public boolean collision = false;		
	int bulletX,bulletY;

	public EnemyBombs(Concept con)
	{
		this.con=con;
		bulletX = screenW;
		bulletY = screenH;
	}

	public void resetItems(int x,int y)
	{
		fire=false;		
		// Offsets x by half of a fifth of the enemy-dead image width.
		bulletX=x + (GameCanvas.imgEnemyDead.getWidth()/5)/2 ;
		bulletY=y;
		spriteBullet.setVisible(true);
		collision = false;
	}
	
	public void createSprite()
	{		
		spriteBullet = new Sprite(GameCanvas.imgMissile,GameCanvas.imgMissile.getWidth(),GameCanvas.imgMissile.getHeight());
	}

	public void draw(Graphics g)
	{						
		if(fire)
		{						
			spriteBullet.setFrame(0);
			spriteBullet.setPosition(bulletX,bulletY);
			spriteBullet.paint(g);		
		}
	}

	public void startTimer()
	{		
		if(AnimationTimer==null)
		{					
			AnimationTimer = new Timer();			
			AnimationTimer.schedule(new AnimationEnemyBombs(this),1,50);
		}
	}
	
	synchronized void accelerate()
	{					
		if(GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME)
		{	
			if(fire)
			{
				bulletY +=5;

				// Besides the side edges, a y less than 50 or greater than screenH-50 retires the
				// bomb; the right-edge test uses the shell image height.
				if(bulletX>(screenW-GameCanvas.imgBullet.getHeight()-1)||collision||
				   bulletX<0||bulletY<50||bulletY>(screenH-50))
				{						
					outerSpace();
				}
			}					
		}
	}
	

	void animate()
	{
	}

	void outerSpace()
	{
		collision = false;		
		fire = false;	
		// Parking off-screen with fire false hides the bomb from draw and accelerate until the
		// next resetItems.
		bulletX = -100;
		bulletY = -10;
		spriteBullet.setVisible(true);
	}
}
