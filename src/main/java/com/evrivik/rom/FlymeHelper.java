package com.evrivik.rom;

import android.content.Context;

/**
 * Rom for Flyme builds that run on YunOS. They keep the Flyme security app, so the pages are
 * those of BaseFlymeHelper; only the reported name differs.
 */
public class FlymeHelper extends BaseFlymeHelper {

    public FlymeHelper(Context context) {
        super(context);
    }

    @Override
    public String getRomName() {
        return "flyme_yunos";
    }
}
