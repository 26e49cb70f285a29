/*
 * Common base for the screens: each owns a Stage viewed through a 1280 by 800 orthographic camera,
 * listens on it for key presses, and reaches the shared coin and preference singletons. A switch
 * runs as a chain: switchTo fades this stage out, TransitionAction hands nextScreen to the Game,
 * and the new screen's show fades its own stage in. It also wraps saved-game checks, purchase
 * requests and credits, and a paused flag.
 */
package ru.fensadex.apps.ei.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import ru.fensadex.apps.game.CoinProduct;
import ru.fensadex.apps.game.MainGame;
import ru.fensadex.apps.ei.settings.Coins;
import ru.fensadex.apps.ei.settings.Preferences;

public class BaseScreen extends InputListener implements Screen {
	protected Coins progress;
	protected Preferences storage;
	protected OrthographicCamera camera;
	protected Stage stage;
	protected MainGame game;
	protected String screenName;
	protected boolean paused;
	
	
	public BaseScreen(MainGame game, String name) {
		this.paused = false;
		this.game = game;
		this.screenName = name;
		this.camera = new OrthographicCamera();
		this.camera.setToOrtho(false, 1280f, 800f);
		this.stage = new Stage(new ScreenViewport(this.camera));
		// The stage takes input as soon as the screen is built; show sets it again so input comes
		// back to this stage whenever the screen becomes current.
		Gdx.input.setInputProcessor(this.stage);
		this.stage.addListener(this);
		this.progress = Coins.getInstance();
		this.storage = Preferences.getInstance();
	}

	@Override
	public final void dispose() {
		release();
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		onPause();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glEnable(GL20.GL_BLEND);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public final void resize(int width, int height) {
		stage.getViewport().update(width, height); 
	}

	@Override
	public void resume() {

	}
	
	protected final boolean hasSavedGame() {
		String game = this.storage.getString("game");
		return (game != null && ! game.equals(""));
	}
	
	/**
	 * The screen switch runs only after the 0.3 s fade-out ends; nextScreen is the screen that
	 * becomes current.
	 */
	public final void switchTo(Game game, final BaseScreen nextScreen) {
		// Alpha is forced to 1 so the fade-out always starts from fully visible.
		getStage().getRoot().getColor().a = 1;
		SequenceAction actions = new SequenceAction();
		actions.addAction(fadeOut(0.3f));
		actions.addAction(run(new TransitionAction(this, game, nextScreen)));
		getStage().getRoot().addAction(actions);
	}
	
	public void creditPurchase(String coinsId) {
		// Every product whose id matches adds its amount, so a duplicated id credits twice and an
		// unknown id credits nothing.
		for (CoinProduct sku : game.coinProducts) {
			if (sku.id.equals(coinsId)) {
				Coins.getInstance().addCoins(sku.amount);
			}
		}
	}
	
	@Override
	public final boolean keyDown(InputEvent event, int keycode) {
		
		if (keycode == Input.Keys.BACK || keycode == Input.Keys.DEL) {			
			// Posting defers the back handling until after this input event; returning false
			// leaves the event unhandled for other listeners.
			Gdx.app.postRunnable(new BackAction(this));
		}
		
		return false;
	}
	
	public final void requestPurchase(String productId) {
		if (productId != null) {
			this.game.callback.requestPurchase(productId);
		}
	}
	
	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
		// Starting at alpha 0 makes this 0.3 s fade-in mirror the fade-out from switchTo.
		getStage().getRoot().getColor().a = 0;
		getStage().getRoot().addAction(fadeIn(0.3f));
	}
	
	public final MainGame getGame() {
		return this.game;
	}
	
	public final String getScreenName() {
		return this.screenName;
	}
	
	public void release() {
		if (this.stage != null) {
			// The listener and input processor are detached before the stage is disposed, so input
			// no longer reaches it.
			this.stage.getRoot().removeListener(this);
			Gdx.input.setInputProcessor(null);
			this.stage.dispose();
		}
	}
	
	public final void clearSavedGame() {
		try {
			this.storage.store.remove(Preferences.withPrefix("game"));
			this.storage.store.flush();
		} catch (Exception e) {
			// a failed clear leaves the saved game in place
		}
	}
	
	public final Stage getStage() {
		return stage;
	}
	
	public final boolean isPaused() {
		return paused;
	}
	
	/**
	 * Returns true only for the call that moves the flag from false to true; a repeated request
	 * while paused returns false.
	 */
	public final boolean tryPause() {
		if (! this.paused) {
			this.paused = true;
        	return true;
        } else {
        	return false;
        }
	}
	
	public final void unpause() {
		if (this.paused) {
			this.paused = false;
		}
	}
	/**
	 * Hook that pause() calls; it is empty here, so subclasses override it with their own pause
	 * handling.
	 */
	public void onPause() {}
}
