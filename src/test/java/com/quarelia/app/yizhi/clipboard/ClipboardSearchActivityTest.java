package com.quarelia.app.yizhi.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.quarelia.app.yizhi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The float's search button opens the web search page for the copied text. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardSearchActivityTest {

    @Test
    public void searchActivityLoadsSearchPageForClipboardText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipboardSearchActivity.class);
        intent.putExtra("key_clipboard_content", "green tea");
        intent.putExtra("key_clipboard_from", 0);
        ClipboardSearchActivity activity = Robolectric.buildActivity(ClipboardSearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Four engines in a row of tabs, Baidu first; each chosen one loads its own search page.
        String[] pages = {"https://m.baidu.com/s?word=green%20tea", "https://s.m.taobao.com/h5?q=green%20tea",
                "http://so.m.jd.com/ware/search.action?keyword=green%20tea",
                "https://m.youdao.com/translate?inputtext=green%20tea&type=AUTO"};
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(pages.length, tabs.getTabCount());
        for (int i = 0; i < pages.length; i++) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            ClipboardSearchFragment fragment = (ClipboardSearchFragment)
                    activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
            assertNotNull("the search fragment is not shown", fragment);
            WebView page = (WebView) fragment.getView().findViewById(R.id.wv_search_content);
            assertEquals(pages[i], shadowOf(page).getLastLoadedUrl());
        }
    }
}
