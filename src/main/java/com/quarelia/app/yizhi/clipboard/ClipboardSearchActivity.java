package com.quarelia.app.yizhi.clipboard;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;

import com.quarelia.app.yizhi.R;

/**
 * Searches clipboard text on the web: a row of tabs offers the four engines ClipboardSearchFragment
 * knows, and the chosen one is shown in a ClipboardSearchFragment for the text in
 * key_clipboard_content. key_clipboard_from names the float that opened it (0 external, 1
 * internal), which is shown again when the user goes back.
 */
public class ClipboardSearchActivity extends FragmentActivity {

  public static final String KEY_CLIPBOARD_CONTENT = "key_clipboard_content";
  public static final String KEY_CLIPBOARD_FROM = "key_clipboard_from";

  /**
   * "#" is replaced by the keyword, as ClipboardSearchFragment expects; one template per tab.
   */
  private static final String[] SEARCH_URLS = {"https://m.baidu.com/s?word=#",
      "https://s.m.taobao.com/h5?q=#", "http://so.m.jd.com/ware/search.action?keyword=#",
      "https://m.youdao.com/translate?inputtext=#&type=AUTO"};
  private static final int[] ENGINE_NAMES = {R.string.lbl_search_baidu, R.string.lbl_search_taobao,
      R.string.lbl_search_jd, R.string.lbl_search_youdao};

  private int from;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_clipboard_search);
    final String content = getIntent().getStringExtra(KEY_CLIPBOARD_CONTENT);
    from = getIntent().getIntExtra(KEY_CLIPBOARD_FROM, 0);

    TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
    // The first tab added is selected, so Baidu shows first (a recreated activity starts there
    // again).
    tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container,
            ClipboardSearchFragment.newInstance(SEARCH_URLS[tab.getPosition()], content)).commit();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    for (int name : ENGINE_NAMES) {
      tabs.addTab(tabs.newTab().setText(name));
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    ClipboardFloatController controller = ClipboardFloatController.getInstance(getApplication());
    if (from == 0) {
      controller.showExternalFloat();
    } else {
      controller.refreshInternalFloat();
    }
  }
}
