/*
 * Loads and holds the game's shared resources in static fields. load() creates a fresh
 * assetManager and queues atlases, textures, sounds and the i18n/string bundle by path.
 * finishLoading() is then called repeatedly. Once assetManager.a() returns true, it runs a
 * one-time pass: it moves each queued entry into the public fields, generates the fonts and the
 * Skin, fills the item lists, sets Config.itemSize and applies the saved audio settings. dispose()
 * releases what that pass produced, so the calls must come in this order: load, then finishLoading
 * until it returns true, then dispose.
 */
package ru.fensadex.apps.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.a.a.y;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.b.a;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.g2d.freetype.b;
import com.badlogic.gdx.graphics.g2d.freetype.d;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.p;
import com.badlogic.gdx.utils.m;

import java.util.ArrayList;
import java.util.List;

import ru.fensadex.apps.ei.settings.Audio;
import ru.fensadex.apps.ei.settings.Preferences;

public final class Assets {
    /**
     * Created anew by every load() call; finishLoading and dispose both read it, so calling either
     * before load() dereferences null.
     */
    private static f assetManager;
    public static m bundle;
    private static boolean initialized = false;
    /**
     * Tracks the one-time pass in finishLoading: 0 after load(), 1 while the pass runs, 2 once it
     * has finished.
     */
    private static short loadState;
    public static TextureAtlas mainAtlas;
    public static Skin skin;
    public static BitmapFont font100Bold;
    public static BitmapFont font50Bold;
    public static BitmapFont font40Bold;
    public static BitmapFont font32Bold;
    public static BitmapFont font36Bold;
    public static BitmapFont font40BoldAlt;
    public static TextureAtlas tutorialAtlas;
    public static ai incorrectLine1;
    public static ai incorrectLine2;
    public static ai incorrectLine3;
    public static ai rightLine1;
    public static ai rightLine2;
    public static ai rightLine3;
    public static ai rightLine4;
    public static ai incorrectTextBg;
    public static ai rightTextBg;
    public static ai incorrectTip1;
    public static ai incorrectTip2;
    public static ai decorAngleTl;
    public static ai decorAngleTr;
    public static ai decorAngleBl;
    public static ai decorAngleBr;
    public static ai fieldLeft;
    public static ai fieldCenter;
    public static ai fieldRight;
    public static ai background;
    public static ai bouquetsBanner;
    public static ai score;
    public static ai level;
    public static ai coins;
    public static ai thread1;
    public static ai thread2;
    public static ai thread3;
    public static ai shadow;
    public static ai selectedItem;
    public static ai progressCommon;
    public static ai progressTime;
    /**
     * Filled with 144 entries looked up by the names "0" to "143", so a list index equals the
     * entry's name.
     */
    public static List<ai> items;
    /**
     * Same 144-entry layout as items, taken from progress_items.atlas; TimerBar reads indices 0 to
     * 4.
     */
    public static List<ai> progressItems;
    public static ai btnMusicOn;
    public static ai btnMusicOff;
    public static ai btnSoundOn;
    public static ai btnSoundOff;
    public static ai btnPause;
    public static p btnBuyTimeDrawable;
    public static p btnBuyTimeWarnDrawable;
    public static p btnBuyMixDrawable;
    public static p btnBuyMixWarnDrawable;
    public static ai btnPlay;
    public static a musicSound;
    public static c chooseSound;
    public static c choose2Sound;
    public static c clickSound;
    public static c nextLevelSound;
    public static c nextLevelSound2;
    public static c operationSound;

    /**
     * Returns the object it was given, so each lookup can be wrapped in one expression; a(false,
     * true) runs only when initialized is set and n is not greater than p.
     */
    private static ai prepareTexture(ai converted) {
        // Flip vertically only regions that are not flipped yet
        if (initialized && !(converted.n > converted.p)) {
            converted.a(false, true);
        }
        return converted;
    }

    /**
     * Resets loadState to 0, so the next finishLoading repeats the whole pass against the new
     * assetManager. Nothing is read back here; the public fields keep their old values until that
     * pass sets them.
     */
    public static void load() {
        loadState = 0;
        assetManager = new f();
        // params reaches only the three entries queued with the three-argument a call (both
        // banners and the background): Linear in fields f and g, and c true. Every other entry
        // goes through b with no extra settings.
        y params = new y();
        params.f = TextureFilter.Linear;
        params.g = TextureFilter.Linear;
        params.c = true;
        assetManager.b("textures/main.atlas", TextureAtlas.class);
        assetManager.b("textures/items.atlas", TextureAtlas.class);
        assetManager.b("textures/progress_items.atlas", TextureAtlas.class);
        assetManager.b("textures/tutorial.atlas", TextureAtlas.class);
        // Both banner variants are queued, so finishLoading can pick one by language without
        // queuing anything later.
        assetManager.a("textures/banners/bouquets.png", Texture.class, params);
        assetManager.a("textures/banners/bouquets_ru.png", Texture.class, params);
        assetManager.a("textures/background.jpg", Texture.class, params);
        assetManager.b("textures/field/field_left.png", Texture.class);
        assetManager.b("textures/field/field_center.png", Texture.class);
        assetManager.b("textures/field/field_right.png", Texture.class);
        assetManager.b("sounds/music.ogg", a.class);
        assetManager.b("sounds/choose.ogg", c.class);
        assetManager.b("sounds/choose2.ogg", c.class);
        assetManager.b("sounds/click.ogg", c.class);
        assetManager.b("sounds/next_level.ogg", c.class);
        assetManager.b("sounds/operation.ogg", c.class);
        assetManager.b("i18n/string", m.class);
    }

    /**
     * Needs a finished finishLoading first: mainAtlas and the six sound fields are used without
     * null checks, while tutorialAtlas, the fonts and musicSound are checked.
     */
    public static void dispose() {
        assetManager.dispose();
        mainAtlas.dispose();
        if (tutorialAtlas != null) {
            tutorialAtlas.dispose();
        }
        if (font100Bold != null) {
            font100Bold.dispose();
        }
        if (font50Bold != null) {
            font50Bold.dispose();
        }
        if (font40Bold != null) {
            font40Bold.dispose();
        }
        if (font40BoldAlt != null) {
            font40BoldAlt.dispose();
        }
        if (font36Bold != null) {
            font36Bold.dispose();
        }
        if (font32Bold != null) {
            font32Bold.dispose();
        }
        if (musicSound != null) {
            musicSound.dispose();
        }
        chooseSound.dispose();
        choose2Sound.dispose();
        clickSound.dispose();
        nextLevelSound.dispose();
        nextLevelSound2.dispose();
        operationSound.dispose();
    }

    /**
     * Returns false while assetManager.a() returns false. On the first true result with loadState
     * 0, it runs the full pass and returns true. After that it returns true only when loadState is
     * 2.
     */
    public static boolean finishLoading() {
        if (assetManager.a()) {
            boolean done;
            if (loadState == 0) {
                loadState = 1;
                bundle = assetManager.a("i18n/string", m.class);
                // language comes from the bundle's a field and picks both the banner and the font
                // file below. The comparison is case-sensitive, so "ru" selects bouquets_ru.png
                // but "RU" falls to the default banner.
                String language = bundle.a.getLanguage();

                background = prepareTexture(new ai(assetManager.a("textures/background.jpg",
                        Texture.class)));

                if (language.equals("ru")) {
                    bouquetsBanner = prepareTexture(new ai(
                            assetManager.a("textures/banners/bouquets_ru.png", Texture.class)));
                } else {
                    bouquetsBanner = prepareTexture(new ai(
                            assetManager.a("textures/banners/bouquets.png", Texture.class)));
                }

                fieldLeft = prepareTexture(new ai(assetManager.a("textures/field/field_left.png",
                        Texture.class)));
                fieldCenter = prepareTexture(new ai(assetManager.a("textures/field/field_center.png",
                        Texture.class)));
                fieldRight = prepareTexture(new ai(assetManager.a("textures/field/field_right.png",
                        Texture.class)));

                tutorialAtlas = assetManager.a("textures/tutorial.atlas", TextureAtlas.class);

                incorrectLine1 = prepareTexture(tutorialAtlas.a("incorrect_line1"));
                incorrectLine2 = prepareTexture(tutorialAtlas.a("incorrect_line2"));
                incorrectLine3 = prepareTexture(tutorialAtlas.a("incorrect_line3"));
                incorrectTextBg = prepareTexture(tutorialAtlas.a("incorrect_text_bg"));
                incorrectTip1 = prepareTexture(tutorialAtlas.a("incorrect_tip1"));
                incorrectTip2 = prepareTexture(tutorialAtlas.a("incorrect_tip2"));

                rightLine1 = prepareTexture(tutorialAtlas.a("right_line1"));
                rightLine2 = prepareTexture(tutorialAtlas.a("right_line2"));
                rightLine3 = prepareTexture(tutorialAtlas.a("right_line3"));
                rightLine4 = prepareTexture(tutorialAtlas.a("right_line4"));
                rightTextBg = prepareTexture(tutorialAtlas.a("right_text_bg"));

                mainAtlas = assetManager.a("textures/main.atlas", TextureAtlas.class);

                decorAngleTl = prepareTexture(mainAtlas.a("decor_angle_tl"));
                decorAngleTr = prepareTexture(mainAtlas.a("decor_angle_tr"));
                decorAngleBl = prepareTexture(mainAtlas.a("decor_angle_bl"));
                decorAngleBr = prepareTexture(mainAtlas.a("decor_angle_br"));

                coins = prepareTexture(mainAtlas.a("coins"));
                score = prepareTexture(mainAtlas.a("score"));
                level = prepareTexture(mainAtlas.a("level"));
                coins = prepareTexture(mainAtlas.a("coins"));

                btnMusicOn = prepareTexture(mainAtlas.a("btn_music_on"));
                btnMusicOff = prepareTexture(mainAtlas.a("btn_music_off"));
                btnSoundOn = prepareTexture(mainAtlas.a("btn_sound_on"));
                btnSoundOff = prepareTexture(mainAtlas.a("btn_sound_off"));

                btnBuyTimeDrawable = new p(prepareTexture(mainAtlas.a("btn_buy_time")));
                btnBuyTimeWarnDrawable = new p(prepareTexture(mainAtlas.a("btn_buy_time_warn")));
                btnBuyMixDrawable = new p(prepareTexture(mainAtlas.a("btn_buy_mix")));
                btnBuyMixWarnDrawable = new p(prepareTexture(mainAtlas.a("btn_buy_mix_warn")));

                btnPause = prepareTexture(mainAtlas.a("btn_pause"));
                btnPlay = prepareTexture(mainAtlas.a("btn_play"));

                progressCommon = prepareTexture(mainAtlas.a("progress_common"));
                progressTime = prepareTexture(mainAtlas.a("progress_time"));

                thread1 = prepareTexture(mainAtlas.a("thread1"));
                thread2 = prepareTexture(mainAtlas.a("thread2"));
                thread3 = prepareTexture(mainAtlas.a("thread3"));
                shadow = prepareTexture(mainAtlas.a("shadow"));
                selectedItem = prepareTexture(mainAtlas.a("selected_item"));

                // dispose() calls dispose on these sounds without null checks, which needs this
                // step to have run.
                musicSound = assetManager.a("sounds/music.ogg", a.class);
                chooseSound = assetManager.a("sounds/choose.ogg", c.class);
                choose2Sound = assetManager.a("sounds/choose2.ogg", c.class);
                clickSound = assetManager.a("sounds/click.ogg", c.class);
                nextLevelSound = assetManager.a("sounds/next_level.ogg", c.class);
                nextLevelSound2 = assetManager.a("sounds/next_level.ogg", c.class);
                operationSound = assetManager.a("sounds/operation.ogg", c.class);

                /* Генерируем шрифты */

                FileHandle fontFile;

                // Only "ja" and "ko" get their own font files; every other language, "ru"
                // included, uses ComicSansMSBold.ttf.
                if (language.equals("ja")) {
                    fontFile = Gdx.files.internal("fonts/ja.ttf");
                } else if (language.equals("ko")) {
                    fontFile = Gdx.files.internal("fonts/UnBom.ttf");
                } else {
                    fontFile = Gdx.files.internal("fonts/ComicSansMSBold.ttf");
                }

                // One generator and one parameter object serve all six fonts. Only parameter.a
                // changes between generator.a calls, taking the number in each field's name (100,
                // 50, 32, 36, 40, 40). generator.dispose() comes after the last call.
                b generator = new b(fontFile);
                d parameter = new d();
                parameter.t = TextureFilter.Linear;
                parameter.u = TextureFilter.Linear;
                parameter.s = true;
                parameter.r = initialized;
                // parameter.o takes the bundle string under the key "characters", which is why the
                // fonts are generated only after bundle has been set above.
                parameter.o = bundle.a("characters");

                parameter.a = 100;
                font100Bold = generator.a(parameter);
                parameter.a = 50;
                font50Bold = generator.a(parameter);
                parameter.a = 32;
                font32Bold = generator.a(parameter);
                parameter.a = 36;
                font36Bold = generator.a(parameter);
                parameter.a = 40;
                font40Bold = generator.a(parameter);
                parameter.a = 40;
                font40BoldAlt = generator.a(parameter);
                generator.dispose();

                // The Skin starts from mainAtlas and receives the fonts under fixed names before
                // skin.a reads textures/main.json. font50Bold is registered twice, as
                // "default-font" and "font-50-bold", and font40BoldAlt is not registered.
                skin = new Skin(mainAtlas);
                skin.a("default-font", font50Bold, BitmapFont.class);
                skin.a("font-100-bold", font100Bold, BitmapFont.class);
                skin.a("font-50-bold", font50Bold, BitmapFont.class);
                skin.a("font-40-bold", font40Bold, BitmapFont.class);
                skin.a("font-32-bold", font32Bold, BitmapFont.class);
                skin.a("font-36-bold", font36Bold, BitmapFont.class);

                skin.a(Gdx.files.internal("textures/main.json"));

                /* Загружаем элементы поля */

                TextureAtlas itemsAtlas = assetManager.a("textures/items.atlas",
                        TextureAtlas.class);
                // Expects items.atlas to have an entry for each name from "0" to "143". Names come
                // from Integer.toString without padding, so index 7 looks up "7".
                items = new ArrayList<ai>(144);
                for (Integer i = 0; i < 144; i++) {
                    items.add(prepareTexture(itemsAtlas.a(i.toString())));
                }
                ai sampleItem = items.get(0);

                // Config.itemSize stays null until this point, so code that reads it must run
                // after this pass; it is built from the q and r fields of entry "0" only.
                Config.itemSize = new Vector2(sampleItem.q,
                        sampleItem.r);

                TextureAtlas progressItemsAtlas = assetManager.a(
                        "textures/progress_items.atlas", TextureAtlas.class);
                progressItems = new ArrayList<ai>(144);
                for (Integer i = 0; i < 144; i++) {
                    progressItems.add(prepareTexture(progressItemsAtlas.a(i
                            .toString())));
                }

                // The "music" and "sound" preferences default to true when absent and are applied
                // only when this pass runs.
                Audio.prefs = Preferences.getInstance();

                Audio.musicOn = Audio.prefs.getBoolean("music", true);
                Audio.soundOn = Audio.prefs.getBoolean("sound", true);

                // musicSound.d() runs whatever the setting; musicSound.a() follows only when
                // Audio.musicOn is true.
                musicSound.d();
                if (Audio.musicOn) {
                    musicSound.a();
                }

                loadState = 2;
                done = true;
            } else {
                // Reduces to loadState == 2. A pass that throws partway leaves loadState at 1, so
                // every later call returns false.
                done = loadState != 1 && loadState == 2;
            }
            if (done) {
                return true;
            }
        }
        return false;
    }
}
