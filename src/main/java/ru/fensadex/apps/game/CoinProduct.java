/*
 * Holds one coin pack's id and count, plus display strings built with toString, so a price of 1
 * reads "1.0".
 */
package ru.fensadex.apps.game;

public final class CoinProduct {
    public int amount;
    public String amountText;
    public String id;
    public String priceText;

    public CoinProduct(String id, Integer amount, Float priceDollars) {
        this.id = id;
        this.amount = amount;
        this.amountText = amount.toString();
        this.priceText = priceDollars.toString();
    }
}
