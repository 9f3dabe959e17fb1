package com.evrivik.rom;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.evrivik.access.action.ActionQueue;
import com.evrivik.access.action.BaseAccessAction;
import com.evrivik.access.action.CheckBoxAction;
import com.evrivik.access.action.IntentAction;
import com.evrivik.access.action.SwitchAction;
import com.evrivik.access.action.TextClickAction;
import com.evrivik.autosetting.guide.ActionList;
import com.evrivik.autosetting.guide.PermissionItem;
import com.evrivik.romres.PermissionResIds.StringResIds;

/**
 * Rom for OPPO devices. Every page and entry is chosen by exact, case-sensitive matches on the
 * version string: "V2.1", "V3.0" and "V3.0.0". Any other version gets no startup, power or SMS
 * page, and no startup, power, float or SMS queue.
 */
public class OppoRom extends Rom {

	/**
	 * Read once at construction. All version branches below compare against this cached value, not
	 * a fresh detector call.
	 */
	private String romVersion;
	
	public OppoRom(Context context) {
		super(context);
		romVersion = RomDetector.getOppoVersion();
	}

	/**
	 * Built from a fresh detector read, e.g. "oppo_V3.0". A null version yields "oppo_null", since
	 * string concatenation prints null that way.
	 */
	@Override
	public String getRomName() {
		return "oppo_" + getRomVersion();
	}

	private String getRomVersion() {
		return RomDetector.getOppoVersion();
	}
	
	@Override
	public int getSdkVersion() {
		return 1;
	}

    /**
     * The first argument is the page type: 1 float window, 2 notification listener, 3 startup, 4
     * power, 5 SMS. Type 1 gets four candidates in this order. The opener in Rom tries them in
     * turn and stops at the first that launches, so a component missing on this device just falls
     * through to the next one. The startup, power and SMS builders return null on unknown
     * versions.
     */
    @Override
    public void fillPermissionPages(ActionList list) {
        list.addItem(2, buildNotificationPage());
        list.addItem(1, buildFloatWindowPage());
        list.addItem(1, buildAppListPage());
        list.addItem(1, buildTopPage());
        list.addItem(1, buildSysFloatWindowPage());
        list.addItem(5, buildSmsPage());
        list.addItem(3, buildStartupPage());
        list.addItem(4, buildPowerPage());
    }

	/**
	 * Returns null unless the version is V3.0, V3.0.0 or V2.1. Each version family keeps its
	 * permission screen in a different package.
	 */
	private PermissionItem buildSmsPage() {
        PermissionItem item = new PermissionItem(5);
        item.setTitle(getLocalizedString(StringResIds.permission_sms_listener_name));
        item.setDescription(getLocalizedString(StringResIds.permission_sms_listener_desc));
        // V3.0 and V3.0.0 share the same permission manager screen.
        if ("V3.0".equals(romVersion) || "V3.0.0".equals(romVersion)) {
            Intent intent = new Intent();
            intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.PermissionManagerActivity");
            // NEW_TASK is required because the activity is started from the application context,
            // not from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("packageName", context.getPackageName());
            item.setIntent(intent);
        } else if ("V2.1".equals(romVersion)) {
            Intent intent = new Intent();
            intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionSettingsActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("packageName", context.getPackageName());
            item.setIntent(intent);
        } else {
            item = null;
        }
        return item;
    }

	/**
	 * Unconditional float-window candidate, tried first for type 1. It targets the same list the
	 * V3.0 float queue opens.
	 */
	private PermissionItem buildFloatWindowPage() {
		PermissionItem item = new PermissionItem(1);
        Intent intent = new Intent();
        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("packageName", context.getPackageName());
        item.setIntent(intent);
        item.setTitle(getLocalizedString(StringResIds.permission_float_view_name));
        item.setDescription(getLocalizedString(StringResIds.permission_float_view_desc));
        return item;
	}

    /**
     * Second float-window candidate. It uses the older package used by the V2.1 branches
     * elsewhere, so it only launches where that package exists.
     */
    private PermissionItem buildAppListPage() {
        PermissionItem item = new PermissionItem(1);
        Intent intent = new Intent();
        intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("packageName", context.getPackageName());
        item.setIntent(intent);
        item.setTitle(getLocalizedString(StringResIds.permission_float_view_name));
        item.setDescription(getLocalizedString(StringResIds.permission_float_view_desc));
        return item;
    }

    /**
     * Third float-window candidate. The V2.1 float queue opens this same screen and then navigates
     * inward.
     */
    private PermissionItem buildTopPage() {
        PermissionItem item = new PermissionItem(1);
        Intent intent = new Intent();
        intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionTopActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("packageName", context.getPackageName());
        item.setIntent(intent);
        item.setTitle(getLocalizedString(StringResIds.permission_float_view_name));
        item.setDescription(getLocalizedString(StringResIds.permission_float_view_desc));
        return item;
    }

    /**
     * Last float-window candidate. It is the system float window list opened by the V3.0.0 float
     * queue.
     */
    private PermissionItem buildSysFloatWindowPage() {
        PermissionItem item = new PermissionItem(1);
        Intent intent = new Intent();
        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("packageName", context.getPackageName());
        item.setIntent(intent);
        item.setTitle(getLocalizedString(StringResIds.permission_float_view_name));
        item.setDescription(getLocalizedString(StringResIds.permission_float_view_desc));
        return item;
    }

	/**
	 * Returns null for versions other than V3.0, V3.0.0 and V2.1. No package extra is added,
	 * unlike the permission pages.
	 */
	private PermissionItem buildPowerPage() {
		PermissionItem item = new PermissionItem(4);

        item.setTitle(getLocalizedString(StringResIds.oppo_permission_power_manager_name));
        item.setDescription(getLocalizedString(StringResIds.oppo_permission_power_manager_desc));
        if ("V3.0".equals(romVersion) || "V3.0.0".equals(romVersion)) {
            Intent intent = new Intent();
            intent.setClassName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            item.setIntent(intent);
        } else if ("V2.1".equals(romVersion)) {
            Intent intent = new Intent();
            intent.setClassName("com.oppo.purebackground", "com.oppo.purebackground.Purebackground_AddTrust_Activity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            item.setIntent(intent);
        } else {
            item = null;
        }
        return item;
	}

    /**
     * Each of the three versions has its own startup screen, so V3.0 and V3.0.0 are matched
     * separately here.
     */
    private PermissionItem buildStartupPage() {
        PermissionItem item = new PermissionItem(3);
        item.setTitle(getLocalizedString(StringResIds.oppo_permission_start_up_name));
        item.setDescription(getLocalizedString(StringResIds.oppo_permission_start_up_desc));
        if ("V3.0".equals(romVersion)) {
            Intent intent = new Intent();
            intent.setClassName("com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            item.setIntent(intent);
        } else if ("V3.0.0".equals(romVersion)) {
            Intent intent = new Intent();
            intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            item.setIntent(intent);
        } else if ("V2.1".equals(romVersion)) {
            Intent intent = new Intent();
            intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            item.setIntent(intent);
        } else {
            item = null;
        }
        return item;
    }

	/**
	 * The "v1.4.0" comparison ignores case, unlike every other version check in this class, and
	 * reads the version freshly instead of using the cached field.
	 */
	@Override
	public boolean isAppOpsAllowed() {
		if ("v1.4.0".equalsIgnoreCase(getRomVersion())) {
			return true;
		}
		
		return super.isAppOpsAllowed();
	}

	/**
	 * A non-Chinese default locale always reports false, even on the known versions. The listed
	 * versions report true without any further check.
	 */
	@Override
	public boolean isSpecialAccessGranted() {
        if (!isChineseLocale()) {
            return false;
        }

        if ("V2.1".equals(romVersion) || "V3.0".equals(romVersion) || "V3.0.0".equals(romVersion)) {
            return true;
        }

        return super.isSpecialAccessGranted();
	}

    /**
     * Accessibility-style script: open the startup list, then set the switch whose text matches
     * the label to checked. Returns null for an empty label or an unknown version. The final
     * action's callback marks the queue as running.
     */
    @Override
    public ActionQueue buildStartupEntry(final String label) {
        if (TextUtils.isEmpty(label)) {
            return null;
        }

        final ActionQueue queue = new ActionQueue(getLocalizedString(StringResIds.oppo_permission_start_up_name),
                getLocalizedString(StringResIds.oppo_permission_start_up_desc));
        if ("V2.1".equals(romVersion)) {
            queue.addAction(new IntentAction.IntentActionBuilder(context)
                    .withPackageName("com.oppo.safe")
                    .withClassName("com.oppo.safe.permission.startup.StartupAppListActivity").build());
            // On V2.1 the switch is found by the vendor widget class as well as the label. The
            // V3.0 branches match by label only.
            queue.addAction(new SwitchAction.SwitchActionBuilder(context)
                    .withSwitchClassName("com.oppo.widget.OppoSwitch")
                    .withMatchText(label)
                    .withExpectedChecked(true).withOptional(true)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            queue.setRunning(true);
                        }
                    }).build());
        } else if ("V3.0".equals(romVersion)) {
            queue.addAction(new IntentAction.IntentActionBuilder(context)
                    .withPackageName("com.coloros.safecenter")
                    .withClassName("com.coloros.safecenter.permission.startup.StartupAppListActivity").build());
            queue.addAction(new SwitchAction.SwitchActionBuilder(context)
                    .withMatchText(label)
                    .withExpectedChecked(true).withOptional(true)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            queue.setRunning(true);
                        }
                    }).build());
        } else if ("V3.0.0".equals(romVersion)) {
            queue.addAction(new IntentAction.IntentActionBuilder(context)
                    .withPackageName("com.coloros.safecenter")
                    .withClassName("com.coloros.safecenter.startupapp.StartupAppListActivity").build());
            queue.addAction(new SwitchAction.SwitchActionBuilder(context)
                    .withMatchText(label)
                    .withExpectedChecked(true).withOptional(true)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            queue.setRunning(true);
                        }
                    }).build());
        } else {
            return null;
        }
        return queue;
    }

    /**
     * Returns null for an empty label or an unknown version. V2.1 checks the app's box and then
     * presses confirm. V3.0 and V3.0.0 navigate through "other" and the app's entry, then turn the
     * background-freeze and optimize switches off.
     */
    @Override
    public ActionQueue buildPowerEntry(final String label) {
        if (TextUtils.isEmpty(label)) {
            return null;
        }

        final ActionQueue queue = new ActionQueue(getLocalizedString(StringResIds.oppo_permission_power_manager_name),
                getLocalizedString(StringResIds.oppo_permission_power_manager_desc));
        if ("V2.1".equals(romVersion)) {
            queue.addAction(new IntentAction.IntentActionBuilder(context)
                    .withPackageName("com.oppo.purebackground")
                    .withClassName("com.oppo.purebackground.Purebackground_AddTrust_Activity").build());
            queue.addAction(new CheckBoxAction.CheckBoxActionBuilder(context)
                    .withMatchText(label)
                    .withExpectedChecked(true).withOptional(true).build());
            // Confirm is not optional, and it carries the callback, so the queue is only marked
            // running once this click completes.
            queue.addAction(new TextClickAction.TextClickActionBuilder(context)
                    .withMatchText(getLocalizedString(StringResIds.romutil_confirm)).withOptional(false)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            queue.setRunning(true);
                        }
                    }).build());
        } else if ("V3.0".equals(romVersion) || "V3.0.0".equals(romVersion)) {
            queue.addAction(new IntentAction.IntentActionBuilder(context)
                    .withPackageName("com.coloros.oppoguardelf")
                    .withClassName("com.coloros.powermanager.fuelgaue.PowerConsumptionActivity").build());
            // The navigation clicks are optional, so a screen that is already open deep enough
            // still lets the switch steps run.
            queue.addAction(new TextClickAction.TextClickActionBuilder(context)
                    .withMatchText(getLocalizedString(StringResIds.color_os_3_0_other))
                    .withOptional(true).build());
            queue.addAction(new TextClickAction.TextClickActionBuilder(context)
                    .withMatchText(label)
                    .withOptional(true).build());
            queue.addAction(new SwitchAction.SwitchActionBuilder(context)
                    .withMatchText(getLocalizedString(StringResIds.color_os_3_0_background_reeze))
                    .withExpectedChecked(false).withOptional(true).build());
            // The optimize switch is the one mandatory step and the only one with the callback.
            queue.addAction(new SwitchAction.SwitchActionBuilder(context)
                    .withMatchText(getLocalizedString(StringResIds.color_os_3_0_optimize))
                    .withExpectedChecked(false).withOptional(false)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            queue.setRunning(true);
                        }
                    }).build());
        } else {
            return null;
        }

        return queue;
    }

    /**
     * Unlike the other entries, every version gets a queue; only a non-empty label is required.
     * V3.0.0 pins the Settings component explicitly, and all other versions rely on the standard
     * action alone.
     */
    @Override
    public ActionQueue buildNotificationEntry(final String label) {
        if (TextUtils.isEmpty(label)) {
            return null;
        }
        final ActionQueue queue = new ActionQueue(getLocalizedString(StringResIds.permission_notification_listener_name),
                getLocalizedString(StringResIds.permission_notification_listener_desc));

        if ("V3.0.0".equals(romVersion)) {
            queue.addAction(new IntentAction.IntentActionBuilder(context)
                    .withPackageName("com.android.settings")
                    .withClassName("com.android.settings.Settings$NotificationAccessSettingsActivity")
                    .withAction(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).build());
            queue.addAction(new CheckBoxAction.CheckBoxActionBuilder(context)
                    .withMatchText(label)
                    .withExpectedChecked(true).withOptional(true).build());
            queue.addAction(new TextClickAction.TextClickActionBuilder(context)
                    .withMatchText(getLocalizedString(StringResIds.romutil_confirm)).withOptional(true)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            queue.setRunning(true);
                        }
                    }).build());
        } else {
            queue.addAction(new IntentAction.IntentActionBuilder(context)
                    .withAction(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).build());
            queue.addAction(new CheckBoxAction.CheckBoxActionBuilder(context)
                    .withMatchText(label)
                    .withExpectedChecked(true).withOptional(true).build());
            queue.addAction(new TextClickAction.TextClickActionBuilder(context)
                    .withMatchText(getLocalizedString(StringResIds.romutil_confirm)).withOptional(true)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            queue.setRunning(true);
                        }
                    }).build());
        }
        return queue;
    }

    /**
     * V2.1 must first click into the float window manager from the permission top screen. The V3.0
     * variants open their float list directly.
     */
    @Override
    public ActionQueue buildFloatEntry(final String label) {
        if (TextUtils.isEmpty(label)) {
            return null;
        }

        final ActionQueue queue = new ActionQueue(getLocalizedString(StringResIds.permission_float_view_name),
                getLocalizedString(StringResIds.permission_float_view_desc));
        if ("V2.1".equals(romVersion)) {
            queue.addAction(new IntentAction.IntentActionBuilder(context)
                    .withPackageName("com.oppo.safe")
                    .withClassName("com.oppo.safe.permission.PermissionTopActivity").build());
            queue.addAction(new TextClickAction.TextClickActionBuilder(context)
                    .withMatchText(getLocalizedString(StringResIds.color_os_2_1_float_window_manager))
                    .withOptional(true).build());
            queue.addAction(new SwitchAction.SwitchActionBuilder(context)
                    .withSwitchClassName("com.oppo.widget.OppoSwitch")
                    .withMatchText(label)
                    .withExpectedChecked(true).withOptional(true)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            queue.setRunning(true);
                        }
                    }).build());
        } else if ("V3.0".equals(romVersion)) {
            queue.addAction(new IntentAction.IntentActionBuilder(context)
                    .withPackageName("com.coloros.safecenter")
                    .withClassName("com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity").build());
            queue.addAction(new SwitchAction.SwitchActionBuilder(context)
                    .withMatchText(label)
                    .withExpectedChecked(true).withOptional(true)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            queue.setRunning(true);
                        }
                    }).build());
        } else if ("V3.0.0".equals(romVersion)) {
            queue.addAction(new IntentAction.IntentActionBuilder(context)
                    .withPackageName("com.coloros.safecenter")
                    .withClassName("com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity").build());
            queue.addAction(new SwitchAction.SwitchActionBuilder(context)
                    .withMatchText(label)
                    .withExpectedChecked(true).withOptional(true)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            queue.setRunning(true);
                        }
                    }).build());
        } else {
            return null;
        }

        return queue;
    }

    /**
     * The Chinese literals are matched against on-screen text exactly. The two versions use
     * different button text and a different click order between the label and the SMS-read row.
     */
    @Override
    public ActionQueue buildSmsEntry(final String label) {
        if (TextUtils.isEmpty(label)) {
            return null;
        }

        final ActionQueue queue = new ActionQueue(getLocalizedString(StringResIds.permission_sms_listener_name),
                getLocalizedString(StringResIds.permission_sms_listener_desc));
        if ("V3.0".equals(romVersion) || "V3.0.0".equals(romVersion)) {
            queue.addAction(new IntentAction.IntentActionBuilder(context)
                    .withPackageName("com.coloros.safecenter")
                    .withClassName("com.coloros.safecenter.permission.PermissionManagerActivity").build());
            queue.addAction(new TextClickAction.TextClickActionBuilder(context)
                    .withMatchText(label).withOptional(true).build());
            queue.addAction(new TextClickAction.TextClickActionBuilder(context)
                    .withMatchText("读取短信记录")
                    .withOptional(true).build());
            queue.addAction(new TextClickAction.TextClickActionBuilder(context)
                    .withMatchText("允许").withOptional(true)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            queue.setRunning(true);
                        }
                    }).build());
        } else if ("V2.1".equals(romVersion)) {
            queue.addAction(new IntentAction.IntentActionBuilder(context)
                    .withPackageName("com.oppo.safe")
                    .withClassName("com.oppo.safe.permission.PermissionSettingsActivity").build());
            queue.addAction(new TextClickAction.TextClickActionBuilder(context)
                    .withMatchText("读取短信记录").withOptional(true).build());
            queue.addAction(new TextClickAction.TextClickActionBuilder(context)
                    .withMatchText(label)
                    .withOptional(true).build());
            // On V2.1 the final allow click is mandatory and carries the callback. On V3.0 and
            // V3.0.0 the allow click is optional.
            queue.addAction(new TextClickAction.TextClickActionBuilder(context)
                    .withMatchText("允许使用").withOptional(false)
                    .withCallback(new BaseAccessAction.ActionCallback() {
                        @Override
                        public void onComplete() {
                            queue.setRunning(true);
                        }
                    }).build());
        } else {
            return null;
        }

        return queue;
    }

}
