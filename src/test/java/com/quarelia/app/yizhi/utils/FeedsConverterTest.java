package com.quarelia.app.yizhi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.db.entity.GroupInfo;
import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.proto.FeedsProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The mappings the feed jobs rest on: server item → flow entity → cache row → entity, and favourites. */
@RunWith(RobolectricTestRunner.class)
public class FeedsConverterTest {

    private static FeedsProtos.FeedItem item() throws Exception {
        // The item as the server sends it: id, title, summary, cover, labels, counts, source, page.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(bytes);
        out.writeInt64(1, 42);
        out.writeString(2, "Title");
        out.writeString(3, "Summary");
        out.writeString(4, "http://h/cover.png");
        out.writeString(5, "tech");
        out.writeString(5, "life");
        out.writeInt32(6, 7);
        out.writeInt32(7, 3);
        out.writeInt32(8, 0);
        out.writeInt32(9, 11);
        out.writeInt64(10, 1700000000000L);
        out.writeString(12, "Source");
        out.writeString(13, "http://h/a.html");
        out.flush();
        return FeedsProtos.FeedItem.parseFrom(com.google.protobuf.ByteString.copyFrom(bytes.toByteArray()));
    }

    @Test
    public void feedItemRoundTripsThroughTheCacheRow() throws Exception {
        ExtendedEntity entity = FeedsConverter.feedToEntity(item(), true, false);
        assertEquals(42L, entity.getId());
        assertEquals("Title", entity.getTitle());
        assertEquals("Summary", entity.getSummary());
        assertEquals("http://h/a.html", entity.getUrl());
        assertEquals(Arrays.asList("tech", "life"), entity.getTags());
        assertEquals("Source", entity.getSource());
        assertTrue(entity.isFollowed());
        assertFalse(entity.isPinned());

        // The cache row keeps the tags as JSON; reading it back gives the same entity fields.
        GroupInfo row = FeedsConverter.entityToFeedRecord(entity);
        assertEquals("[\"tech\",\"life\"]", row.getTags().replace(" ", ""));
        ExtendedEntity back = FeedsConverter.feedRecordToEntity(row);
        assertEquals(entity.getId(), back.getId());
        assertEquals("Title", back.getTitle());
        assertEquals("Summary", back.getSummary());
        assertEquals("http://h/a.html", back.getUrl());
        assertEquals(entity.getTags(), back.getTags());
        assertEquals("Source", back.getSource());
        assertEquals(entity.isFollowed(), back.isFollowed());
        // Counts missing from an older row read as 0.
        row.setFollowerCount(null);
        row.setArticleCount(null);
        assertEquals(0, FeedsConverter.feedRecordToEntity(row).getFollowerCount());
        assertEquals(0, FeedsConverter.feedRecordToEntity(row).getArticleCount());

    }

    @Test
    public void favouriteKeepsItsLabelsByNameAndDropsUnknownOnes() {
        Application app = RuntimeEnvironment.getApplication();
        AppDataManager.getInstance(app).saveCollectLabel(new NameTimestamp("work", 10L)).toBlocking().single();
        FeedEntity card = new FeedEntity();
        card.setId(5);
        card.setFeedId(1001L);
        card.setTitle("");
        card.setDescription("Only a summary");
        card.setImageUrls(Collections.singletonList("http://h/i.png"));
        card.setNameTimestamps(Arrays.asList(new NameTimestamp("work", 10L), new NameTimestamp("gone", 20L)));

        ArticleInfo row = FeedsConverter.cardToCardRecord(card);
        assertEquals("[\"work\",\"gone\"]", row.getNameTimestamps().replace(" ", ""));

        FeedEntity back = FeedsConverter.cardRecordToCard(app, row);
        // An empty title falls back to the summary; the label that no longer exists is dropped.
        assertEquals("Only a summary", back.getTitle());
        assertEquals(1, back.getNameTimestamps().size());
        assertEquals("work", back.getNameTimestamps().get(0).getKey());
        assertEquals(1001L, back.getFeedId());
        assertEquals(Collections.singletonList("http://h/i.png"), back.getImageUrls());
    }

    @Test
    public void clipboardMadeFavouriteReadsMissingFieldsAsZero() {
        // ClipboardSyncHelper saves a link it could not enrich with only a title, the URL and a time.
        ArticleInfo row = new ArticleInfo();
        row.setId(7L);
        row.setTitle("http://h/page.html");
        row.setCoverUrl("http://h/page.html");
        row.setUpdateTime(1700000000000L);
        FeedEntity card = FeedsConverter.cardRecordToCard(RuntimeEnvironment.getApplication(), row);
        assertEquals("http://h/page.html", card.getUrl());
        assertEquals(0L, card.getFeedId());
        assertEquals(0L, card.getCreateTime());
        assertFalse(card.isFavorite());
    }
}
