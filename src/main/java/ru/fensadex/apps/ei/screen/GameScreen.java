/*
 * Runs the play screen of a tile game laid out on a 6 by 12 grid. show() builds the scene, then
 * either loads a fixed tutorial layout or schedules the blink task and calls startOrResume, which
 * restores the JSON save kept under storage key "game" or starts a new level. startLevel resets
 * the shared Field and TimerBar and schedules a one-second tick. buyTime, buyMix and replayLevel
 * spend coins; when coins run short they record pendingPurchase and open the coins dialog, so
 * creditPurchase can retry the purchase after coins are bought. completeLevel and gameOver end a
 * level with bonus scoring or best-score bookkeeping and a dialog, reading the static LevelState
 * in step with the board and timer.
 */
package ru.fensadex.apps.ei.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Timer;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import ru.fensadex.apps.game.Assets;
import ru.fensadex.apps.game.Config;
import ru.fensadex.apps.game.CoinProduct;
import ru.fensadex.apps.game.Field;
import ru.fensadex.apps.game.Field.TypeStartGame;
import ru.fensadex.apps.game.LevelState;
import ru.fensadex.apps.game.MainGame;
import ru.fensadex.apps.game.TimerBar;
import ru.fensadex.apps.game.RemoveTimerLabelAction;
import ru.fensadex.apps.game.TimerTick;
import ru.fensadex.apps.ei.actor.Cell;
import ru.fensadex.apps.ei.actor.CellMerge;
import ru.fensadex.apps.ei.actor.CellNumber;
import ru.fensadex.apps.ei.actor.Tutorial;
import ru.fensadex.apps.ei.data.GameState;
import ru.fensadex.apps.ei.dialog.BuyCoinsDialog;
import ru.fensadex.apps.ei.dialog.BuyMixDialog;
import ru.fensadex.apps.ei.dialog.BuyTimeDialog;
import ru.fensadex.apps.ei.dialog.GameOverDialog;
import ru.fensadex.apps.ei.dialog.LittleTimeDialog;
import ru.fensadex.apps.ei.dialog.NextLevelDialog;
import ru.fensadex.apps.ei.dialog.ReviewDialog;
import ru.fensadex.apps.ei.settings.Audio;
import ru.fensadex.apps.ei.settings.Coins;

public final class GameScreen extends BaseScreen {
	protected Label scoreLabel;
	protected Label levelLabel;
	public Button pauseButton;
	protected TimerBar timer;
	protected TextButton buyTimeButton;
	protected TextButton buyMixButton;
	protected TextButton buyCoinsButton;
	public Field board;
	public Label pauseLabel;
	public Tutorial tutorial;
	/**
	 * Blink states read by ButtonBlinkTask; both start at 2.
	 */
	public int timeBlink = 2;
	public int mixBlink = 2;
	/**
	 * Wall-clock milliseconds set by System.currentTimeMillis() on each level start, mix, level
	 * completion and game over.
	 */
	public long lastActionTime = 0;

	/**
	 * Null, or "buyTime", "buyMix" or "replay" when that purchase lacked coins. creditPurchase
	 * retries it, and pause() drops it.
	 */
	private String pendingPurchase = null;
	/**
	 * One Json instance serves both saveGame and the load in startOrResume, so both use the same
	 * GameState mapping.
	 */
	protected Json json = new Json();

	public GameScreen (MainGame g, String title) {
		super (g, title);
	}

	// Toggles pause unless a dialog is shown or the time is already over
	static void togglePause (GameScreen screen) {
		boolean pausing = !screen.timer.paused;
		// pausing is the opposite of the timer's current flag, so on a paused timer this call
		// resumes and shows the board. Unpausing needs only that no dialog is up, while pausing is
		// also refused once the timer reports time up.
		if (!screen.isPaused() && (!pausing || !screen.timer.isTimeUp())) {
			if (pausing) {
				screen.board.hideBoard(true);
			} else {
				screen.board.showBoard();
			}
			screen.pauseButton.b(!pausing);
		}
	}

	static void showBuyTimeDialog (GameScreen screen) {
		// tryPause's result gates the dialog: when it returns false, nothing is played, shown or
		// logged.
		if (screen.tryPause()) {
			Audio.playSound(Assets.clickSound);
			screen.board.hideBoard(true);
			BuyTimeDialog.create(screen).b(screen.stage);
			screen.game.callback.logEvent("BuyTime", "Open");
		}
	}

	/**
	 * tryPause's result is ignored here, so the coins dialog opens even when tryPause returns
	 * false. buyTime, buyMix and replayLevel reach this method after a failed spend with source
	 * "not_enough_coins", and showBuyCoinsDialog reaches it with "click".
	 */
	final void openCoinsDialog (String source) {
		tryPause();
		Audio.playSound(Assets.clickSound);
		board.hideBoard(true);
		BuyCoinsDialog.create(source, game.coinProducts, this).b(stage);
		game.callback.logEvent("BuyCoins", "Open");
	}

	static void showBuyMixDialog (GameScreen screen) {
		// As in showBuyTimeDialog, a false result from tryPause leaves the mix dialog closed.
		if (screen.tryPause()) {
			Audio.playSound(Assets.clickSound);
			screen.board.hideBoard(true);
			BuyMixDialog.create(screen).b(screen.stage);
			screen.game.callback.logEvent("BuyMix", "Open");
		}
	}

	static void showBuyCoinsDialog (GameScreen screen) {
		if (screen.tryPause()) {
			// tryPause runs here and then again inside openCoinsDialog.
			screen.openCoinsDialog("click");
		}
	}

	@Override
	public final void show () {
		// The scene is built before any level starts, so startLevel and startOrResume below find
		// board, timer and pauseButton already set.
		super.show();
		//background
		Image background = new Image(Assets.background);
		stage.a(background);
		// The same offset pair is added to the start positions of the three thread images and of
		// the music, sound and pause buttons, and its negation goes to each one's action, so all
		// six share one displacement.
		final float tileOffsetX = Assets.decorAngleTr.q;
		final float tileOffsetY = Assets.decorAngleTr.r;

		Interpolation interpolation = f.D;

		Image tile = new Image(Assets.thread1);
		float x = 1234 + tileOffsetX;
		float y = 549 + tileOffsetY;
		tile.a(x, y);
		tile.a(a.b(-tileOffsetX, -tileOffsetY, 1f, interpolation));
		stage.a(tile);
		tile = new Image(Assets.thread2);
		x = 1240 + tileOffsetX;
		y = 425 + tileOffsetY;
		tile.a(x, y);
		tile.a(a.b(-tileOffsetX, -tileOffsetY, 1f, interpolation));
		stage.a(tile);
		tile = new Image(Assets.thread3);
		x = 1237 + tileOffsetX;
		y = 295 + tileOffsetY;
		tile.a(x, y);
		tile.a(a.b(-tileOffsetX, -tileOffsetY, 1f, interpolation));
		stage.a(tile);

		//corner decorations
		tile = new Image(Assets.decorAngleBl);
		// Each corner image starts pushed past its corner by its own texture values, and its
		// action gets coordinates 5 in from the 0 or 1280 side and 7 in from the 0 or 800 side.
		tile.a(-Assets.decorAngleBl.q,-Assets.decorAngleBl.r);
		tile.a(a.a(5, 7, 1f, interpolation));
		stage.a(tile);

		tile = new Image(Assets.decorAngleBr);
		tile.a(1280 + Assets.decorAngleBr.q,-Assets.decorAngleBr.r);
		tile.a(a.a(1280 - Assets.decorAngleBr.q - 5, 7, 1f, interpolation));
		stage.a(tile);

		tile = new Image(Assets.decorAngleTl);
		tile.a(-Assets.decorAngleTl.q, 800 + Assets.decorAngleTl.r);
		tile.a(a.a(5, 800 - Assets.decorAngleTl.r - 7, 1f, interpolation));
		stage.a(tile);

		tile = new Image(Assets.decorAngleTr);
		tile.a(1280 + Assets.decorAngleTr.q, 800 + Assets.decorAngleTr.r);
		tile.a(a.a(1280 - Assets.decorAngleTr.q - 5, 800 - Assets.decorAngleTr.r - 7, 1f, interpolation));
		stage.a(tile);

		//level info labels
		final int heightLabel = 450 + 270;
		// heightLabel is 720; both form images start at y 900 and their actions get y 720 with x
		// unchanged.
		final int heightBg = 900;
		Vector2 formPos = new Vector2(400, heightLabel);
		Image formLabel = new Image(Assets.level);
		formLabel.a(formPos.x, heightBg);
		formLabel.a(a.a(formPos.x, formPos.y, 1f, interpolation));
		stage.a(formLabel);

		formPos = new Vector2(780, heightLabel);
		formLabel = new Image(Assets.score);
		formLabel.a(formPos.x, heightBg);
		formLabel.a(a.a(formPos.x, formPos.y, 1f, interpolation));
		stage.a(formLabel);

		float time = 1f;
		// Each text label starts 200 above its formPos, and its action pairs 0,-200 with the same
		// 1 second time, matching that offset.
		formPos = new Vector2(270, heightLabel + 35);
		Label lvlText = new Label(Assets.bundle.a("level"), Assets.skin, "game_state_text");
		lvlText.a(formPos.x, formPos.y + 200, 1);
		com.badlogic.gdx.scenes.scene2d.a.g action = a.b(
			a.b(0,-200, time, interpolation),
			a.a(1, 1, null)
		);
		lvlText.a(action);
		stage.a(lvlText);
		formPos = new Vector2(670, heightLabel + 35);
		Label scoText = new Label(Assets.bundle.a("score"), Assets.skin, "game_state_text");
		scoText.a(formPos.x, formPos.y + 200, 1);
		action = a.b(
			a.b(0,-200, time, interpolation),
			a.a(1, 1, null)
		);
		scoText.a(action);
		stage.a(scoText);
		formPos = new Vector2(465, heightLabel + 35);
		// levelLabel and scoreLabel start as "0" and, unlike the two captions, are kept in fields
		// so their text can change later.
		levelLabel = new Label("0", Assets.skin, "game_state_number");
		levelLabel.a(formPos.x, formPos.y + 200, 1);
		levelLabel.d(1);
		action = a.b(
			a.b(0,-200, time, interpolation),
			a.a(1, 1, null)
		);
		levelLabel.a(action);
		stage.a(levelLabel);
		formPos = new Vector2(945, heightLabel + 35);
		scoreLabel = new Label("0", Assets.skin, "game_state_number");
		scoreLabel.a(formPos.x, formPos.y + 200, 1);
		scoreLabel.d(1);
		action = a.b(
			a.b(0,-200, time, interpolation),
			a.a(1, 1, null)
		);
		scoreLabel.a(action);
		stage.a(scoreLabel);

		//buttons
		final ImageButton button = new ImageButton(
			new com.badlogic.gdx.scenes.scene2d.utils.p(Assets.btnMusicOff),
			new com.badlogic.gdx.scenes.scene2d.utils.p(Assets.btnMusicOn),
			new com.badlogic.gdx.scenes.scene2d.utils.p(Assets.btnMusicOn)
		);
		stage.a(button);
		x = 1234 + tileOffsetX;
		y = 510 + tileOffsetY;
		button.a(x, y, 1);
		com.badlogic.gdx.scenes.scene2d.a.e move = a.b(-tileOffsetX, -tileOffsetY, 1f, interpolation);
		button.a(move);
		// Both toggle buttons start from the current Audio.musicOn and Audio.soundOn flags.
		button.b(Audio.musicOn);
		button.a(new GameMusicListener(this));
		final ImageButton soundButton = new ImageButton(
			new com.badlogic.gdx.scenes.scene2d.utils.p(Assets.btnSoundOff),
			new com.badlogic.gdx.scenes.scene2d.utils.p(Assets.btnSoundOn),
			new com.badlogic.gdx.scenes.scene2d.utils.p(Assets.btnSoundOn)
		);
		stage.a(soundButton);
		x = 1240 + tileOffsetX;
		y = 385 + tileOffsetY;
		soundButton.a(x, y, 1);
		move = a.b(-tileOffsetX, -tileOffsetY, 1f, interpolation);
		soundButton.a(move);
		soundButton.b(Audio.soundOn);
		soundButton.a(new GameSoundListener(this));
		// pauseButton gets pause and play drawables; togglePause and onPause set its state
		// afterwards.
		pauseButton = new ImageButton(
			new com.badlogic.gdx.scenes.scene2d.utils.p(Assets.btnPause),
			new com.badlogic.gdx.scenes.scene2d.utils.p(Assets.btnPlay),
			new com.badlogic.gdx.scenes.scene2d.utils.p(Assets.btnPlay)
		);
		stage.a(pauseButton);
		x = 1237 + tileOffsetX;
		y = 255 + tileOffsetY;
		pauseButton.a(x, y, 1);
		move = a.b(-tileOffsetX, -tileOffsetY, 1f, interpolation);
		pauseButton.a(move);
		pauseButton.a(new PauseListener(this));

		//buy buttons
		buyTimeButton = new TextButton(Assets.bundle.a("button.buy_time"), Assets.skin, "button_buy_time");
		buyTimeButton.label.d(8);
		buyTimeButton.v();
		buyTimeButton.g(10);
		stage.a(buyTimeButton);
		buyTimeButton.a(300, -67, 1);
		move = a.b(0, 100, 1f, interpolation);
		buyTimeButton.a(move);
		buyTimeButton.a(new BuyTimeListener(this));
		buyMixButton = new TextButton(Assets.bundle.a("button.buy_mix"), Assets.skin, "button_buy_mix");
		buyMixButton.label.d(8);
		buyMixButton.v();
		buyMixButton.g(10);
		stage.a(buyMixButton);
		buyMixButton.a(600, -67, 1);
		move = a.b(0, 100, 1f, interpolation);
		buyMixButton.a(move);
		buyMixButton.a(new BuyMixListener(this));
		// The coins button's text is the current coin count from progress.
		buyCoinsButton = new TextButton(progress.coins.toString(), Assets.skin, "button_buy_coins");
		stage.a(buyCoinsButton);
		buyCoinsButton.g(10);
		buyCoinsButton.a(900, -67, 1);
		move = a.b(0, 100, 1f, interpolation);
		buyCoinsButton.a(move);
		buyCoinsButton.a(new GameCoinsListener(this));

		// board must exist before the TimerBar, which takes it in its constructor; the timer is
		// added to the stage before the board.
		board = new Field(this);
		timer = new TimerBar(board);
		timer.a(-100, 160);
		move = a.b(100, 0, 1f, interpolation);
		timer.a(move);
		stage.a(timer);
		stage.a(board);

		LevelState.addIfAbsent(new StatsListener(this));
		Coins.addIfAbsent(new CoinsLabelListener(this));
		pauseLabel = new Label(Assets.bundle.a("pause"), Assets.skin, "pause");
		pauseLabel.a(640, 500, 1);
		stage.a(pauseLabel);
		pauseLabel.visible = false;

		// The tutorial runs while the stored "tutorial" flag is false or absent; this branch never
		// schedules the blink task or reads the saved game.
		if (!storage.getBoolean("tutorial", false)) {
			tutorial = new Tutorial(this);
			stage.a(tutorial);
			LevelState.reset();
			// startLevel with TUTORIAL skips fillBoard, so the tiles come only from the fixed
			// layout below.
			startLevel(TypeStartGame.TUTORIAL);
			// In this layout -1 marks no tile. The loops read only rows 1 to 6 and columns 1 to
			// 12, so the -1 border is never copied, and every other cell becomes a [row, col,
			// value] triple; for example, test[1][1] = 1 gives [1, 1, 1].
			int[][] test = {
				{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1},
				{-1, 1, 3, 4, 3, 2, 4, 1, 4, 1, 2, 0, 5, -1},
				{-1, 0, 4, -1, -1, -1, -1, 0, 3, 0, 3, 5, 3, -1},
				{-1, 3, 3, 2, 5, -1, -1, 2, 1, 5, -1, -1, 1, -1},
				{-1, 2, 5, 2, 0, 3, 5, 0, 0, 4, 1, 0, 5, -1},
				{-1, 0, 3, 1, 2, 1, 4, 2, 3, 4, 3, 2, 0, -1},
				{-1, 3, 1, 3, 4, 0, 2, 3, 2, 0, 1, 1, 3, -1},
				{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1}
			};
			com.badlogic.gdx.utils.Array<com.badlogic.gdx.utils.Array<Integer>> data = new com.badlogic.gdx.utils.Array<com.badlogic.gdx.utils.Array<Integer>>();
			for (int i = 1; i <= 6 ; i++) {
				for (int j = 1; j <= 12 ; j++) {
					if(test[i][j]>=0){
						com.badlogic.gdx.utils.Array<Integer> c = new com.badlogic.gdx.utils.Array<Integer>();
						c.a(Integer.valueOf(i));
						c.a(Integer.valueOf(j));
						c.a(Integer.valueOf(test[i][j]));
						data.a(c);
					}
				}
			}
			tutorial.screen.board.restoreTiles(data);
			// startLevel ended with board.showBoard(), so the timer is paused again here for the
			// tutorial.
			timer.setPaused(true);
		} else {
			// Outside the tutorial, the blink task runs at once and then every 0.5 seconds, and it
			// is scheduled before startOrResume loads or starts a level.
			blinkTask = new ButtonBlinkTask(this, (byte) 0);
			Timer.schedule(blinkTask, 0.0f, 0.5f);
			startOrResume();
		}

	}

	/**
	 * Set only outside the tutorial; release cancels it and clears the field.
	 */
	protected ButtonBlinkTask blinkTask;

	@Override
	public final void creditPurchase (String id) {
		// The coins dialog closes first. Each product whose id equals the given id adds its
		// amount, runs LevelState.processAll and retries any pending purchase with the new
		// balance. An id that matches no product adds nothing and keeps pendingPurchase as it was.
		BuyCoinsDialog.hideInstance();
		for (CoinProduct product: game.coinProducts) {
			if (product.id.equals(id)) {
				progress.addCoins(product.amount);
				LevelState.processAll();
				// A pendingPurchase other than the three known names falls back to onPause;
				// whichever branch runs, the field is set to null afterwards.
				if (pendingPurchase != null) {
					if (pendingPurchase.equals("buyTime")) {
						buyTime();
					} else if (pendingPurchase.equals("buyMix")) {
						buyMix();
					} else if (pendingPurchase.equals("replay")) {
						replayLevel();
					} else {
						onPause();
					}
					pendingPurchase = null;
				}
			}
		}
	}

	public final void startLevel (Field.TypeStartGame type) {
		// The order matters. The level number advances only for NEW, and the board is filled
		// except for LOAD and TUTORIAL, whose tiles come from restoreTiles afterwards. The timer
		// is rebuilt last.
		Field board = this.board;
		System.out.println("startLevel " + type);
		board.startType = type;
		board.game.tryPause();
		board.game.lastActionTime = System.currentTimeMillis();
		board.selector.hide();
		// lastValue -1 and comboCount 0 keep the previous level's values from carrying over.
		board.lastValue = -1;
		board.comboCount = 0;
		// Only NEW calls LevelState.nextLevel; REPLAY, LOAD and TUTORIAL keep the current level
		// number.
		if (type == Field.TypeStartGame.NEW) {
			LevelState.nextLevel();
		}
		if (type != Field.TypeStartGame.LOAD && type != Field.TypeStartGame.TUTORIAL) {
			board.fillBoard();
		}
		TimerBar timer = board.game.timer;
		// The timer restarts from the level's time limit with elapsed 0, lastFill -1 and
		// lastRemaining 0. A new TimerTick is scheduled to run at once and then every second.
		timer.maxSeconds = LevelState.getTimeLimit();
		timer.elapsed = 0;
		timer.lastFill = -1;
		timer.lastRemaining = 0;
		timer.paused = false;
		timer.resetBar();
		timer.tickTask = new TimerTick(timer, (byte) 0);
		Timer.schedule(timer.tickTask, 0.0f, 1.0f);
		timer.updateBar();
		// The timer is set paused after updateBar and before board.showBoard().
		timer.setPaused(true);
		board.showBoard();
	}

	@Override
	public final void hide () {
		System.out.println("pause");
		// The game is written to storage first, so startOrResume can later reload it.
		saveGame();
		// A hidden screen's timer must not run on, or it would end the saved game in the background.
		board.hideBoard(true);
	}

	private void saveGame () {
		// Saves happen only when LevelState.isComplete() is true and the board is not in tutorial
		// mode; otherwise the stored "game" string stays as it was.
		if (LevelState.isComplete() && !board.isTutorial()) {
			System.out.println("gameSave");
			// GameState gets the saved tiles, level, total, score, current time and mix prices,
			// and the timer's maxSeconds and elapsed, so a load can rebuild both board and timer.
			GameState gameState = new GameState(board.saveTiles(), LevelState.getLevel(), LevelState.getTotal(), LevelState.getScore(), LevelState.getTimePrice(), LevelState.getMixPrice(), timer.maxSeconds, timer.elapsed);
			StringWriter writer = new StringWriter();
			json.toJson(gameState, gameState.getClass(), writer);
			String from = writer.toString();
			storage.putString("game", from);
		}
	}

	@Override
	public final void release () {
		// State is saved before LevelState.clear(), since saveGame reads LevelState; the blink
		// task is then cancelled and nulled.
		saveGame();
		if (blinkTask != null) {
			blinkTask.cancel();
			blinkTask = null;
		}
		LevelState.clear();
		super.release();
	}

	@Override
	public final void onPause () {
		// When LevelState.isComplete() is true, the board is shown and pauseButton.b gets false.
		// Otherwise, unless a purchase is waiting for coins, startOrResume loads or starts a
		// level.
		if (LevelState.isComplete()) {
			board.showBoard();
			pauseButton.b(false);
		} else if (pendingPurchase == null) {
			startOrResume();
		}
	}

	@Override
	public final void pause () {
		// Dropping pendingPurchase first lets onPause reach startOrResume when the level is not
		// complete, and stops a later creditPurchase from retrying it.
		pendingPurchase = null;
		onPause();
	}

	public final void buyTime () {
		// A failed spend stores "buyTime" so creditPurchase can retry it after coins are bought.
		if (progress.spendCoins(LevelState.getTimePrice())) {
			Audio.playSound(Assets.operationSound);
			// Thirty seconds come off elapsed, and any part that goes below 0 is added to
			// maxSeconds instead. For example, maxSeconds 120 and elapsed 10 give elapsed -20,
			// then maxSeconds 140 and elapsed 0, so the remaining time rises from 110 to 140,
			// still +30.
			timer.elapsed = (timer.elapsed.intValue() - 30);
			if (timer.elapsed.intValue() < 0) {
				timer.maxSeconds = timer.maxSeconds.intValue() - timer.elapsed.intValue();
				timer.elapsed = 0;
			}
			timer.lastFill = -1;
			timer.updateBar();
			Integer time = 30;
			// The +30 tip is added to the timer actor; RemoveTimerLabelAction, last in its action
			// sequence, receives both the timer and the label.
			Label addLabel = new Label("+" + time, Assets.skin, "add_time_tip");
			addLabel.a(0, 0, Assets.progressTime.q, 50);
			addLabel.d(1);
			addLabel.a(0, 30);
			addLabel.a(a.a(
				a.a(),
				a.b(
					a.a(),
					a.a(0, 0.5f, null)
				),
				new RemoveTimerLabelAction(timer, addLabel)
			));
			timer.c(addLabel);
			stopTimeBlink();
			LevelState.clampTimePrice();
			board.showBoard();
			game.callback.logEvent("BuyTime", "Success");
		} else {
			pendingPurchase = "buyTime";
			openCoinsDialog("not_enough_coins");
		}
	}

	public final void buyMix () {
		// The game and timer are paused before the spend, and they stay paused when coins are
		// short and the coins dialog opens.
		tryPause();
		timer.setPaused(true);
		if (progress.spendCoins(LevelState.getMixPrice())) {
			Field board = this.board;
			int index = 0;
			com.badlogic.gdx.utils.Array<Integer> types = new com.badlogic.gdx.utils.Array<Integer>();
			// Values are gathered only from non-null tiles in the 6 by 12 area, so empty cells
			// stay empty and only existing tiles trade values.
			for (int row = 1; row <= 6; row++) {
				for (int col = 1; col <= 12; col++) {
					if (board.tiles[row][col] != null) {
						types.a(board.tiles[row][col].value);
					}
				}
			}
			// shuffle the tile types until the board has a possible move
			do {
				types.e();
				for (int row = 1; row <= 6; row++) {
					for (int col = 1; col <= 12; col++) {
						if (board.tiles[row][col] != null) {
							board.tiles[row][col].value = types.a(index);
							index++;
						}
					}
				}
				// index is zeroed after every pass, so each pass and the animation loop below all
				// start from the first entry of types.
				index = 0;
			} while (!board.hasMatchingPair());
			// tileCount becomes the number of non-null tiles; for example, 60 when 12 of the 72
			// cells are empty.
			board.tileCount = types.size;
			// This pass walks the cells in the same order as the loop above, so each cell gets the
			// same type its value received on the final pass, and CellNumber shows it.
			for (int row = 1; row <= 6; row++) {
				for (int col = 1; col <= 12; col++) {
					if (board.tiles[row][col] != null) {
						Cell cell = board.tiles[row][col];
						int next = index + 1;
						Integer type = types.a(index);
						// Each cell's sequence runs the 0.2 second delay, the shrink, CellNumber,
						// the grow and CellMerge in that order, with the shrink taking 0.2 seconds
						// and the grow 0.5 seconds.
						com.badlogic.gdx.scenes.scene2d.a.c delay = a.a(0.2f);
						com.badlogic.gdx.scenes.scene2d.a.g shrink = a.b(
							a.c(0.2f, 0.2f, 0.2f, f.y),
							a.b(Config.decorCellSize.x / 2.0f, Config.decorCellSize.y / 2.0f, 0.2f, f.y)
						);
						CellNumber change = new CellNumber(cell, type);
						com.badlogic.gdx.scenes.scene2d.a.g grow = a.b(
							a.c(1f, 1f, 0.5f, f.z),
							a.b(-Config.decorCellSize.x / 2.0f, -Config.decorCellSize.y / 2.0f, 0.5f, f.z)
						);
						CellMerge finish = new CellMerge(cell, cell);
						SequenceAction actions = a.a(SequenceAction.class);
						actions.addAction(delay);
						actions.addAction(shrink);
						actions.addAction(change);
						actions.addAction(grow);
						actions.addAction(finish);
						cell.a(actions);
						index = next;
					}
				}
			}
			// lastActionTime is stamped and the board is shown again once the mix is set up.
			lastActionTime = System.currentTimeMillis();
			Audio.playSound(Assets.operationSound);
			LevelState.clampMixPrice();
			this.board.showBoard();
			game.callback.logEvent("BuyMix", "Success");
		} else {
			// A short balance stores "buyMix" for creditPurchase; the timer stays paused while the
			// coins dialog is open.
			pendingPurchase = "buyMix";
			openCoinsDialog("not_enough_coins");
		}
	}

	public final void openLittleTimeDialog () {
		// Pauses and hides the board before the dialog opens, in the same order the buy dialogs
		// use.
		tryPause();
		board.hideBoard(true);
		LittleTimeDialog dialog = LittleTimeDialog.create(this);
		dialog.b(stage);
	}

	public final TimerBar getTimer () {
		return timer;
	}

	public final void startOrResume () {
		tryPause();
		// The review dialog appears at most once: it needs bestLevel of at least 3, and showReview
		// is set true before it opens. In that branch no level is loaded or started here.
		if (storage.getInt("bestLevel", 0) >= 3  && !storage.getBoolean("showReview", false)) {
			storage.putBoolean("showReview", true);
			ReviewDialog rateDialog = ReviewDialog.create(this);
			rateDialog.b(stage);
		} else {
			// LevelState.reset runs before loading, so a failed load still starts a NEW level from
			// reset state.
			LevelState.reset();
			if (hasSavedGame()) {
				try {
					String fromString = storage.getString("game");
					// A null or empty saved string returns with no level started.
					if (fromString == null || fromString.equals("")) return;
					System.out.println("gameLoad");
					GameState gameState = json.fromJson(GameState.class, fromString);
					Field.TypeStartGame type = Field.TypeStartGame.LOAD;

					// startLevel(LOAD) comes before the restore: it skips fillBoard and resets the
					// timer from the time limit, and the saved maxSeconds and elapsed then
					// overwrite those values.
					startLevel(type);

					com.badlogic.gdx.utils.Array<com.badlogic.gdx.utils.Array<Integer>> field = gameState.field;
					// moveCount is the 72 grid cells minus the saved tile count; for example, 60
					// saved triples give 12.
					int moveCount = 72 - field.size;
					LevelState.startLevel(gameState.level, gameState.score, gameState.scoreLevel, gameState.curPriceTime, gameState.curPriceMix, moveCount);

					board.restoreTiles(field);

					Integer maxSeconds = gameState.timerDuration;
					Integer elapsed = gameState.timerTime;
					timer.maxSeconds = maxSeconds;
					timer.elapsed = elapsed;
					timer.updateBar();

					// A restored board that already wins ends here; otherwise ensureMovesLeft runs
					// before returning.
					if (board.checkWin()) return;
					board.ensureMovesLeft();
					return;
				} catch (Exception ex) {
					System.out.println(ex.getLocalizedMessage());
					clearSavedGame();
				}
			}
			startLevel(TypeStartGame.NEW);
		}
	}

	public final void replayLevel () {
		tryPause();
		// A replay is paid in coins, Config.replayPrice of them.
		if (progress.spendCoins(Config.replayPrice)) {
			// LevelState.resetTurn runs only after a successful spend; REPLAY refills the board
			// without advancing the level.
			LevelState.resetTurn();
			startLevel(Field.TypeStartGame.REPLAY);
			game.callback.logEvent("BuyReplay", "Success");
		} else {
			// A short balance stores "replay" so creditPurchase can retry it.
			pendingPurchase = "replay";
			openCoinsDialog("not_enough_coins");
		}
	}

	public final void completeLevel () {
		tryPause();
		// The timer is cancelled and the board cleared before scoring and before the dialog opens.
		timer.cancelTimer();
		board.clearBoard().b(false);
		stopTimeBlink();
		lastActionTime = System.currentTimeMillis();
		// The bonus is remaining seconds times the level number, added to the score before the
		// total is read. For example, maxSeconds 120, elapsed 90 and level 3 give 30 * 3 = 90.
		Integer bonusTime = (timer.maxSeconds - timer.elapsed) * LevelState.getLevel();
		LevelState.addScore(bonusTime);
		Map<String, Integer> infos = new HashMap<String, Integer>();
		infos.put("score", LevelState.getTotal());
		// The dialog gets the current level plus one, since LevelState advances only when the next
		// NEW level starts.
		infos.put("level", LevelState.getLevel() + 1);
		infos.put("bonusTime", bonusTime);
		Audio.playSound(Assets.nextLevelSound);
		NextLevelDialog dialog = NextLevelDialog.create(infos, this);
		dialog.b(stage);
	}

	public final void gameOver () {
		tryPause();
		LevelState.resetComplete();
		// The save is cleared, so the next startOrResume starts a new level instead of loading
		// this one.
		clearSavedGame();
		timer.cancelTimer();
		stopTimeBlink();
		lastActionTime = System.currentTimeMillis();
		Integer level = LevelState.getLevel();
		Integer score = LevelState.getTotal();
		// Best values are read before any write, so the dialog shows the previous records. A
		// higher score stores both the current level and the score; for example, a score of 500
		// over a best of 400 stores this level even if bestLevel was larger.
		Integer bestLevel = storage.getInt("bestLevel", 0);
		Integer bestScore = storage.getInt("bestScore", 0);

		Map<String, Integer> infos = new HashMap<String, Integer>();
		infos.put("score", score);
		infos.put("level", level);
		if (score > bestScore) {
			storage.putInt("bestLevel", level);
			storage.putInt("bestScore", score);
		}
		infos.put("bestLevel", bestLevel);
		infos.put("bestScore", bestScore);
		Audio.playSound(Assets.nextLevelSound2);
		GameOverDialog dialog = GameOverDialog.create(infos, this);
		dialog.b(stage);
		game.callback.logEvent("GameOver", level.toString());
	}

	/**
	 * A blink of 0 is left as it is; any other value becomes 3, which ButtonBlinkTask ends.
	 */
	public final void stopTimeBlink () {
		if (timeBlink != 0) {
			timeBlink = 3;
		}
	}

}
