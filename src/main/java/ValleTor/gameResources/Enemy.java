/*
 * Models one enemy ship. It enters from beyond the right edge, drifts left one pixel a tick while
 * bouncing vertically according to its type, drops a single bomb once it passes left of the tank,
 * and shows its remaining hits as a bar. Once destroyed it falls 10 pixels a tick; leaving the
 * left edge or falling near the bottom respawns it through set. Its AnimationGame timer runs every
 * timeSpeed ms after a 500 ms delay.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy
{
	Image imageOtherCars;
	Sprite spriteEnemyFlying,spriteEnemyDead;
	int screenW=Constants.CANVAS_WIDTH;
	int screenH=Constants.CANVAS_HEIGHT;
	GameCanvas GC; 
	Timer AnimationTimer; 
    Timer objectAnimation; 	
	
	public int []X;
	public int []Y;

	public static int maxLetters = 1;
	int dx = 3;
	int dy = 2;
	int timeSpeed = 50;
	Concept CO;	
	int frameNo;	
	int type;	
	int nos;
	/**
	 * ENEMY_STATE is ENEMY_IN_AIR while the ship flies and ENEMY_BLAST after Concept.draw destroys
	 * it; draw and accelerate both branch on it.
	 */
	public final int ENEMY_IN_AIR = 0;
	public final int ENEMY_BLAST = 1;
	public int ENEMY_STATE = 0;

	public static final int DROP_BOMB = 1;
	public static final int BOMB_DROPPED = 2;
	/**
	 * Goes from 0 to DROP_BOMB to BOMB_DROPPED within one accelerate call, and set puts it back to
	 * 0.
	 */
	public int BOMB_STATUS = 0;
	
	public boolean boolDropBomb;
	/**
	 * Hits left before destruction; draw shows it as a bar 25 pixels wide per point.
	 */
	int count;
	int posX;
	int posY;
	
	int shipFlyingArray[] = new int[3];
	Concept con;
	int BotmRectStact = 50;
	int BottumRectBotMargin = 80;
	int IncreasLodingRect = 4;
	int index;

	public Enemy(Concept con)
	{			
		 // Frame order shared by the two three-frame sprites built in createSprite.
		 shipFlyingArray = 	new int[]{0,1,2};
		 this.con = con;
		 maxLetters = 1;
		 posX = 0;
		 posY = 0;
	}

	/**
	 * p is the movement type, and index is the slot whose level flag gates the timer and drawing.
	 * createSprite must already have run.
	 */
	void resetItems(int p,int index)
	{
		type = p;
		this.index = index;
		/////////////////////////////////////////////////
		dx = 1;
		dy = 2;
		nos=0;
		count = 3;
		ENEMY_STATE = ENEMY_IN_AIR;
		BOMB_STATUS = 0;
		boolDropBomb = false;
		spriteEnemyFlying.setVisible(true);
		resetSprite_1();	
	}

	void resetSprite_1()
	{
		int temp[] = new int[3];
		maxLetters = 1;
		X = new int[maxLetters];
		Y = new int[maxLetters];
		// temp still holds the three x values when the y draw runs, so each y must also differ
		// from them; the second y is the one used.
		ExactRandom_forX(temp);
		X[0] = temp[2];
		posX = X[0];

		ExactRandom_forY(temp);
		Y[0] = temp[1];
		posY = Y[0];
	}

	public void createSprite()
	{
		spriteEnemyFlying = new Sprite(GameCanvas.imgEnemyInShip,GameCanvas.imgEnemyInShip.getWidth()/3,GameCanvas.imgEnemyInShip.getHeight());
		spriteEnemyDead = new Sprite(GameCanvas.imgEnemyDead,GameCanvas.imgEnemyDead.getWidth()/3,GameCanvas.imgEnemyDead.getHeight());
		spriteEnemyFlying.setFrameSequence(shipFlyingArray);
		spriteEnemyDead.setFrameSequence(shipFlyingArray);		
	}

	public void draw(Graphics g)
	{
		if(ENEMY_STATE == ENEMY_IN_AIR)
		{
			spriteEnemyFlying.setPosition(posX,posY);
			spriteEnemyFlying.paint(g);
			g.setColor(255,0,0);
			// Red fill of count*25 pixels inside a 75-pixel black outline: 3 hits left fill it
			// completely, and 0 leaves it empty.
			g.fillRect(posX,posY+spriteEnemyDead.getHeight()+2,count *25,5);
			g.setColor(0,0,0);
			g.drawRect(posX,posY+spriteEnemyDead.getHeight()+2,75,5);			
			g.setColor(255,0,0);
		}
		else
		{
			spriteEnemyDead.setPosition(posX,posY);
			spriteEnemyDead.paint(g);
		}
	}

	public void fire()
	{

		System.out.println("Missle is dropped");
		// Only bomb slots 0..4 are used: after slot 4 the count becomes 5, and the next drop
		// resets it to 0.
		if(con.bombCount > 4)
			con.bombCount = 0;  			

		con.objEnemyBombs[con.bombCount].resetItems(posX,posY);		
		con.objEnemyBombs[con.bombCount].fire = true;
		con.objEnemyBombs[con.bombCount].startTimer();
		con.bombCount++;
	}
	
	void accelerate()
	{								
		int dy_ = 10;	
		if(GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME)
		{	
			if(ENEMY_STATE == ENEMY_IN_AIR)				
			{	
				posX -= dx;

				//Drobbing Bombs 
				if(posX < Tank.posX && BOMB_STATUS == 0)
				{
					BOMB_STATUS = DROP_BOMB;	
					fire();	
					BOMB_STATUS = BOMB_DROPPED;	
				}

				// Types 0..2 move down first, type 4 moves up first, and type 3 keeps its height.
				// Both bouncing kinds reverse dy at the top, or at half the screen height less the
				// image height.
				if(type < 3)
				{
					posY += dy;
					if(posY <0)
					{
						posY = 1;
						dy = -dy;
					}				
					if(posY > screenH/2-GameCanvas.imgEnemyInShip.getHeight())
					{
						posY= screenH/2-GameCanvas.imgEnemyInShip.getHeight() - 2;
						dy = -dy;
					}	
				}
				else if(type == 3)
				{}
				else
				{
					posY -= dy;
					
					if(posY <0)
					{
						posY = 1;
						dy = -dy;
					}				
					if(posY > screenH/2-GameCanvas.imgEnemyInShip.getHeight())
					{
						posY= screenH/2-GameCanvas.imgEnemyInShip.getHeight() - 2;
						dy = -dy;
					}
					
				}
			}
			else
			{
				posY += dy_;
			}
			
			// Respawn once the ship is a quarter of the tank image width past the left edge, or
			// once a falling wreck goes below screenH-50.
			if(posX<-GameCanvas.imgTank.getWidth()/4||posY > screenH-50)
			{							
				set(X,Y);			
			}					
		}
	}
	
	void set(int a[],int b[])
	{					
		///////////////////////////////////////////////////
		ENEMY_STATE = ENEMY_IN_AIR;	
		BOMB_STATUS = 0;
		boolDropBomb = false;
		count = 3;
		spriteEnemyFlying.setVisible(true);
		// d starts as {0}, so the y draw never returns 0; the x draw then only has to differ from
		// that y.
		int d[] = new int[1];
		ExactRandom_forY(d);
		Y[0] = d[0];
		posY = Y[0];
		ExactRandom_forX(d);
		X[0] = d[0];
		posX = X[0];	
	}
   public void startTimer()
	{		
		if(AnimationTimer==null)
		{					
			AnimationTimer = new Timer();									
			AnimationTimer.schedule(new AnimationGame(this),500,timeSpeed);		
		}
	}
	
	////////////////////////////////////////////////////////////
	public void ExactRandom_forY(int a[])
       	{
        	// This fills a with distinct y values in 0..screenH/2 minus the image height minus 1.
        	int i=0;int j= 0;
       	 	boolean UnfilledArray=true;
	
		boolean Found=false;
        	while(UnfilledArray)
        	{
        		int RandomNumber=random(0,(screenH/2-GameCanvas.imgEnemyInShip.getHeight()));
          		for(j=0;j<a.length;j++)
            		{
	        		if(a[j]==RandomNumber)
              			{
			 			Found=true;
		     			break;
                		}
	        	}
			
            		if(Found)
			{
            			Found=false;
            		}
			else
            		{
            			a[i]=RandomNumber;
    				i++;
            		}
			if(i>(a.length-1))
			{
           			UnfilledArray=false;
			}
		}
    	}
	

   public void ExactRandom_forX(int a[])
       	{
        int i=0;
        boolean UnfilledArray=true;
		boolean Found=false;
        while(UnfilledArray)
        {
        	// Spawns beyond the right edge, from screenW to 2*(screenW - width/5) - 1; for
        	// example, a 240-pixel screen and a 150-pixel image give 240..419.
        	int RandomNumber=(random(screenW,(2*(screenW-GameCanvas.imgEnemyInShip.getWidth()/5))));
			
          	for(int j=0;j<a.length;j++)
            {
			    if(a[j]==RandomNumber)
              	{
			 		Found=true;
		     		break;
                }
	        }
            if(Found)
			{
            	Found=false;
            }
			else
            {
            	a[i]=RandomNumber;
		    	i++;
            }
			if(i>(a.length-1))
			{
           		UnfilledArray=false;
			}
		}
    }
///////////////////////////////////////////////////////////////////////////	

	public static int random(int st,int end) 
      	{
        	java.util.Random random = new java.util.Random();
		int no = Math.abs(random.nextInt());	            
      		return st+(no%(end-st));
    	}
////////////////////////////////////////////////////////////////// 	

}
