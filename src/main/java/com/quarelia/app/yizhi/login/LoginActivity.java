/*
 * Hosts the login screens in one container and turns their requests into work for LoginService.
 * Fragments call back into this activity. codeLogin, passwordLogin and passwordSetting each start
 * LoginService with an action string and extras. The navigate methods swap the shown fragment
 * through showFragment: account check, password modify and password setting go onto the back
 * stack, while code and password login replace each other without it. onCreate records where login
 * was opened from, for the fragments' tracking events, and shows code login; onPostCreate styles
 * the status bar.
 */
package com.quarelia.app.yizhi.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.evrivik.tools.common.log.core.StatusBarHelper;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.activity.MainActivity;

public class LoginActivity extends FragmentActivity {

  /**
   * Intent extra read in onCreate; if the extra is absent, whereFrom stays null.
   */
  public static final String INPUT_ARG_WHERE_FROM = "input_arg_where_from";

  private String whereFrom;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    whereFrom = getIntent().getStringExtra(INPUT_ARG_WHERE_FROM);
    setContentView(R.layout.activity_login);
    // Removes the window's own background drawable, so only the layout draws behind the fragments.
    getWindow().getDecorView().setBackground(null);
    ButterKnife.bind(this);

    // On first creation, adds a code-login fragment with no phone number; on recreation the
    // restored fragment is kept.
    if (savedInstanceState == null) {
      navigateToCodeLogin(null);
    }
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    // From KitKat on, the status bar is made translucent so content can draw under it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    StatusBarHelper.applyStatusBar(this);
    // From Marshmallow on, OR-ing keeps the existing UI flags and adds the light-status-bar flag,
    // which requests dark status bar icons.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View decorView = getWindow().getDecorView();
      int flags = decorView.getSystemUiVisibility();
      flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      decorView.setSystemUiVisibility(flags);
    }
  }

  /**
   * The action string and extra keys must match what LoginService reads; startService returns no
   * login result to this method.
   */
  public void codeLogin(String phoneNumber, String code) {
    Intent intent = new Intent(LoginActivity.this, LoginService.class);
    intent.setAction("action_code_login");
    intent.putExtra("extra_phone_number", phoneNumber);
    intent.putExtra("extra_code", code);
    startService(intent);
  }

  public void passwordLogin(String phoneNumber, String password) {
    Intent intent = new Intent(LoginActivity.this, LoginService.class);
    intent.setAction("action_pswd_login");
    intent.putExtra("extra_phone_number", phoneNumber);
    intent.putExtra("extra_pswd", password);
    startService(intent);
  }

  /**
   * Same pattern as the login methods, but sends a token instead of a phone number.
   */
  public void passwordSetting(String token, String password) {
    Intent intent = new Intent(LoginActivity.this, LoginService.class);
    intent.setAction("action_pswd_setting");
    intent.putExtra("extra_token", token);
    intent.putExtra("extra_pswd", password);
    startService(intent);
  }

  /**
   * A null phone number means the screen starts with an empty number field.
   */
  public void navigateToCodeLogin(String phoneNumber) {
    showFragment(CodeLoginFragment.newInstance(phoneNumber), false);
  }

  /**
   * Not added to the back stack, so Back does not return to the login screen it replaces.
   */
  public void navigateToPasswordLogin(String phoneNumber) {
    showFragment(PasswordLoginFragment.newInstance(phoneNumber), false);
  }

  public void navigateToAccountCheck() {
    showFragment(AccountCheckFragment.newInstance(), true);
  }

  public void navigateToPasswordModify() {
    showFragment(PasswordModifyFragment.newInstance(), true);
  }

  public void navigateToPasswordSetting() {
    showFragment(PasswordSettingFragment.newInstance(), true);
  }

  public void navigateToMain() {
    Intent intent = new Intent(this, MainActivity.class);
    // CLEAR_TOP clears any activities above an existing MainActivity in the task; this activity
    // then finishes itself.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  public String getWhereFrom() {
    return whereFrom;
  }

  private void showFragment(Fragment fragment, boolean addToBack) {
    FragmentTransaction fragmentTransaction;
    if (addToBack) {
      fragmentTransaction = getSupportFragmentManager().beginTransaction()
          .addToBackStack(fragment.getClass().getName());
    } else {
      fragmentTransaction = getSupportFragmentManager().beginTransaction();
    }
    // Lets a BaseLoginFragment adjust the transaction before replace is committed, so its changes
    // apply to this swap.
    if (fragment instanceof BaseLoginFragment) {
      ((BaseLoginFragment) fragment).configureTransaction(fragmentTransaction);
    }
    // replace removes whatever fragment is in the container; commit only schedules the transaction
    // and throws if called after the activity state was saved.
    fragmentTransaction.replace(R.id.fragment_container, fragment, null).commit();
  }


}
