/*
 * Runs the in-game screen of a tank shooter on a full-screen MIDP Canvas. The constructor loads
 * and scales the images and builds the control sprites, SetInitialValue resets a round and starts
 * the animation timer, and paint draws the result page or the game area (with the full-screen ad
 * over it) according to CurrentScreen. Key and pointer events change the shared static GAME_STATE
 * and the selected row selectedMenu, which decide whether input reaches the ship in Concept and
 * which overlay is drawn. Ad banners and links reach MenuCanvas's static fields through the
 * AddsResponce callbacks, and each sound effect keeps its own Player field.
 */
package MelnoVio;

import ValleTor.gameResources.Background;
import ValleTor.gameResources.Concept;
import ValleTor.gameResources.FullScreenAd;
import ValleTor.gameResources.Tank;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import src.com.moonglabs.adslib.AddsResponce;

public class GameCanvas extends Canvas implements AddsResponce {

    /**
     * Bold monospace font used by drawScore; its height also serves as the score's left margin.
     */
    public static Font ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    String str_score = "";
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * Screen ids compared against CurrentScreen in paint, keyPressed and pointer handling.
     */
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    public static int CurrentScreen = GScreen;
    /**
     * Rows that selectedMenu moves over: 0 is the top ad banner, MaxMenuItem (1) is the game
     * itself and MaxMenuItem + 1 is the bottom banner.
     */
    int MaxMenuItem = 1;
    int selectedMenu = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Index 0 turns on the top banner and lets row 0 be selected; index 1 does the same for the
     * bottom banner and row MaxMenuItem + 1.
     */
    public static boolean[] isAdsOn = {true, true};
    /**
     * False when sizeChanged reports a size other than the Constants canvas size; paint then shows
     * only the orientation message, and keys and pointers are ignored.
     */
    boolean screen_size = true;
    /**
     * Game states kept in GAME_STATE: only GAME_RESUME lets fire sounds and key releases reach the
     * ship, and drawGamesection shows an overlay for each of the other three.
     */
    public static final int GAME_PAUSE = 0,
            GAME_RESUME = GAME_PAUSE + 1,
            GAME_READY = GAME_RESUME + 1,
            GAME_OVER = GAME_READY + 1;
    public static int GAME_STATE = GAME_PAUSE;
    Image iFScreen;
    Image imgDefaultAdd;
    public Image background;
    public static Image imgReady;
    public static Image imgGameOver;
    public static Image imgControl;
    public static Image imgControlPressed;
    public static Image imgPause;
    public static Image imgTank;
    public static Image imgBackground_1;
    public static Image imgBullet;
    public static Image imgPlatform;
    public static Image imgEnemyInShip;
    public static Image imgEnemyDead;
    public static Image imgTank_Blast;
    public static Image imgMissile;
    public static Image imgLife;

    Sprite spriteControls;
    Sprite spriteControlsPressed;

    /**
     * Shifts both banner edges toward the screen edges on short screens: with 15, the top band
     * ends at y 35 and the bottom band starts at screenH - 35.
     */
    public static int AdsHeightDisplacement = 0;
    /**
     * Score is a double but is truncated to int for display; MAXscore is the best score loaded
     * from and saved to rms_counter.
     */
    public static double score = 0;
    public static double MAXscore = 0;
    Timer AnimationTimer;
    MenuCanvas MC;
    ApplicationMidlet AppMidlet;
    DrawResultPage drawResult;
    Concept con;
    public static int bulletCount = 0;
    Background gameBackground;
    /**
     * Shorter and longer screen sides, so sprite sizes come out the same in either orientation:
     * both 240x320 and 320x240 give 240 and 320.
     */
    int tempScreenW = 0;
    int tempScreenH = 0;

    /**
     * Only the exact Constants size counts as valid; any other width or height, such as after
     * rotation, pauses the game from paint onward.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    /**
     * Order matters: fsa must exist before LoadImage, which calls fsa.LoadImages, and LoadImage
     * must run before createSprite, which reads imgControl's size.
     */
    public GameCanvas(ApplicationMidlet appMidlet) {

        setFullScreenMode(true);

        // Screens 320 pixels high or less get a 15-pixel displacement so the two 50-pixel ad bands
        // leave more room for play.
        if (screenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // Sorts the sides so tempScreenW holds the smaller one.
        if (screenW < screenH) {
            tempScreenW = screenW;
            tempScreenH = screenH;
        } else {
            tempScreenW = screenH;
            tempScreenH = (screenW);
        }

        AppMidlet = appMidlet;
        drawResult = new DrawResultPage(this, appMidlet);
        con = new Concept(this, appMidlet);
        gameBackground = new Background();
        fsa = new FullScreenAd(appMidlet);
        bulletCount = 0;
        LoadImage();
        createSprite();
        screen_size = true;
        selectedMenuMinMaxValue();

    }
    //------------------------------------------------------------------------

    /**
     * this method set default value when game start...
     */
    void SetInitialValue() {
        // Starts a round in the ready overlay; only levels 0 and 1 are unlocked and score starts
        // at 10.
        GAME_STATE = GAME_READY;
        gameLevel = 1;
        CurrentScreen = GScreen;
        bulletCount = 0;
        for (int i = 0; i < 5; i++) {
            level[i] = false;
        }
        level[0] = true;
        level[1] = true;
        str_score = rms_counter.Get("MAXscore");
        // An empty stored value means no best score yet; a value that fails to parse leaves
        // MAXscore as it was.
        if (str_score.length() == 0) {
            MAXscore = 0;
        } else {
            try {
                MAXscore = Double.parseDouble(str_score);
            } catch (Exception e) {
            }
        }
        score = 10;
        con.resetItems();
        gameBackground.setCoordinates();
        gameBackground.startTimer();
        // startTimer creates the timer only once, so calling SetInitialValue again restarts the
        // round without adding a second timer.
        startTimer();
    }
    /**
     * Creates the looping music only when none is held, so repeated taps on the game area do not
     * stack several loops.
     */
    void playMusic() {
        if (soundMusic == null) {
            soundMusic = playSound("/res/sound/music.wav", true);
        }
    }

    /**
     * Clearing the field lets the next playMusic create a fresh Player.
     */
    void stopMusic() {
        stopSound(soundMusic);
        soundMusic = null;
    }

    /**
     * Stops the previous shot's sound first so rapid firing restarts the effect instead of
     * overlapping it.
     */
    void playMusicFire() {
        stopSound(soundFire);
        soundFire = playSound("/res/sound/fire.wav", false);
    }

    void stopMusicFire() {
        stopSound(soundFire);
    }

    public void playMusicEnemyBlast() {
        stopSound(soundBlast);
        soundBlast = playSound("/res/sound/blast.wav", false);
    }

    public void stopMusicEnemyBlast() {
        stopSound(soundBlast);
    }

    public void playMusicGameOver() {
        stopSound(soundGameOver);
        soundGameOver = playSound("/res/sound/gameover.wav", false);
    }

    public void stopMusicGameOver(){
        stopSound(soundGameOver);
        }

    /**
     * Plays file once, or without end when loop is set, on a new Player: the emulator's Players
     * close themselves once they stop. Where the phone has no audio output Manager fails, and
     * the game plays on silently.
     */
    Player playSound(String file, boolean loop) {
        // Returns null when the resource or the player cannot be created or started; stopSound
        // accepts that null.
        try {
            Player player = Manager.createPlayer(getClass().getResourceAsStream(file), "audio/x-wav");
            if (loop) {
                player.setLoopCount(-1);
            }
            player.start();
            return player;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Any exception from stopping is ignored so that callers stopping several sounds in a row
     * always reach the next one.
     */
    void stopSound(Player player) {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
        }
    }
    /**
     * Called when the canvas leaves the display; stops music, blast and fire sounds and pauses so
     * the round does not run hidden.
     */
    protected void hideNotify() {
        super.hideNotify();
        stopMusic();
        stopMusicEnemyBlast();
        stopMusicFire();
        GAME_STATE = GAME_PAUSE;

    }

    /**
     * Each image loads in its own try block, so a missing or failing resource leaves just that
     * field null. The ready, game-over and pause banners take five sixths of the width and a
     * quarter of the height: 200x80 on a 240x320 screen. The missile on a 240-wide side is 10x11
     * pixels.
     */
    void LoadImage() {
        try {
            imgBackground_1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg.png"), (screenW), (screenH));
        } catch (Exception e) {
        }

        try {
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int) (0.8333333333333334 * screenW), (int) (0.25 * screenH));
        } catch (Exception e) {
        }

        try {
            imgGameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) (0.8333333333333334 * screenW), (int) (0.25 * screenH));
        } catch (Exception e) {
        }

        try {
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) (0.8333333333333334 * screenW), (int) (0.25 * screenH));
        } catch (Exception e) {
        }
        try {
            imgDefaultAdd = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (Exception e) {
        }
        try {
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
        } catch (Exception e) {
        }
        try {
            imgPlatform = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/platform.png"), (screenW), (screenH / 5));
        } catch (Exception e) {
            System.out.println("THERE IS AN EXCPETION WHILE LOADING THIS IMAGE");
        }

        try {
            imgMissile = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/missile.png"), (int) (0.04166666666666666 * tempScreenW), (int) (0.046875 * tempScreenW));
        } catch (Exception e) {
        }
        // The full-screen ad sizes its images from the shorter and longer screen sides as well.
        fsa.LoadImages(tempScreenW, tempScreenH);
        loadTankSprite();
        loadControl();
        loadBullet();
        loadEnemyShipSprite();
        loadLifeSprite();
    }
    //------------------------------------------------------------------------

    void loadBullet() {
        int imgW = 0;
        int imgH = 0;
        int cols = 10;
        int rows = 1;
        try {
            imgH = (int) (tempScreenW * 0.13333333333333333 / 3.0);
            { // keep the size a multiple of the frame count
                int remY = (imgH % rows);
                if (remY != 0) {
                    imgH -= remY;
                }
            }
            imgW = imgH * cols;
            imgH *= rows;
            imgBullet = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/bullet_aniamtion.png"), imgW, imgH);
        } catch (Exception e) {
        }
    }

    //load Player Tank Sprite
    void loadTankSprite() {
        int cols = 4;
        int rows = 3;
        try {
            int imgW = (int) (tempScreenW * 0.2916666666666667);
            int imgH = (int) (tempScreenH * 0.125);
            imgW *= cols;
            imgH *= rows;
            {// keep the size a multiple of the frame count
                int remX = (imgW % cols);
                int remY = (imgH % rows);
                if (remX != 0) {
                    imgW -= remX;
                }
                if (remY != 0) {
                    imgH -= remY;
                }
            }
            imgTank = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/tank.png"), imgW, imgH);
            imgTank_Blast = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/tank_blast.png"), imgW, imgH);
        } catch (Exception e) {
        }
    }

    /**
     * Three frames in one row: on 240x320 each frame is 64x62 and the sheet 192x62, with the blast
     * sheet scaled to match.
     */
    void loadEnemyShipSprite() {
        int cols = 3;
        int rows = 1;
        try {
            int imgW = (int) (tempScreenW * 0.26666666666666666);
            int imgH = (int) (tempScreenH * 0.19375);
            imgW *= cols;
            imgH *= rows;
            {// keep the size a multiple of the frame count
                int remX = (imgW % cols);
                int remY = (imgH % rows);
                if (remX != 0) {
                    imgW -= remX;
                }
                if (remY != 0) {
                    imgH -= remY;
                }
            }
            imgEnemyInShip = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/enemy_ship.png"), imgW, imgH);
            imgEnemyDead = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/enemy_ship_blast.png"), imgW, imgH);
        } catch (Exception e) {
        }
    }

    /**
     * Five square frames in one row: on a 240-wide side each is 30x30 and the sheet 150x30;
     * createSprite divides the width by 5 to match.
     */
    void loadControl() {
        int imgW = 0;
        int imgH = 0;
        int cols = 5;
        int rows = 1;
        try {
            imgH = (int) (tempScreenW * 0.125);
            { // keep the size a multiple of the frame count
                int remY = (imgH % rows);
                if (remY != 0) {
                    imgH -= remY;
                }
            }
            imgW = imgH * cols;
            imgH *= rows;
            imgControl = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/control.png"), imgW, imgH);
            imgControlPressed = LoadingCanvas.scaleImage(Image.createImage("/res/item/controls/control_pressed.png"), imgW, imgH);
        } catch (Exception e) {
        }
    }

    /**
     * Eight square frames from the shorter side: 240 gives 16x16 frames on a 128x16 sheet.
     */
    void loadLifeSprite() {
        int cols = 8;
        int rows = 1;
        try {
            int imgW = (int) (tempScreenW * 0.06666666666666667);
            int imgH = (int) (tempScreenW * 0.06666666666666667);
            imgW *= cols;
            imgH *= rows;
            {// keep the size a multiple of the frame count
                int remX = (imgW % cols);
                int remY = (imgH % rows);
                if (remX != 0) {
                    imgW -= remX;
                }
                if (remY != 0) {
                    imgH -= remY;
                }
            }
            imgLife = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/life.png"), imgW, imgH);
        } catch (Exception e) {
        }
    }
    //------------------------------------------------------------------------

    void createSprite() {
        // Needs LoadImage to have loaded the control images; if either is null, getWidth throws a
        // NullPointerException here.
        con.createSprite();
        gameBackground.createSprite(imgBackground_1);
        spriteControls = new Sprite(imgControl, imgControl.getWidth() / 5, imgControl.getHeight());
        spriteControlsPressed = new Sprite(imgControlPressed, imgControlPressed.getWidth() / 5, imgControlPressed.getHeight());
    }
    //------------------------------------------------------------------------

    void selectedMenuMinMaxValue() {
        // With both banners on, selectedMenu cycles over 0..2; turning off the top banner raises
        // the minimum to 1 and turning off the bottom one lowers the maximum to 1.
        if (isAdsOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1] == true) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }
    //-------------------------------------------------------------------------

    public void paint(Graphics g) {
        // A wrong screen size pauses the game and replaces the whole frame with the orientation
        // message.
        if (!screen_size) {
            GAME_STATE = GAME_PAUSE;
            showOrientationChange(g);
            return;
        }
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        // The full-screen ad screen draws the game first so the ad appears over it; the ad banners
        // and back button are drawn last so they sit on top of every screen.
        if (CurrentScreen == GScreen) {
            drawGamesection(g);
        } else if (CurrentScreen == RScreen) {
            drawResult.drawResultPage(g);
        } else if (CurrentScreen == FSAScreen) {
            drawGamesection(g);
            fsa.DrawFullScreenAd(g);
        }
        drawAdd(g);
        drawBack(g);
        g.setColor(25, 25, 25);

    }

    /**
     * Uses the canvas's live size rather than screenW and screenH, since these no longer match the
     * display after a rotation.
     */
    private void showOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * GAME_RESUME draws no overlay; the controls are painted after any overlay so they stay
     * visible.
     */
    void drawGamesection(Graphics g) {
        gameBackground.drawRoad(g);
        con.draw(g);
        drawScore(g);
        if (GAME_STATE == GAME_READY) {//If it is Called First Time
            drawReady(g);
        } else if (GAME_STATE == GAME_PAUSE) {
            drawPause(g);
        } else if (GAME_STATE == GAME_OVER) {//if it is Called on Game Over
            drawGameOver(g);
        }
        drawControls(g);
        g.setColor(255, 255, 255);
    }

    public void drawScore(Graphics g) {
        int gap = ScreenFont.getHeight();
        g.setFont(ScreenFont);
        g.setColor(25, 25, 25);
        // Placed just below the top ad band, at the same y where the band ends.
        g.drawString("SCORE :" + ((int) score) + "", gap, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
    }

    public void drawReady(Graphics g) {
        // Centred horizontally and raised from screen centre by half an image height.
        g.drawImage(imgReady, screenW / 2, ((screenH / 2) - (imgGameOver.getHeight() / 2)), Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawPause(Graphics g) {
        g.drawImage(imgPause, screenW / 2, ((screenH / 2) - (imgPause.getHeight() / 2)), Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawGameOver(Graphics g) {
        g.drawImage(imgGameOver, screenW / 2, ((screenH / 2) - (imgGameOver.getHeight() / 2)), Graphics.HCENTER | Graphics.VCENTER);
    }

    public  void drawControls(Graphics g) {
        int x = 0;
        // The controls sit just above the bottom ad band: on 240x320 with displacement 15 and
        // 30-pixel controls, y = 320 - 50 + 15 - 30 = 255.
        int y = (screenH - 50 + AdsHeightDisplacement) - imgControl.getHeight();
        //Turret left control
        if (Tank.STATE == Tank.TURRET_LEFT) {
            spriteControlsPressed.setFrame(1);
            spriteControlsPressed.setPosition(x, y);
            spriteControlsPressed.paint(g);
        } else {
            spriteControls.setFrame(1);
            spriteControls.setPosition(x, y);
            spriteControls.paint(g);
        }
        //Shoot Control
        x = screenW / 2 - imgControl.getWidth() / 5 / 2;
        if (Tank.STATE == Tank.FIRE_BULLET) {
            spriteControlsPressed.setFrame(0);
            spriteControlsPressed.setPosition(x, y);
            spriteControlsPressed.paint(g);
        } else {
            spriteControls.setFrame(0);
            spriteControls.setPosition(x, y);
            spriteControls.paint(g);
        }
        //Turret right control
        x = screenW - (imgControl.getWidth() / 5);
        if (Tank.STATE == Tank.TURRET_RIGHT) {
            spriteControlsPressed.setFrame(2);
            spriteControlsPressed.setPosition(x, y);
            spriteControlsPressed.paint(g);
        } else {
            spriteControls.setFrame(2);
            spriteControls.setPosition(x, y);
            spriteControls.paint(g);
        }
    }

    private void drawBackground(Graphics g) {
        // Full-screen backdrop drawn before the clip is set in paint.
        g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Vibrates for 1000 ms, plays the blast and game-over sounds, and saves the score as text only
     * when it beats the stored best.
     */
    public void gameOver() {
        Display.getDisplay(AppMidlet).vibrate(1000);
        playMusicEnemyBlast();
        playMusicGameOver();
        GAME_STATE = GAME_OVER;
        if (score > MAXscore) {
            MAXscore = score;
            rms_counter.Set("MAXscore", "" + MAXscore);
        }
    }
    //------------------------------------------------------------------------

    void changeScreen() {
        stopMusic();
        stopMusicEnemyBlast();
        stopMusicFire();
        stopMusicGameOver();
        CurrentScreen = RScreen;//Show result page
    }
    //-----------------------------------------------------------

    void drawBack(Graphics g) {
        // The back button's rectangle in the bottom-right corner is the same one tested in
        // calculateSelectionitem and pointerReleased.
        g.drawImage(LoadingCanvas.back, screenW - (LoadingCanvas.back.getWidth()), screenH - (LoadingCanvas.back.getHeight()), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * serviceRepaints blocks until the pending repaint has been painted, so the screen shows the
     * new state before the event handler returns.
     */
    public void mypaint() {

        repaint();
        serviceRepaints();
    }
    //------------------------------------------------------------------------
    //Key handling for movement
    //---------------------------------------------------------------------

    public void keyPressedMenu(int keyCode) {

        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRightSoft();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeftSoft();
                break;
            // Fire runs before HandleOKKey. When pressed from pause, handleShipFire still sees
            // GAME_PAUSE and plays no fire sound; only then does HandleOKKey resume the game row.
            case Constants.OK_KEY:
                handleShipFire();
                HandleOKKey();
                break;
            case Constants.RIGHT_KEY:
                turretRight();
                break;
            case Constants.LEFT_KEY:
                turretLeft();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
            default:
                break;
        }
    }

    /**
     * Routes keys by screen, but any screen other than GScreen and RScreen goes to the full-screen
     * ad; a repaint follows every accepted key.
     */
    protected void keyPressed(int keyCode) {
        if (screen_size) {

            if (CurrentScreen == GScreen) {
                keyPressedMenu(keyCode);
            } else if (CurrentScreen == RScreen) {
                drawResult.keyPressed(keyCode);
            } else {
                fsa.keyPressed(keyCode);
            }

            mypaint();
        }
    }

    /**
     * The ship is told of a release only while the game is running.
     */
    protected void keyReleased(int keyCode) {
        if (screen_size) {
            if (GAME_STATE == GAME_RESUME) {
                con.ship.keyReleased();
            }
        }
    }
    //------------------------------------------------------------------------

    private void HandleUp() {
        selectedMenu--;

        if (selectedMenu != MaxMenuItem) {
            GAME_STATE = GAME_PAUSE;
            stopMusic();
        }
        if (selectedMenu == MaxMenuItem) {
            GAME_STATE = GAME_RESUME;
            playMusic();
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }
    //------------------------------------------------------------------------

    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu != MaxMenuItem) {
            GAME_STATE = GAME_PAUSE;
            stopMusic();
        }
        if (selectedMenu == MaxMenuItem) {
            GAME_STATE = GAME_RESUME;
            playMusic();
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void handleShipRight() {
        if (selectedMenu == 1) {
            con.ship.goLeft();
        }
    }

    private void handleShipLeft() {
        if (selectedMenu == 1) {
            con.ship.goRight();
        }
    }

    /**
     * Turret moves reach the ship only while the game row is selected.
     */
    private void turretLeft() {
        if (selectedMenu == 1) {
            con.ship.turretLeft();
        }
    }

    private void turretRight() {
        if (selectedMenu == 1) {
            con.ship.turretRight();
        }
    }

    /**
     * The ship receives the OK press in any state; only the fire sound depends on the game
     * running.
     */
    private void handleShipFire() {
        con.ship.HandleOk();
        if (GAME_STATE == GAME_RESUME) {
            playMusicFire();
        }
    }

    /**
     * Either banner row pauses, stops music and asks the platform to open an ad link; any other
     * row resumes play.
     */
    private void HandleOKKey() {
        if (selectedMenu == 0) {
            GAME_STATE = GAME_PAUSE;
            stopMusic();
            openTopURL();
        } else if (selectedMenu == MaxMenuItem + 1) {
            GAME_STATE = GAME_PAUSE;
            stopMusic();
            openTopURL();
        } else {
            GAME_STATE = GAME_RESUME;
        }
    }
    //------------------------------------------------------------------------

    void HandleLeftSoft() {
    }

    /**
     * Pauses before handing control to the menu screen so the round is stopped while hidden.
     */
    void HandleRightSoft() {
        GAME_STATE = GAME_PAUSE;
        AppMidlet.StartMenuScreen();
        stopMusic();
    }

    /**
     * Schedules AnimationGame only once, first after 1 ms and then every gameTimerSpeed ms: 100
     * gives ten ticks a second. Changing gameTimerSpeed later does not affect a timer already
     * scheduled.
     */
    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame(this), 1, gameTimerSpeed);//Game Speed
        }
    }

    void endTimer() {
    }
    public static int gameTimerSpeed = 100;
    //------------------------------------------------------------------------

    void calculateSelectionitem(int x, int y) {
        if (x > screenW - (LoadingCanvas.back.getWidth()) && y > screenH - (LoadingCanvas.back.getHeight())) {
            GAME_STATE = GAME_PAUSE;
            HandleRightSoft();
        } else if (y >= screenH - 50 + AdsHeightDisplacement) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
            HandleOKKey();
        } else if (y < 50 - AdsHeightDisplacement) {
            System.out.println("top ADS");
            selectedMenu = 0;
            HandleOKKey();
        } else if (x > 0 && x < screenW / 3 && y >= 50 - AdsHeightDisplacement && y < screenH - 50 + AdsHeightDisplacement) {
            turretLeft();
            selectedMenu = 1;
            GAME_STATE = GAME_RESUME;
            playMusic();
        } else if (x > screenW / 3 && x < screenW - screenW / 3 && y >= 50 - AdsHeightDisplacement && y < screenH - 50 + AdsHeightDisplacement) {
            GAME_STATE = GAME_RESUME;
            selectedMenu = 1;
            handleShipFire();
            playMusic();
        } else if (x > screenW - screenW / 3 && y >= 50 - AdsHeightDisplacement && y < screenH - 50 + AdsHeightDisplacement) {
            turretRight();
            selectedMenu = 1;
            GAME_STATE = GAME_RESUME;
            playMusic();
        }
        mypaint();
    }

    /**
     * Presses on the full-screen ad are ignored here; that screen reacts to releases instead. The
     * result page receives press coordinates through its pointerReleased.
     */
    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                calculateSelectionitem(x, y);
            } else if (CurrentScreen == RScreen) {
                drawResult.pointerReleased(x, y);
            }
        }
    }

    /**
     * Releasing over the back button opens the menu on the game or result screen; otherwise,
     * during play, the release stops the ship's current action.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (CurrentScreen == GScreen || CurrentScreen == RScreen) {
                if (x > screenW - (LoadingCanvas.back.getWidth()) && y > screenH - (LoadingCanvas.back.getHeight())) {
                    GAME_STATE = GAME_PAUSE;
                    AppMidlet.StartMenuScreen();
                } else if (GAME_STATE == GAME_RESUME) {
                    con.ship.keyReleased();
                }
            } else {
                fsa.pointerReleased(x, y);
            }
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Expects an image at index 0 and a link at index 1, and fills both the top and bottom banner
     * fields from them; a null image falls back to the default banner and link.
     */
    public void adsReceived(Vector vector) {
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = imgDefaultAdd;
            MenuCanvas.addURL = "http://www.adprovider.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = imgDefaultAdd;
            MenuCanvas.addURL1 = "http://www.adprovider.example/";
        }
        mypaint();
    }

    /**
     * On any error code both banners get the default image and link.
     */
    public void adsReceivedError(int errorCode) {
        try {
            MenuCanvas.addImg1 = MenuCanvas.addImg = imgDefaultAdd;
            MenuCanvas.addURL = "http://www.adprovider.example/";
            MenuCanvas.addURL1 = "http://www.adprovider.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The yellow bar marks the selected banner row: 2 pixels under the top banner, or a band
     * starting 2 pixels above the bottom banner that the banner then covers except for that strip.
     * Any exception, such as a banner image still null before an ad callback runs, ends drawing
     * for the frame.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }
            if (isAdsOn[0] == true) {
                g.drawImage(MenuCanvas.addImg1, 0, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
            }
            if (isAdsOn[1] == true) {
                g.drawImage(MenuCanvas.addImg, 0, screenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Failures of platformRequest are ignored, so an unopenable link leaves the game paused and
     * unchanged.
     */
    void openBottomURL() {
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURL() {
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }
    /**
     * Reset to 1 by SetInitialValue.
     */
    public static int gameLevel = 2;
    public static int lifeCount = 3;

    /**
     * One Player per sound; stop methods accept null from a failed playSound.
     */
    Player soundMusic;
    Player soundFire;
    Player soundBlast;
    Player soundGameOver;
    /**
     * Unlock flags per level; SetInitialValue keeps the first two true and clears the rest.
     */
    public static boolean level[] = {true, false, false, false, false};
    FullScreenAd fsa;

}
