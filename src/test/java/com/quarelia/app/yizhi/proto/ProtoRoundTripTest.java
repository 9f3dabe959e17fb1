package com.quarelia.app.yizhi.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The app's protobuf messages survive build, toByteArray and parse. */
public class ProtoRoundTripTest {

    /** A message with a nested message, a repeated field (of messages with lists) and an enum. */
    @Test
    public void labelUploadWithNestedRepeatedAndEnumRoundTrips() throws Exception {
        LabelProtos.LabelDetail detail = LabelProtos.LabelDetail.newBuilder().setTitle("Sport")
                .addAllTags(Arrays.asList("football", "tennis")).setDescription("ball games").build();
        LabelProtos.LabelItem first = LabelProtos.LabelItem.newBuilder().setName("Sport").setLabelId(7)
                .setSelected(true).addAllDetails(Collections.singletonList(detail)).build();
        LabelProtos.LabelItem second = LabelProtos.LabelItem.newBuilder().setName("Travel").setLabelId(0)
                .setSelected(false).build();
        AccountDetailProtos.AccountDetail page = AccountDetailProtos.AccountDetail.newBuilder()
                .setDeviceId("dev-1").setModel("Pixel").build();
        LabelProtos.UploadLabelSelectedListInfoParam sent = LabelProtos.UploadLabelSelectedListInfoParam.newBuilder()
                .setSessionId("session").setTraceId("cid-9")
                .setType(LabelProtos.UploadLabelSelectedListInfoParam.UploadType.TYPE_FEEDS_PAGE)
                .setPageInfo(page).addAllLabels(Arrays.asList(first, second)).build();

        byte[] bytes = sent.toByteArray();
        LabelProtos.UploadLabelSelectedListInfoParam got =
                LabelProtos.UploadLabelSelectedListInfoParam.parser().parseFrom(bytes);

        assertEquals("session", got.getSessionId());
        assertEquals("cid-9", got.getTraceId());
        assertTrue(got.hasPageInfo());
        assertEquals("dev-1", got.getPageInfo().getDeviceId());
        assertEquals("Pixel", got.getPageInfo().getModel());
        assertEquals(2, got.getLabelsCount());
        assertEquals("Sport", got.getLabels(0).getName());
        assertEquals(7, got.getLabels(0).getLabelId());
        assertTrue(got.getLabels(0).getSelected());
        assertEquals(Arrays.asList("football", "tennis"), got.getLabels(0).getDetails(0).getTagsList());
        assertEquals("ball games", got.getLabels(0).getDetails(0).getDescription());
        assertEquals("Travel", got.getLabels(1).getName());
        assertTrue(got.getLabels(1).hasLabelId());
        // The enum has no getter: it is present, and setting it to the value sent changes nothing.
        assertTrue(got.hasType());
        assertEquals(got, got.toBuilder()
                .setType(LabelProtos.UploadLabelSelectedListInfoParam.UploadType.TYPE_FEEDS_PAGE).build());
        assertEquals(sent, got);
        assertArrayEquals(bytes, got.toByteArray());
    }

    /** The favourite-upload request (TagResponse) and the tag reply (TagList) of the collect job. */
    @Test
    public void collectRequestAndReplyRoundTrip() throws Exception {
        CollectProtos.TagItem item = CollectProtos.TagItem.newBuilder().setTimestamp(1700000000123L)
                .setName("https://news.example/a/1").setFlag(true).addLabels("work").addLabels("read later")
                .addIds(11L).addIds(-3L).build();
        CollectProtos.TagResponse request = CollectProtos.TagResponse.newBuilder().setTimestamp(42L)
                .setName("user-1").setLabel("work").addItems(item).build();
        CollectProtos.TagResponse parsedRequest = CollectProtos.TagResponse.parseFrom(request.toByteArray());
        assertEquals(42L, parsedRequest.getTimestamp());
        assertEquals("user-1", parsedRequest.getName());
        assertEquals("work", parsedRequest.getLabel());
        assertEquals(1, parsedRequest.getItemsCount());
        CollectProtos.TagItem parsedItem = parsedRequest.getItems(0);
        assertEquals(1700000000123L, parsedItem.getTimestamp());
        assertEquals("https://news.example/a/1", parsedItem.getName());
        assertTrue(parsedItem.getFlag());
        assertEquals(Arrays.asList("work", "read later"), parsedItem.getLabelsList());
        assertEquals(Arrays.asList(11L, -3L), parsedItem.getIdsList());

        CollectProtos.TagList reply = CollectProtos.TagList.newBuilder().addIds(5L).addIds(1L << 40)
                .addNames("work").addNames("家").build();
        CollectProtos.TagList parsedReply = CollectProtos.TagList.parseFrom(reply.toByteArray());
        assertEquals(Arrays.asList(5L, 1L << 40), parsedReply.getIdsList());
        assertEquals(Arrays.asList("work", "家"), parsedReply.getNamesList());
    }
}
