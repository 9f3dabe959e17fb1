package com.evrivik.tools.scene.provider.android.db;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.DaoException;

/**
 * A scene card, stored in table CARD, with its fields in CARD_FIELD. An active entity: once read
 * or saved through a DaoSession it loads its fields lazily and can refresh and update itself.
 * SOURCE holds the card's source messages as a JSON list of strings. state and cardType are
 * display state of the card list and are not stored.
 */
public class Card {

    private Long id;
    private String title;
    private String source;
    private String target;
    private String sceneName;
    private long sceneId;
    private long timeReceived;
    private String tag;
    private boolean isRead;

    /** Display state: 0 seen, other values new (1 new card, 2 same title again, 3 changed). */
    private transient int state;
    /** Display mode of the card list: 1 shows the source messages instead of the fields. */
    private transient int cardType;
    /** The SOURCE list parsed; built on first use. */
    private transient List<String> sourceList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CardDao myDao;

    private List<CardField> fields;

    public Card() {
    }

    public Card(Long id) {
        this.id = id;
    }

    public Card(Long id, String title, String source, String target, String sceneName, long sceneId, long timeReceived, String tag, boolean isRead) {
        this.id = id;
        this.title = title;
        this.source = source;
        this.target = target;
        this.sceneName = sceneName;
        this.sceneId = sceneId;
        this.timeReceived = timeReceived;
        this.tag = tag;
        this.isRead = isRead;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCardDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
        this.sourceList = null;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public long getSceneId() {
        return sceneId;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public long getTimeReceived() {
        return timeReceived;
    }

    public void setTimeReceived(long timeReceived) {
        this.timeReceived = timeReceived;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /** The source messages, oldest first; never null. */
    public List<String> getSourceList() {
        if (sourceList == null) {
            List<String> list = new ArrayList<>();
            if (source != null && !source.isEmpty()) {
                try {
                    JSONArray array = new JSONArray(source);
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                } catch (JSONException e) {
                    // A SOURCE that is not a JSON list is one plain message.
                    list.add(source);
                }
            }
            sourceList = list;
        }
        return sourceList;
    }

    public void setSourceList(List<String> sourceList) {
        this.sourceList = sourceList != null ? new ArrayList<>(sourceList) : new ArrayList<String>();
        this.source = new JSONArray(this.sourceList).toString();
    }

    /** Appends one source message and rewrites SOURCE. */
    public void addSource(String message) {
        List<String> list = getSourceList();
        list.add(message);
        this.source = new JSONArray(list).toString();
    }

    /**
     * To-many relationship, resolved on first access (and after calling resetFields). The fields
     * set by setFields are kept as they are.
     */
    public List<CardField> getFields() {
        if (fields == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CardFieldDao targetDao = daoSession.getCardFieldDao();
            List<CardField> fieldsNew = targetDao._queryCard_Fields(id);
            synchronized (this) {
                if (fields == null) {
                    fields = fieldsNew;
                }
            }
        }
        return fields;
    }

    public void setFields(List<CardField> fields) {
        this.fields = fields;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFields() {
        fields = null;
    }

    /** Convenient call for {@link CardDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link CardDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
