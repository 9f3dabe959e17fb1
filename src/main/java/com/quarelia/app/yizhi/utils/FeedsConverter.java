/*
 * Maps feed and article data between the FeedsProtos wire messages, the in-memory ExtendedEntity
 * and FeedEntity objects, and the GroupInfo, UserInfo and ArticleInfo database records. Each
 * method builds a new object and copies fields across one by one. List fields are flattened with
 * DeviceUtils.listToJson when written to a record and rebuilt with DeviceUtils.jsonToStringList
 * when read back. A feed's category travels in the entity's author field. An article's
 * NameTimestamp objects are stored only as ids and looked up again through AppDataManager on read.
 */
package com.quarelia.app.yizhi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.GroupInfo;
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.db.entity.UserInfo;
import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.proto.FeedsProtos;

import java.util.ArrayList;
import java.util.List;

public class FeedsConverter {

  /**
   * The followed and pinned flags come from the caller rather than the message, so they carry
   * local state. Muted is not set here.
   */
  public static ExtendedEntity feedToEntity(FeedsProtos.FeedItem input, boolean followed, boolean pinned) {
    ExtendedEntity output = new ExtendedEntity();

    output.setId(input.getId());
    output.setName(input.getName());
    output.setDescription(input.getDescription());
    // The message's category lands in the author field. entityToFeedRecord and feedRecordToEntity
    // map it back and forth, so the category survives a message to entity to record to entity
    // round trip.
    output.setAuthor(input.getCategory());
    output.setIcon(input.getIcon());
    output.setUrl(input.getUrl());
    output.setTags(input.getTagsList());
    output.setFollowerCount(input.getFollowerCount());
    output.setArticleCount(input.getArticleCount());
    output.setUpdateTime(input.getUpdateTime());

    output.setFollowed(followed);
    output.setPinned(pinned);
    output.setOfficial(input.getOfficial());
    return output;
  }

  /**
   * Prepares an entity for storage: the tags list becomes a single JSON string, and followed,
   * pinned, official and muted are all copied from the entity.
   */
  public static GroupInfo entityToFeedRecord(ExtendedEntity input) {
    GroupInfo output = null;
    String tags = DeviceUtils.listToJson(input.getTags());

    output = new GroupInfo();
    output.setId(input.getId());
    output.setName(input.getName());
    output.setDescription(input.getDescription());
    output.setCategory(input.getAuthor());
    output.setIcon(input.getIcon());
    output.setUrl(input.getUrl());
    output.setTags(tags);

    output.setFollowerCount(input.getFollowerCount());
    output.setArticleCount(input.getArticleCount());
    output.setUpdateTime(input.getUpdateTime());
    output.setFollowed(input.isFollowed());
    output.setPinned(input.isPinned());

    output.setOfficial(input.isOfficial());
    output.setMuted(input.isMuted());

    return output;
  }

  /**
   * Builds a record straight from the message, with followed, pinned and muted supplied by the
   * caller. Unlike entityToFeedRecord, it sets no category.
   */
  public static GroupInfo feedToFeedRecord(FeedsProtos.FeedItem input, boolean followed, boolean pinned, boolean muted) {
    GroupInfo output = null;

    String tags = DeviceUtils.listToJson(input.getTagsList());

    output = new GroupInfo();
    output.setId(input.getId());
    output.setName(input.getName());
    output.setDescription(input.getDescription());
    output.setIcon(input.getIcon());
    output.setUrl(input.getUrl());
    output.setTags(tags);

    output.setFollowerCount(input.getFollowerCount());
    output.setArticleCount(input.getArticleCount());
    output.setUpdateTime(input.getUpdateTime());

    output.setFollowed(followed);
    output.setPinned(pinned);
    output.setOfficial(input.getOfficial());
    output.setMuted(muted);

    return output;
  }

  /**
   * Reads a stored record back into an entity, parsing the stored tags string into a list.
   */
  public static ExtendedEntity feedRecordToEntity(GroupInfo input) {
    ExtendedEntity output = null;
    List<String> tags = DeviceUtils.jsonToStringList(input.getTags());

    output = new ExtendedEntity();
    output.setId(input.getId());
    output.setName(input.getName());
    output.setDescription(input.getDescription());
    output.setAuthor(input.getCategory());
    output.setIcon(input.getIcon());
    output.setUrl(input.getUrl());
    output.setTags(tags);

    // The record's counts can be null. A null becomes 0 here instead of being unboxed, which would
    // throw a NullPointerException.
    output.setFollowerCount(input.getFollowerCount() == null ? 0 : input.getFollowerCount());
    output.setArticleCount(input.getArticleCount() == null ? 0 : input.getArticleCount());
    output.setUpdateTime(input.getUpdateTime());
    output.setFollowed(input.isFollowed());
    output.setPinned(input.isPinned());

    output.setOfficial(input.getOfficial());
    output.setMuted(input.isMuted());
    // A stored flow record made from a copied URL opens as that URL.
    output.setPersonal(input.isMuted());

    return output;
  }

  /**
   * Builds a user record from the message and keeps only the first tag. The isEmpty check stops
   * get(0) from throwing when the message has no tags.
   */
  public static UserInfo feedToUserInfo(FeedsProtos.FeedItem input) {
    UserInfo output = null;

    output = new UserInfo();
    output.setId(input.getId());
    output.setName(input.getName());
    output.setDescription(input.getDescription());
    output.setIcon(input.getIcon());
    if (!input.getTagsList().isEmpty()) {
      output.setTag(input.getTagsList().get(0));
    }
    output.setFollowerCount(input.getFollowerCount());
    output.setLikeCount(input.getLikeCount());
    output.setCommentCount(input.getCommentCount());
    output.setArticleCount(input.getArticleCount());
    output.setUpdateTime(input.getUpdateTime());

    output.setOfficial(input.getOfficial());
    output.setRecommended(input.getRecommended());

    output.setCategory(input.getCategory());
    output.setUrl(input.getUrl());
    // The save time is taken at conversion, so converting the same message twice gives records
    // with different save times.
    output.setSaveTime(System.currentTimeMillis());

    return output;
  }

  /**
   * Turns an article into a record. Each NameTimestamp is reduced to its id, so only the id list
   * is stored; the image URLs are stored as JSON, and the category is not saved.
   */
  public static ArticleInfo cardToCardRecord(FeedEntity input) {
    ArticleInfo output = null;

    String imageUrls = DeviceUtils.listToJson(input.getImageUrls());
    List<String> nameTimestampIds = new ArrayList<>();
    for (NameTimestamp nameTimestamp : input.getNameTimestamps()) {
      nameTimestampIds.add(nameTimestamp.getId());
    }
    String nameTimeStamps = DeviceUtils.listToJson(nameTimestampIds);

    output = new ArticleInfo();
    output.setId(input.getId());
    output.setFeedId(input.getFeedId());

    output.setTitle(input.getTitle());
    output.setContent(input.getContent());
    output.setUrl(input.getUrl());
    output.setSource(input.getSource());
    output.setDescription(input.getDescription());
    output.setImageUrls(imageUrls);

    output.setType(input.getType());
    output.setRead(input.isRead());
    output.setStatus(input.getStatus());
    output.setCreateTime(input.getCreateTime());
    output.setUpdateTime(input.getUpdateTime());
    output.setNameTimestamps(nameTimeStamps);
    output.setFavorite(input.isFavorite());

    return output;
  }

  /**
   * Rebuilds an article from its record, resolving each stored NameTimestamp id through
   * AppDataManager. The context is used only for that lookup.
   */
  public static FeedEntity cardRecordToCard(Context context, ArticleInfo input) {
    FeedEntity output = null;
    List<String> imageUrls = DeviceUtils.jsonToStringList(input.getImageUrls());
    List<String> nameTimestampIds = DeviceUtils.jsonToStringList(input.getNameTimestamps());
    List<NameTimestamp> nameTimestamps = new ArrayList<>();
    for (String nameTimestampId : nameTimestampIds) {
      NameTimestamp nameTimestamp = AppDataManager.getInstance(context).getNameTimestamp(nameTimestampId);
      // Ids with no stored NameTimestamp are dropped. For example, stored ids ["a", "b"] with only
      // "a" present give a one-element list.
      if (nameTimestamp != null) {
        nameTimestamps.add(nameTimestamp);
      }
    }

    output = new FeedEntity();
    output.setId(input.getId());
    output.setFeedId(input.getFeedId());

    // An empty title falls back to the description
    output.setTitle(TextUtils.isEmpty(input.getTitle()) ? input.getDescription() : input.getTitle());
    output.setContent(input.getContent());
    output.setUrl(input.getUrl());
    // The collect adapter keys rows on the category (one per article) and opens it as the URL.
    output.setCategory(input.getUrl());
    output.setSource(input.getSource());
    output.setDescription(input.getDescription());
    output.setImageUrls(imageUrls);
    output.setType(input.getType());

    output.setRead(input.getRead());
    output.setStatus(input.getStatus());
    output.setNameTimestamps(nameTimestamps);
    output.setFavorite(input.getFavorite());
    output.setCreateTime(input.getCreateTime());
    output.setUpdateTime(input.getUpdateTime());

    return output;
  }
}
