package com.quarelia.app.yizhi.mvp.feedscollect.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quarelia.app.yizhi.db.entity.NameTimestamp;
import com.quarelia.app.yizhi.entity.FeedEntity;
import com.quarelia.app.yizhi.mvp.FeedsJobs;
import com.quarelia.app.yizhi.mvp.feedscollect.repository.FeedsCollectRepository;
import com.quarelia.app.yizhi.mvp.feedscollect.view.CollectView;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * CollectPresenterImpl loads the favourites by label
 * through its repository, locally and, once logged in, from the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectPresenterImplTest {

    private static final String PHONE = "13800003333";

    private StubServer server;
    private Application app;
    private RecordingView view;
    private CollectPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        server = FeedsJobs.startServer();
        app = RuntimeEnvironment.getApplication();
        view = new RecordingView();
        presenter = new CollectPresenterImpl(app, view);
    }

    @After
    public void tearDown() {
        presenter.destroy();
        server.stop();
    }

    private List<FeedEntity> load(List<NameTimestamp> labels) throws Exception {
        view.feeds = null;
        presenter.loadCollectFeeds(0, labels, true);
        assertTrue("no favourites shown", FeedsJobs.waitFor(() -> view.feeds != null));
        return view.feeds;
    }

    private static List<String> titles(List<FeedEntity> feeds) {
        List<String> titles = new ArrayList<>();
        for (FeedEntity f : feeds) {
            titles.add(f.getTitle());
        }
        return titles;
    }

    private NameTimestamp createLabel(String name, long id) throws Exception {
        final NameTimestamp[] saved = {null};
        FeedsCollectRepository.addLabel(app, new NameTimestamp(name, id), new FeedsCollectRepository.AddLabelCallback() {
            @Override
            public void onSuccess(NameTimestamp label) {
                saved[0] = label;
            }

            @Override
            public void onError(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        assertTrue(FeedsJobs.waitFor(() -> saved[0] != null));
        return saved[0];
    }

    @Test
    public void loadsFavouritesByLabelLocallyAndFromServer() throws Exception {
        FeedsJobs.collectFromArticlePage(app, 1001L, "Five habits that keep your phone battery healthy", "");
        FeedsJobs.collectFromArticlePage(app, 1002L, "A weekend hiking route along the river", "");
        FeedsJobs.collectFromArticlePage(app, 1003L, "How to read a nutrition label in thirty seconds", "");
        NameTimestamp work = createLabel("work", 1111L);
        NameTimestamp home = createLabel("home", 2222L);

        List<FeedEntity> all = load(null);
        assertEquals(3, all.size());
        assertTrue(view.labels.containsAll(Arrays.asList("work", "home")));

        // The side label menu gives the battery article "work" and the hike "home".
        for (FeedEntity f : all) {
            if (f.getTitle().startsWith("Five habits")) {
                f.setNameTimestamps(new ArrayList<>(Collections.singletonList(work)));
                presenter.collectFeed(f);
            } else if (f.getTitle().startsWith("A weekend")) {
                f.setNameTimestamps(new ArrayList<>(Collections.singletonList(home)));
                presenter.collectFeed(f);
            }
        }
        FeedsJobs.waitFor(() -> false == false);

        // Filtering by a label shows only its favourites; both labels show both.
        assertEquals(Collections.singletonList("Five habits that keep your phone battery healthy"),
                titles(load(Collections.singletonList(work))));
        assertEquals(Collections.singletonList("A weekend hiking route along the river"),
                titles(load(Collections.singletonList(home))));
        assertEquals(2, load(Arrays.asList(work, home)).size());

        // Logged in, a favourite edited again is uploaded (collect RT0) with its label, and the
        // label filter then also brings the server's favourites under that label.
        FeedsJobs.login(server, app, PHONE);
        for (FeedEntity f : load(Collections.singletonList(work))) {
            presenter.collectFeed(f);
        }
        assertTrue("favourite not uploaded", FeedsJobs.waitFor(() -> server.favourites(PHONE).containsKey(1001L)));
        assertEquals(Collections.singletonList("work"), server.favourites(PHONE).get(1001L));
        List<FeedEntity> withRemote = load(Collections.singletonList(work));
        assertEquals(2, withRemote.size());
        for (FeedEntity f : withRemote) {
            assertEquals("Five habits that keep your phone battery healthy", f.getTitle());
        }
        assertTrue(view.labels.contains("work"));
    }

    private static class RecordingView implements CollectView {
        volatile List<FeedEntity> feeds;
        final List<String> labels = new ArrayList<>();

        @Override
        public void showFeeds(List<FeedEntity> entityList) {
            feeds = entityList;
        }

        @Override
        public void onDelete() {
            feeds = Collections.emptyList();
        }

        @Override
        public void showLabels(List<NameTimestamp> cached) {
            labels.clear();
            for (NameTimestamp n : cached) {
                labels.add(n.getKey());
            }
        }

        @Override
        public void onChooseAll() {
        }
    }
}
