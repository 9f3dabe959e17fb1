package com.evrivik.rom;

import android.content.Context;

/**
 * Rom for Lenovo ZUI devices. ZUI keeps the standard notification and overlay screens, so the
 * pages and the overlay check are those of DefaultRom; the name carries the ZUI version.
 */
public class DefaultRomHelper extends DefaultRom {

    public DefaultRomHelper(Context context) {
        super(context);
    }

    @Override
    public String getRomName() {
        return "zui_" + RomDetector.getZuiVersion();
    }
}
