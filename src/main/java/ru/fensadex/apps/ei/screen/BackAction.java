/*
 * Handles a back press by checking the game's current screen, not the one it was built with: the
 * menu quits the app, the game screen opens the menu, and any other screen ignores it.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.Gdx;

import ru.fensadex.apps.game.MainGame;

final class BackAction implements Runnable {
	
	final BaseScreen screen;
	
	BackAction(BaseScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		MainGame game = screen.getGame();
		
		if (game.screen.getScreenName().equals("MenuScreen")) {			
			Gdx.app.exit();
		} else if (game.screen.getScreenName().equals("GameScreen")) {
			game.openScreen("MenuScreen");
		}
	}
}
