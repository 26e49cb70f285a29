package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.Game;

final class TransitionAction implements Runnable {
	
	final BaseScreen me;
	final Game targetScreenScreen;
	final BaseScreen nextScreen;
	
	TransitionAction(BaseScreen me, Game targetScreenScreen, BaseScreen nextScreen) { 
		this.me = me;
		this.targetScreenScreen = targetScreenScreen;
		this.nextScreen = nextScreen;
	}

	@Override
	public final void run() {
		// Runs when the fade-out ends; setScreen then calls the new screen's show, which fades it
		// in.
		targetScreenScreen.setScreen(this.nextScreen); 
	}
}
