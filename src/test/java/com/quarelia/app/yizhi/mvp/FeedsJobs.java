package com.quarelia.app.yizhi.mvp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import android.content.Context;
import android.content.Intent;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.db.entity.ArticleInfo;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.mvp.feedscollect.repository.FeedsCollectRepository;
import com.quarelia.app.yizhi.login.LoginService;

import org.robolectric.Robolectric;
import com.quarelia.app.yizhi.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Shared set-up of the feed job tests: the stub server and waiting for the app. */
public final class FeedsJobs {

    private FeedsJobs() {
    }

    /**
     * Starts the stub server and points the app at it, with the app's singletons dropped as in a
     * new process (StartJobs), so no state of an earlier test reaches this one.
     */
    public static StubServer startServer() throws Exception {
        return com.quarelia.app.yizhi.StartJobs.startServer();
    }

    /** Runs the main looper (and lets the io threads work) until the condition holds, up to ~40 s (CI runs two test JVMs on two cores). */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first fragment of the class, searched through the activity's fragment tree. */
    public static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (f == null) {
                continue;
            }
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Logs in with an SMS code the way the login screen does: the code is asked for (account RT2),
     * read from the stub server's SMS log and handed to LoginService (account RT1), which stores
     * the token and posts the login state.
     */
    public static void login(StubServer server, Context context, String phone) throws Exception {
        ApiClient.getInstance().fetchAccountInfo(context, phone).toBlocking().single();
        Intent intent = new Intent(context, LoginService.class);
        intent.setAction(LoginService.ACTION_CODE_LOGIN);
        intent.putExtra(LoginService.EXTRA_PHONE_NUMBER, phone);
        intent.putExtra(LoginService.EXTRA_CODE, server.lastSmsCode(phone));
        Robolectric.buildService(LoginService.class, intent).create().startCommand(0, 1);
        final com.quarelia.app.yizhi.config.AppDataManager data =
                com.quarelia.app.yizhi.config.AppDataManager.getInstance(context);
        if (!waitFor(() -> !data.getToken().isEmpty())) {
            throw new AssertionError("login did not store a token");
        }
    }

    /** Collected from the article page: the record FeedArticlePresenter.addToCollect saves. */
    public static void collectFromArticlePage(Context context, long feedId, String title, String url) throws Exception {
        final boolean[] done = {false};
        ArticleInfo record = new ArticleInfo(null, feedId, title, "", "", url, "[]", 0, false, 0,
                0L, System.currentTimeMillis(), "", false, "", "");
        FeedsCollectRepository.collect(context, record, new FeedsCollectRepository.CollectCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        if (!waitFor(() -> done[0])) {
            throw new AssertionError("favourite not collected: " + title);
        }
    }

    /** Titles of the rows the list lays out. */
    public static List<String> shownTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The row a list's adapter makes for this position, bound as the list binds it. */
    public static RecyclerView.ViewHolder boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /** The texts of the row a list's adapter binds for this position. */
    public static List<String> rowTexts(RecyclerView list, int position) {
        List<String> texts = new ArrayList<>();
        collectTexts(boundRow(list, position).itemView, texts);
        return texts;
    }

    /** The texts of every row the list's adapter binds. */
    public static List<String> allRowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.addAll(rowTexts(list, i));
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
