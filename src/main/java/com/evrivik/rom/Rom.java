package com.evrivik.rom;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.evrivik.access.action.ActionQueue;
import com.evrivik.autosetting.guide.ActionList;
import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.romres.PermissionResIds.StringResIds;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * Base for per-vendor Roms. Subclasses supply the permission pages. The entry builders default to
 * null, meaning no automation for that page.
 */
public abstract class Rom {

	protected static final String TAG = Rom.class.getSimpleName();
	protected Context context;

    protected ActionList pageList = null;

	/**
	 * Holds the application context, so no Activity is retained and starts need NEW_TASK.
	 */
	public Rom(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * 打开悬浮窗权限设置页面
	 * @return 是否打开页面
	 */
	public boolean openNotificationSettings() {
		return openSettingsPage(1);
	}

    /**
     * 根据页面类型，打开页面
     * @param type 页面类型
     * @return 是否打开页面
     */
    public boolean openSettingsPage(int type) {
        // Candidates are tried in insertion order. An exception, such as a component missing on
        // this device, is logged and the next candidate is tried. Returns false when none launches
        // or the type has no pages.
        List<PermissionItem> list = getPageList().getItems(type);
        if (list == null || list.isEmpty()) {
            return false;
        }

        for (PermissionItem item : list) {
            try {
                Intent intent = item.getIntent();
                if (intent != null) {
                    context.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                Log.d(TAG, "openSystemSettings Exception", e);
            }
        }
        return false;
    }

	public abstract String getRomName();

	protected abstract void fillPermissionPages(ActionList list);

    /**
     * Built lazily once per instance. The list is filled completely before it is published to the
     * field, so readers never see a half-filled list. The lock is class-wide and shared across all
     * instances.
     */
    public ActionList getPageList() {
        if (pageList == null) {
            synchronized (Rom.class) {
                ActionList actionList = new ActionList();
                fillPermissionPages(actionList);
                pageList = actionList;
            }
        }
        return pageList;
    }

	/**
	 * 返回当前的Rom Sdk版本号
	 * @return Rom Sdk 版本号
	 */
	public abstract int getSdkVersion();
	
	protected PermissionItem buildNotificationPage() {
        PermissionItem item = new PermissionItem(2);
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        }
        intent.setAction(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        item.setIntent(intent);
        item.setTitle(getLocalizedString(StringResIds.permission_notification_listener_name));
        item.setDescription(getLocalizedString(StringResIds.permission_notification_listener_desc));
        return item;
	}

    public ActionQueue buildStartupEntry(String label) {
        return null;
    }

    public ActionQueue buildPowerEntry(String label) {
        return null;
    }

    public ActionQueue buildNotificationEntry(String label) {
        return null;
    }

    public ActionQueue buildFloatEntry(String label) {
        return null;
    }

    public ActionQueue buildPermissionEntry(String label) {
        return null;
    }

    public ActionQueue buildSmsEntry(String labels) {
        return null;
    }

	public boolean isSpecialAccessGranted() {
		return false;
	}
	
	public boolean isAppOpsAllowed() {
		if (Build.VERSION.SDK_INT >= 19) {
			return isAppOpAllowed(24);
		}
		
		return false;
	}

	/**
	 * Calls noteOp(int) by reflection. Op 24 is the system alert window op. Any reflection
	 * failure, or a mode other than allowed, yields false.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private boolean isAppOpAllowed(int op) {
		AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		boolean isAllowed = false;
		try {
			Method m = appOpsManager.getClass().getDeclaredMethod(
					"noteOp", Integer.TYPE);
			int result = ((Integer) m.invoke(appOpsManager, op));
			isAllowed = result == AppOpsManager.MODE_ALLOWED;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return isAllowed;
	}

    /**
     * The secure setting is a colon-separated list of flattened components, e.g. "a.b/.L:c.d/.M".
     * It matches on package name only. A null or empty setting and unparsable entries give false.
     */
    public boolean isNotificationListenerEnabled() {
        String packageName = context.getPackageName();
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                final ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null) {
                    if (TextUtils.equals(packageName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

	public boolean isSmsPermissionGranted() {
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.RECEIVE_SMS") == 0;
    }

    /**
     * Compares only the language code, so both zh_CN and zh_TW count as Chinese.
     */
    public static boolean isChineseLocale() {
        Locale desiredLocale = Locale.getDefault();
        String language = desiredLocale.getLanguage();
        if (language.equals(Locale.CHINESE.getLanguage())) {
            return true;
        } else {
            return false;
        }
    }

    protected String getLocalizedString(final int id) {
        return context.getResources().getString(id);
    }
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
        builder.append("Rom{");
        builder.append("RomName=").append(getRomName()).append(", ");
        builder.append("RomSdkVersion=").append(getSdkVersion());
        builder.append("}");
		return builder.toString();
	}
}
