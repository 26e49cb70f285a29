package ru.fensadex.apps.ei.settings;

/**
 * A storage container for player's primary resource (coins). Provides access to resource
 * increase, decrease and persisting into {@link Preferences}.
 */
public final class Coins extends ActionQueue {

    private static Coins instance = null;

    protected Preferences prefs = Preferences.getInstance();

    /**
     * Coins never can be null, provide starter value.
     */
    public Integer coins = prefs.getInt("coins", 50);

    /**
     * Persist the initial coin balance
     */
    public Coins(){
        // Field initialisers run before this body, so the loaded balance (50 when nothing is
        // stored) is written back and listeners are notified at creation.
        save();
    }

    public static Coins getInstance(){
        if(instance == null){
            instance = new Coins();
        }
        return instance;
    }

    /**
     * Save (or store) current coin amount into persistent.
     */
    private void save(){
        prefs.putInt("coins", coins);
        // Every balance change persists first and then notifies all listeners in ActionQueue.
        processAll();
    }

    /**
     * Add coins.
     */
    public final void addCoins(Integer value){
        this.coins += value;
        this.save();
    }

    /**
     * Decrease amount of coins, only if there is enough by that moment.
     * @param value required amount of coins
     * @return true is coins have been spent, false otherwise
     */
    public final boolean spendCoins(Integer value){
        // Spending the whole balance is allowed: 50 coins cover a cost of 50 and leave 0. Nothing
        // is saved and no listener runs on refusal.
        if(this.coins >= value){
            this.coins -= value;
            this.save();
            return true;
        }
        return false;
    }
}
