/*
 * Keeps up to two ad banners: addImg, the ad ready to show, and addImg1, a staging slot filled by
 * the ad library's callback. A background thread polls for new banners every 10 seconds while
 * either slot is empty. The full-screen view draws addImg with an open button and a close button,
 * and keys or taps pick one of them. Both actions switch GameCanvas to its game screen in the
 * paused state and clear addImg. The empty slot makes the polling loop fetch again, and
 * adsReceived moves the next banner into it.
 */
package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import MelnoVio.LoadingCanvas;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce{

	GetAddsData getAds;
	/**
	 * Static, so the current and staged ads are shared by every instance and by any class that
	 * reads FullScreenAd.addImg directly.
	 */
	public static Image addImg = null;
	public static Image addImg1 = null;

	public static Image click,close,click1,close1;

	String addURL1 = "";
	String addURL = "";
	ApplicationMidlet aMidlet;

	/**
	 * 1 selects the open (click) button and 2 the close button; these are the only two values
	 * used.
	 */
	int SelectedMenu=1;
	int MaxMenuItem=2;

	int ScreenW,ScreenH;

	public FullScreenAd(ApplicationMidlet app)
	{
		aMidlet=app;
		getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW,
				ScreenH, this, Constants.AppStore,"true");
		getAdd();
	}

	public void getAdd() {
		// The loop never ends; if getAd throws, the sleep is skipped and the next request follows
		// immediately.
		new Thread(new Runnable() {
			public void run() {
				while (true) {
					try {
						getAd();
						Thread.sleep(10000);
					} catch (Exception ee) {

					}
				}
			}
		}).start();
	}

	public void getAd()
	{
		// Both slots full means no request is made, and the thread only sleeps until OpenAd or
		// CancelAd empties addImg.
		if(addImg==null || addImg1==null)
		{
			getAds.getAdsBannerInThread();
			System.out.println("IN GETAD");
		}
	}

	public void LoadImages(int w,int h)
	{
		ScreenH=h;
		ScreenW=w;
		try
		{
			// Each icon is scaled to 50x50; a failure stops the remaining loads, so later icons
			// stay null and only a message is printed.
			click=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click.png"),50,50);

			close=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close.png"),50,50);

			click1=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click1.png"),50,50);

			close1=LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"),50,50);

			
		}catch(Exception ee)
		{
			System.out.println("Full Screen Ad Image Load Error");
		}
	}
	public void DrawFullScreenAd(Graphics g)
	{
		System.out.println("IN AD DRAW");
		
		// Requires addImg to be set, because its height is read below to place the buttons.
		g.drawImage(addImg, ScreenW/2, ScreenH/2, Graphics.HCENTER|Graphics.VCENTER);
	
		if(SelectedMenu==1)
		{
			// The open button's top is (ScreenH + adHeight - 50)/2 at the right edge, and the
			// close button's bottom is (ScreenH - adHeight + 50)/2 at the left edge; for example,
			// ScreenH 320 with a 200 px ad gives 235 and 85. The two image pairs swap with
			// SelectedMenu.
			g.drawImage(click, ScreenW, (ScreenH+addImg.getHeight()-click.getHeight())/2, Graphics.RIGHT|Graphics.TOP);
			g.drawImage(close1,0, (ScreenH-addImg.getHeight()+click.getHeight())/2, Graphics.LEFT|Graphics.BOTTOM);

		}else
		{
			g.drawImage(click1, ScreenW, (ScreenH+addImg.getHeight()-click.getHeight())/2, Graphics.RIGHT|Graphics.TOP);
			g.drawImage(close, 0, (ScreenH-addImg.getHeight()+click.getHeight())/2, Graphics.LEFT|Graphics.BOTTOM);

		}

	}

	public void keyPressed(int keyPressed) {
		switch (keyPressed) {

		case Constants.LEFT_SOFT_KEY:
			HandleLeft();
			break;

		case Constants.RIGHT_SOFT_KEY:
			HandleRight();
			break;

		case Constants.OK_KEY:
			HandleOKKey();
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


	public void HandleUp()
	{
		// With only two items, up and down both just toggle between 1 and 2.
		if(SelectedMenu==1)
		{
			SelectedMenu=2;
		}else
		{
			SelectedMenu=1;
		}
	}


	public void HandleDown()
	{
		if(SelectedMenu==1)
		{
			SelectedMenu=2;
		}else
		{
			SelectedMenu=1;
		}
	}

	public void HandleOKKey() {

		if(SelectedMenu==1)
		{
			OpenAd();
		}else
		{
			CancelAd();
		}
	}


	public void HandleLeft()
	{

	}

	public void HandleRight()
	{

	}

	public void pointerReleased(int x,int y)
	{
		// Same example: a release counts as open for y 236..284 and as close for y 36..84.
		if(x < ScreenW && x > (ScreenW-click.getWidth()) && y >(ScreenH+addImg.getHeight()-click.getHeight())/2 && y <(ScreenH+addImg.getHeight()+click.getHeight())/2)
		{
			OpenAd();
		}

		// The close zone's width comes from close1, while its height comes from click, the same as
		// the drawing offsets.
		if(x<close1.getWidth() && x > 0 && y > (ScreenH-addImg.getHeight()-click.getHeight())/2 && y < (ScreenH-addImg.getHeight()+click.getHeight())/2)
		{
			CancelAd();
		}
	}

	public void OpenAd()
	{
		try
		{
			// The screen state changes before the request, so if platformRequest throws, the game
			// is still paused on its screen but addImg is kept.
			GameCanvas.CurrentScreen=GameCanvas.GScreen;
			GameCanvas.GAME_STATE=GameCanvas.GAME_PAUSE;
			aMidlet.platformRequest(addURL);
			addImg=null;
		} catch (ConnectionNotFoundException ex) {
			ex.printStackTrace();
		}
	}

	public void CancelAd()
	{

		GameCanvas.CurrentScreen=GameCanvas.GScreen;
		GameCanvas.GAME_STATE=GameCanvas.GAME_PAUSE;
		// Clearing addImg lets the next adsReceived promote a staged ad and makes getAd request
		// again.
		addImg=null;
	}

	public void adsReceived(Vector alreadyReceivedAdd) {

		// The vector holds the image at index 0 and its URL at index 1. With both slots empty, a
		// new ad lands in addImg1 and is moved to addImg at once. With only addImg full it waits
		// in addImg1, and with both full it is dropped.
		if (addImg1 == null) {
			addImg1 = (Image) alreadyReceivedAdd.elementAt(0);
			addURL1 = (String) alreadyReceivedAdd.elementAt(1);
		}

		if (addImg1 != null && addImg == null) {
			addImg = addImg1;
			addURL = addURL1;
			addImg1 = null;
			addURL1 = "";
		}
		System.out.println("addImg :"+addImg);
		System.out.println("addImg1 :"+addImg1);

	}

	/**
	 * Errors are ignored; the polling thread simply asks again after its next sleep.
	 */
	public void adsReceivedError(int error) {

	}
}
