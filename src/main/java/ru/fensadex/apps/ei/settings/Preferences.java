package ru.fensadex.apps.ei.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.n;

/**
 * Preferences provide access to persistent resources. Wraps the libgdx's preferences store,
 * prefixing keys and storing typed values as strings.
 */
public final class Preferences {
    /**
     * Every typed read and write uses this prefix. With "no", key "coins" is stored as "nocoins",
     * so changing the prefix switches to a different set of keys.
     */
    private static String prefix = "no";
    private static Preferences instance = null;
    private boolean ready = true;
    /**
     * Created with the single instance, so Gdx.app must already exist when getInstance is first
     * called.
     */
    public n store = Gdx.app.getPreferences("EI");

    private Preferences(){
    }
    public static Preferences getInstance(){
      if(instance == null){
          instance = new Preferences();
      }
      return instance;
    }

    /**
     * Sets global prefix for preferences.
     */
    public static void setPrefix(String newPrefix){
        prefix = newPrefix;
    }
    /**
     * Combines prefix and given preferences key, since the prefix is added to every key before a value
     * gets persisted into store.
     */
    public static String withPrefix(String key){
        return prefix + key;
    }
    /**
     * Get some integer from the preferences store by key.
     * @param _default when nothing found
     */
    public final Integer getInt(String key, int _default){
        String exists = this.store.a(withPrefix(key));
        Integer value;
        // An empty string counts as absent and yields the default. Any other non-numeric text
        // makes parseInt throw NumberFormatException.
        if (exists.equals("")) {
                value = _default;
        }
        else{
            value = Integer.parseInt(exists);
        }
        return value;
    }
    public final void putInt(String key, Integer value){
        this.putString(key, String.valueOf(value));
    }
    /**
     * The key gets the prefix, as in getString; putInt and putBoolean store through here.
     */
    public final void putString(String key, String value){
        this.store.a(withPrefix(key), value);
        this.store.a();
    }
    public final void putBoolean(String key, boolean value){
        this.putString(key, String.valueOf(value));
    }
    public final boolean getBoolean(String key, boolean _default){
        String exists = this.store.a(withPrefix(key));
        boolean value;
        if(!exists.equals("")){
            // Any text other than "true", ignoring case, parses as false rather than falling back
            // to the default.
            value = Boolean.parseBoolean(exists);
        }
        else{
            value = _default;
        }
        return value;
    }
    public final String getString(String key){
        return this.store.a(withPrefix(key));
    }

}
