/*
 * Tracks the player tank: a static position, a STATE code set by the input methods, a turret frame
 * and a blast frame. The timer schedules AnimationShip every 50 ms with this tank. animate moves
 * turretPos one frame per call within 0..8 and, on game over, plays the blast frames up to 7. draw
 * paints either the tank frame or the blast frame, then the remaining life icons above the bottom
 * ad band. HandleOk fires the next bullet from Concept's pool, cycling through 20 slots.
 */
package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Tank {


	private Concept con;
	public Sprite spriteTank;
	public Sprite spriteArrows;
	public Sprite spritePlayerDead;
	
	private int screenW = Constants.CANVAS_WIDTH;
	private int screenH = Constants.CANVAS_HEIGHT;
	/**
	 * Static, so the position is shared by all instances and can be read elsewhere without a Tank
	 * reference.
	 */
	public static int posX=2, posY =2;

	public static final int GO_RIGHT = 1;
	public static final int GO_LEFT = 2;
	public static final int FIRE_BULLET = 3;
	public static final int TURRET_RIGHT = 4;
	public static final int TURRET_LEFT = 5;
	/**
	 * Holds the last input action; it stays set until keyReleased returns it to 0, so turret moves
	 * repeat on every animate call while a key is held.
	 */
	public static int STATE = 0;
	Timer AnimationTimer;
	ApplicationMidlet AppMidlet;
	Sprite spriteLife;
	int pointerPressedX, pointerReleasedX, pointerPressedY, pointerReleasedY;
	int tank_life=0;
	int frameDead;
	int BotmRectStact=50;
	int BottumRectBotMargin=80;
	/**
	 * Also used as the tank sprite's frame index; animate keeps it within 0..8.
	 */
	public static int turretPos=0;
	
	int []frameSequenceLife = new int[]{0,1,2,3,4,5,6,7};
	
	/**
	 * draw stops at the first false entry, so lives are lost from the end of the array for the
	 * icons to stay correct.
	 */
	public static boolean[] boolArrayLife=new boolean[]{true,true,true};
	
	public Tank(Concept con,ApplicationMidlet Midlet){
		this.con = con;
		AppMidlet=Midlet;
	}
	
	
	public void resetItems()
	{
		posX= 3;
		turretPos =0;
		tank_life=4;
		// Rests the tank on the platform: the screen height minus the platform height minus one
		// frame row (a third of the tank image's height).
		posY = screenH - GameCanvas.imgPlatform.getHeight() - GameCanvas.imgTank.getHeight() /3;
		STATE = 0;
		frameDead =0;
		
		for(int i=0;i<boolArrayLife.length;i++){
			   
			   boolArrayLife[i] =true;
			  }
		
	}
	
	void vibratePhone() {
		Display.getDisplay(AppMidlet).vibrate(20);
	}


	public void createSprite(){
		// The tank and blast sheets are cut into 4 columns by 3 rows, giving 12 frames, which
		// covers turret frames 0..8 and blast frames 0..7.
		spriteTank = new Sprite(GameCanvas.imgTank, GameCanvas.imgTank.getWidth()/4, GameCanvas.imgTank.getHeight() /3);
		spritePlayerDead= new Sprite(GameCanvas.imgTank_Blast, GameCanvas.imgTank_Blast.getWidth()/4, GameCanvas.imgTank_Blast.getHeight()/3);
		// The life sheet is a single row of 8 frames, played in order by the sequence above.
		spriteLife= new Sprite(GameCanvas.imgLife,GameCanvas.imgLife.getWidth()/8, GameCanvas.imgLife.getHeight());
		spriteLife.setFrameSequence(frameSequenceLife);	
	}
	
	
	public void draw(Graphics g)
	{  
		
		// game over: show the blast animation
		if(GameCanvas.GAME_STATE==GameCanvas.GAME_OVER)
		{
		spritePlayerDead.setFrame(frameDead);
		spritePlayerDead.setPosition(posX, posY);
		spritePlayerDead.paint(g);
		}
	 else {  
			spriteTank.setFrame(turretPos);
			spriteTank.setPosition(posX, posY );
			spriteTank.paint(g);
		}
		
		// Icons step leftward by the icon height: with a 20 px icon and a 240 px screen, they sit
		// at x 180, 160 and 140, just above the control image over the bottom 50 px band.
		int tempx = 3*GameCanvas.imgLife.getHeight();
		for (int i = 0; i < boolArrayLife.length ; i++) 
		{
			if (boolArrayLife[i]) 
			{
				spriteLife.setPosition(screenW - tempx, (screenH-50+ GameCanvas.AdsHeightDisplacement) - GameCanvas.imgControl.getHeight() - GameCanvas.imgLife.getHeight());
				spriteLife.paint(g);
				tempx += GameCanvas.imgLife.getHeight();
			}
			else
			{
				break;
			}
		}

	}

	public void goLeft() { 
		STATE = GO_LEFT;
	}
	
	public void goRight() {
		STATE = GO_RIGHT;
	}
	
	public void turretLeft(){
		STATE = TURRET_LEFT;
	}
	
	public void turretRight(){
		STATE = TURRET_RIGHT;
	}
	
	public void HandleOk() {
		STATE = FIRE_BULLET;
		// Wraps the index before use so it stays in 0..19; con.bullet needs at least 20 entries,
		// and a reused slot's bullet is reset and refired.
		if(GameCanvas.bulletCount >= 20){
			GameCanvas.bulletCount =0;
		}
		con.bullet[GameCanvas.bulletCount].resetItems();
		con.bullet[GameCanvas.bulletCount].fire = true;
		con.bullet[GameCanvas.bulletCount].startTimer();
		GameCanvas.bulletCount++;
	}
	
	

	public void keyReleased(){

		
			// Any key release clears the action, which stops turret movement.
			STATE =0;
	}
	
	public void startTimer() {
		// Creates the timer only once, so repeated calls don't add more ticking tasks; it first
		// runs after 1 ms and then every 50 ms.
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new AnimationShip(this),1, 50);
		}
	}

	void accelerate() {
		if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
		}
		if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
		}
	}

	
	public void pointerPressed(int x, int y) {
			
	}
	
	public void pointerReleased(int x, int y) {
		
	}		

	void animate() {
	
	if(STATE == TURRET_LEFT){
		turretPos--;
		if(turretPos <0){
			turretPos =0;
		}
	}
	
	if(STATE == TURRET_RIGHT){
		turretPos++;
		if(turretPos >8){
			turretPos =8;
		}
	}
		
	
		// game over: advance the blast frames
		if((GameCanvas.GAME_STATE==GameCanvas.GAME_OVER))
		{
			// Advances one blast frame per call and holds the last one (7) until the state
			// changes.
			frameDead++;
			if(frameDead>7)
			{
				frameDead=7;
			}
		}
	}
}
