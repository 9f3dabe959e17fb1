package com.evrivik.rom;

import android.content.Context;

/**
 * Process-wide singleton Rom. It is created on the first call, and later calls only refresh the
 * stored application context.
 */
public class RomManager {
	
	private static Context appContext;
	private static Rom instance = null;

	public static synchronized Rom getInstance(Context context) {
		appContext = context.getApplicationContext();
		if (instance == null) {
			createInstance();
		}

		return instance;
	}

	/**
	 * The first detector that matches wins, so the order of these checks decides the Rom for
	 * devices matching several of them. Anything unmatched falls back to the default Rom.
	 */
	private static void createInstance() {
		if (RomDetector.isMiui()) {
			instance = new HuaweiRom(appContext);
		} else if (RomDetector.isFlyme()) {
			if (RomDetector.isYunos()) {
				instance = new FlymeHelper(appContext);
			} else {
				instance = new BaseFlymeHelper(appContext);
			}
		} else if (RomDetector.isOppo()) {
			instance = new OppoRom(appContext);
		} else if (RomDetector.isEmui()) {
			instance = new EmuiSettingsProvider(appContext);
		} else if (RomDetector.isVivo()) {
			instance = new VivoHelper(appContext);
		} else if (RomDetector.is360Ui()) {
			instance = new Qihoo360Rom(appContext);
		} else if (RomDetector.isOnePlus()) {
			instance = new GenericRom(appContext);
		} else if (RomDetector.isZui()) {
			instance = new DefaultRomHelper(appContext);
		} else {
			instance = new DefaultRom(appContext);
		}
	}

}
