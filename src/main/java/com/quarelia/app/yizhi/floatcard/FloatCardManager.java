/*
 * Process-wide holder of the single floating card window. setCard stores the content and, unless
 * CardSceneFragment.onChooseAll() returns true, shows it through a FloatCardView that is created
 * lazily and then reused. The view and the manager share one main-thread Handler: the view posts
 * message 1003 to remove itself, and the manager then dismisses it and drops the reference, so the
 * next card builds a fresh view.
 */
package com.quarelia.app.yizhi.floatcard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evrivik.rom.Rom;
import com.evrivik.rom.RomManager;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.mvp.smartcard.widget.CardSceneFragment;

public class FloatCardManager {
    private static FloatCardManager instance;
    private Context context;
    private FloatCardContent card;
    private Rom sceneService;
    private Handler handler;
    private FloatCardView floatCard;

    private FloatCardManager(Context context) {
        // The application context is kept so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.sceneService = RomManager.getInstance(context);
        this.handler = new Handler(context.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    // remove the float card
                    case 1003:
                        // Clearing the field makes showFloatCard create a new view for the next
                        // card.
                        floatCard.dismiss();
                        floatCard = null;
                        break;

                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * The first caller's context sets up the singleton; the context passed in later calls is
     * ignored.
     */
    public static synchronized FloatCardManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatCardManager.class) {
                if (instance == null) {
                    instance = new FloatCardManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized void setCard(FloatCardContent cardContent) {
        if (cardContent != null) {
            this.card = cardContent;
            showCardIfVisible();
        }
    }

    private void showFloatCard() {
        // The cast holds because showCardIfVisible calls this method only for CardContent.
        CardContent cardContent = (CardContent) card;
        if (floatCard == null) {
            floatCard = new FloatCardView(context, handler);
        }
        floatCard.setCard(cardContent.getCard());
        floatCard.show();
    }

    private void showCardIfVisible() {
        if (!CardSceneFragment.onChooseAll()) {
            // The event is tracked before the type check, so it is counted even when the content
            // is not shown.
            TrackerImpl.getInstance(context).trackEvent("show_float_notification");
            if (card instanceof CardContent) {
                showFloatCard();
            }
        }
    }

    public boolean isCardAvailable() {
        // FloatCardView.show uses this to choose the window type, and PermissionDialog uses it for
        // the floating-window checkbox.
        return sceneService.isAppOpsAllowed();
    }

    public boolean isCardEnabled() {
        return sceneService.openNotificationSettings();
    }
}
