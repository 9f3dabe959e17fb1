// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber (the library is
// not served): receives the gallery's result event (ImageRadioResultEvent or ImageMultipleResultEvent).
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

public abstract class RxBusResultSubscriber<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Delivers a result; an exception from onEvent is logged. */
    public final void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxBusResultSubscriber", "onEvent failed", e);
        }
    }
}
