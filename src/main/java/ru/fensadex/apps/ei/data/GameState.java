/*
 * Holds one saved game: the board as nested integer arrays plus level, score, prices and timer
 * values, kept in libGDX JSON through the Json.Serializable hooks. write puts each value under a
 * fixed key and read fetches each by that same key, so the key names must match on both sides
 * while their order does not.
 */
package ru.fensadex.apps.ei.data;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class GameState implements Json.Serializable {
	public Array<Array<Integer>> field;
	public Integer level;
	public Integer score;
	public Integer scoreLevel;
	public Integer curPriceTime;
	public Integer curPriceMix;
	public Integer timerDuration;
	public Integer timerTime;

	public GameState(){}
	
	/**
	 * Arguments map to fields by position: gt to curPriceTime, gm to curPriceMix, td to
	 * timerDuration, tt to timerTime.
	 */
	public GameState(Array<Array<Integer>> field, Integer lvl, Integer sc, Integer scl, Integer gt, Integer gm, Integer td, Integer tt){
		this.field = field;
		this.level = lvl;
		this.score = sc;
		this.scoreLevel = scl;
		this.curPriceTime = gt;
		this.curPriceMix = gm;
		this.timerDuration = td;
		this.timerTime = tt;
	}
	
	@Override
	public final void write(Json json) {
		json.writeValue("level", level);
		json.writeValue("score", score);
		json.writeValue("scoreLevel", scoreLevel);
		json.writeValue("curPriceTime", curPriceTime);
		json.writeValue("curPriceMix", curPriceMix);
		json.writeValue("timerDuration", timerDuration);
		json.writeValue("timerTime", timerTime);
		json.writeValue("field", field);		
	}

	@Override
	public final void read(Json json, JsonValue jsonData) {
		level = json.readValue("level", Integer.class, jsonData);
		score = json.readValue("score", Integer.class, jsonData);
		scoreLevel = json.readValue("scoreLevel", Integer.class, jsonData);
		curPriceTime = json.readValue("curPriceTime", Integer.class, jsonData);
		curPriceMix = json.readValue("curPriceMix", Integer.class, jsonData);
		timerDuration = json.readValue("timerDuration", Integer.class, jsonData);
		timerTime = json.readValue("timerTime", Integer.class, jsonData);
		// Read without an element type, the saved numbers come back as floats, so each entry is
		// turned back into the Integers that restoreTiles reads.
		Array<Array<Number>> saved = json.readValue("field", Array.class, jsonData);
		// A fresh array replaces any earlier board, so reading into a reused instance does not
		// append to old tiles; a saved [[2.0, 4.0]] becomes [[2, 4]].
		field = new Array<>();
		for (Array<Number> entry : saved) {
			Array<Integer> tile = new Array<>();
			for (Number number : entry) {
				tile.add(number.intValue());
			}
			field.add(tile);
		}
	}
}
