package com.evrivik.tools.scene.provider.android.db;

/**
 * One named value of a card, stored in table CARD_FIELD and linked to its card by CARD_ID (the
 * card_deleted trigger removes the fields of a deleted card). Two fields are equal when their
 * names are, which is how a new field finds the stored field it replaces.
 */
public class CardField {

    private Long id;
    private long cardId;
    private String name;
    private String text;
    private boolean isKeyField;
    private int showIndex;

    public CardField() {
    }

    public CardField(Long id) {
        this.id = id;
    }

    public CardField(Long id, long cardId, String name, String text, boolean isKeyField, int showIndex) {
        this.id = id;
        this.cardId = cardId;
        this.name = name;
        this.text = text;
        this.isKeyField = isKeyField;
        this.showIndex = showIndex;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getIsKeyField() {
        return isKeyField;
    }

    public void setIsKeyField(boolean isKeyField) {
        this.isKeyField = isKeyField;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CardField other = (CardField) o;
        return name != null ? name.equals(other.name) : other.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
