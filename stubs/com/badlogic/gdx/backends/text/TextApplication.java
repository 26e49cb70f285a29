// Stand-in backend: runs the game without a screen; taps, the back key and a text description of the stage stand in for touchscreen and display.
package com.badlogic.gdx.backends.text;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.n;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The game clock moves only in step(): by hand in tests (step, advance), by real time in run(). Timer
 * tasks, posted runnables and the screen all run on the thread that calls step(); HTTP answers come
 * on the HTTP client's thread, as on a device.
 * When the game exits, the frame is finished and the game is disposed (game.dispose()); later steps do nothing.
 */
public class TextApplication {
    private static final float FRAME = 1f / 30f;

    private final Game game;
    private final File prefsDir;
    private final Map<String, n> preferences = new HashMap<>();
    private final List<Runnable> posted = new ArrayList<>();
    private volatile boolean exited;
    private boolean disposed;
    private float delta;
    private PrintStream out = System.out;
    private Stage inputStage;
    private HttpClient http;

    /** Installs the Gdx globals, then creates the game. */
    public TextApplication(Game game, File prefsDir) {
        this.game = game;
        this.prefsDir = prefsDir;
        Timer.reset();
        Application app = new TextApp();
        Input input = new TextInput();
        Gdx.app = app;
        Gdx.input = input;
        Gdx.net = new TextNet();
        Gdx.gl = new GL20();
        Gdx.graphics = () -> delta;
        Gdx.files = new Files();
        game.create();
    }

    /** One frame: advance the game clock, run due timer tasks, run posted runnables, render. */
    public void step(float delta) {
        if (exited) {
            dispose();
            return;
        }
        this.delta = delta;
        Timer.update(delta);
        List<Runnable> due;
        synchronized (posted) {
            due = new ArrayList<>(posted);
            posted.clear();
        }
        for (Runnable runnable : due) {
            runnable.run();
        }
        game.render();
        if (exited) {
            dispose();
        }
    }

    /** Frames of 1/30 s until seconds have passed on the game clock. */
    public void advance(float seconds) {
        float left = seconds;
        while (left > 1e-6f && !exited) {
            float frame = Math.min(FRAME, left);
            step(frame);
            left -= frame;
        }
    }

    /** A touch down and up at stage point (x, y): 1280 x 800, origin bottom left. */
    public void tap(float x, float y) {
        Stage stage = inputStage;
        if (stage != null) {
            stage.touchDown(x, y);
            stage.touchUp(x, y);
        }
    }

    /** The back key. */
    public void back() {
        Stage stage = inputStage;
        if (stage != null) {
            stage.keyDown(Input.Keys.BACK);
        }
    }

    /** What the input stage shows, or "" when there is none. */
    public String look() {
        Stage stage = inputStage;
        return stage == null ? "" : stage.look();
    }

    public boolean isExited() {
        return exited;
    }

    /**
     * Real time, about 30 frames a second. Reads commands, one a line and at most one after each frame:
     * "tap X Y", "back", "look". Ends at the end of input or when the game exits, then disposes the game.
     */
    public void run(InputStream in, PrintStream out) {
        this.out = out;
        String end = new String("end of input");
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader text = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line = text.readLine(); line != null; line = text.readLine()) {
                    lines.add(line);
                }
            } catch (IOException ex) {
                out.println("cannot read input: " + ex.getMessage());
            } finally {
                lines.add(end);
            }
        }, "text-input");
        reader.setDaemon(true);
        reader.start();
        long last = System.nanoTime();
        while (!exited) {
            long frameStart = System.nanoTime();
            step((frameStart - last) / 1e9f);
            last = frameStart;
            String line = lines.poll();
            if (line == end) {
                break;
            }
            if (line != null && !exited) {
                command(line.trim());
            }
            long sleep = (long) (FRAME * 1000) - (System.nanoTime() - frameStart) / 1_000_000;
            if (sleep > 0) {
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        dispose();
        out.flush();
    }

    private void command(String line) {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "" -> {
            }
            case "tap" -> {
                try {
                    tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                } catch (RuntimeException ex) {
                    out.println("usage: tap X Y");
                }
            }
            case "back" -> back();
            case "look" -> out.println(look());
            default -> out.println("unknown command: " + line);
        }
    }

    private void dispose() {
        if (!disposed) {
            disposed = true;
            game.dispose();
        }
    }

    private void post(Runnable runnable) {
        synchronized (posted) {
            posted.add(runnable);
        }
    }

    private final class TextApp implements Application {
        @Override
        public n getPreferences(String name) {
            return preferences.computeIfAbsent(name, key -> new n(new File(prefsDir, key + ".properties")));
        }

        @Override
        public void postRunnable(Runnable runnable) {
            post(runnable);
        }

        @Override
        public void exit() {
            exited = true;
        }

        @Override
        public void a_(String tag, String message) {
            out.println("error " + tag + ": " + message);
        }

        @Override
        public void c() {
        }
    }

    private final class TextInput implements Input {
        @Override
        public void setInputProcessor(Stage stage) {
            inputStage = stage;
        }

        @Override
        public Stage getInputProcessor() {
            return inputStage;
        }

        @Override
        public void f() {
        }
    }

    private final class TextNet implements Net {
        @Override
        public void sendHttpRequest(Net.HttpRequest request, Net.HttpResponseListener listener) {
            java.net.http.HttpRequest built;
            try {
                java.net.http.HttpRequest.Builder builder = java.net.http.HttpRequest.newBuilder(URI.create(request.url));
                if (request.timeOut > 0) {
                    builder.timeout(Duration.ofMillis(request.timeOut));
                }
                builder.method(request.httpMethod == null ? "GET" : request.httpMethod, request.content == null
                        ? java.net.http.HttpRequest.BodyPublishers.noBody()
                        : java.net.http.HttpRequest.BodyPublishers.ofString(request.content));
                built = builder.build();
            } catch (RuntimeException ex) {
                post(() -> listener.failed(ex));
                return;
            }
            synchronized (this) {
                if (http == null) {
                    http = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build();
                }
            }
            http.sendAsync(built, java.net.http.HttpResponse.BodyHandlers.ofByteArray()).whenComplete((response, failure) -> {
                if (failure != null) {
                    Throwable cause = failure instanceof CompletionException && failure.getCause() != null
                            ? failure.getCause() : failure;
                    listener.failed(cause);
                } else {
                    listener.handleHttpResponse(new Net.HttpResponse(response.statusCode(), response.body()));
                }
            });
        }

        @Override
        public void openURI(String uri) {
            out.println("open URI " + uri);
        }
    }
}
