/*
 * Final step of the switchTo fade sequence: when it runs, nextScreen becomes the Game's current
 * screen.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.Game;

final class TransitionAction implements Runnable {
	
	final BaseScreen screen;
	final Game game;
	final BaseScreen nextScreen;
	
	TransitionAction(BaseScreen screen, Game game, BaseScreen nextScreen) { 
		this.screen = screen;
		this.game = game;
		this.nextScreen = nextScreen;
	}

	@Override
	public final void run() {
		game.setScreen(this.nextScreen); 
	}
}
