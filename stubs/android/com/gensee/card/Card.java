/*
 * Stand-in for the Gensee live-class SDK class com.gensee.card.Card, which no registry serves:
 * an answer card (a quick multiple-choice question) published in a room.
 */
package com.gensee.card;

public class Card {

    private final int type;
    private final int[] itemIds;
    private final String[] itemTexts;

    public Card(int type, int[] itemIds, String[] itemTexts) {
        this.type = type;
        this.itemIds = itemIds;
        this.itemTexts = itemTexts;
    }

    public int[] getItemIds() {
        return itemIds;
    }

    public String[] getItemTexts() {
        return itemTexts;
    }

    public int getType() {
        return type;
    }
}
