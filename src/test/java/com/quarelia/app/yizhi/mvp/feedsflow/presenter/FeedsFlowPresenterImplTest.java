package com.quarelia.app.yizhi.mvp.feedsflow.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarelia.app.yizhi.entity.ExtendedEntity;
import com.quarelia.app.yizhi.mvp.FeedsJobs;
import com.quarelia.app.yizhi.mvp.feedsflow.view.FeedsFlowView;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The paging cursor of the flow: the count already shown is the offset the next page starts at. */
@RunWith(RobolectricTestRunner.class)
public class FeedsFlowPresenterImplTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FeedsJobs.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<ExtendedEntity> page(int shown, List<String> tags) throws Exception {
        final List<ExtendedEntity> got = new ArrayList<>();
        final boolean[] done = {false};
        new FeedsFlowPresenterImpl(RuntimeEnvironment.getApplication(), new FeedsFlowView() {
            @Override
            public void showFeeds(List<ExtendedEntity> feedsList) {
                got.addAll(feedsList);
            }

            @Override
            public void showCachedFeeds(List<ExtendedEntity> feedsList) {
            }

            @Override
            public void onDelete() {
                done[0] = true;
            }

            @Override
            public void onChooseAll() {
                done[0] = true;
            }
        }).loadFeeds(shown, tags);
        assertTrue(FeedsJobs.waitFor(() -> done[0]));
        return got;
    }

    @Test
    public void offsetsAndLabelTagsPickThePage() throws Exception {
        List<ExtendedEntity> first = page(0, null);
        assertEquals(8, first.size());
        List<ExtendedEntity> rest = page(5, null);
        assertEquals(3, rest.size());
        assertEquals(first.get(5).getId(), rest.get(0).getId());
        assertEquals(0, page(8, null).size());
        // The label filter sends the chosen labels' tags.
        List<ExtendedEntity> travel = page(0, Collections.singletonList("travel"));
        assertEquals(2, travel.size());
        assertEquals(1002L, travel.get(0).getId());
        assertEquals(1007L, travel.get(1).getId());
    }
}
