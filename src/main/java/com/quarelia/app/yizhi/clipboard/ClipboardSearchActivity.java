package com.quarelia.app.yizhi.clipboard;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Searches clipboard text on the web: hosts a ClipboardSearchFragment for the text in
 * key_clipboard_content. key_clipboard_from names the float that opened it (0 external, 1
 * internal), which is shown again when the user goes back.
 */
public class ClipboardSearchActivity extends FragmentActivity {

  public static final String KEY_CLIPBOARD_CONTENT = "key_clipboard_content";
  public static final String KEY_CLIPBOARD_FROM = "key_clipboard_from";

  /**
   * "#" is replaced by the keyword, as ClipboardSearchFragment expects.
   */
  private static final String SEARCH_URL = "https://m.baidu.com/s?word=#";

  private int from;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String content = getIntent().getStringExtra(KEY_CLIPBOARD_CONTENT);
    from = getIntent().getIntExtra(KEY_CLIPBOARD_FROM, 0);

    // A recreated activity gets its fragment back from the fragment manager.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.content, ClipboardSearchFragment.newInstance(SEARCH_URL, content))
          .commit();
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
