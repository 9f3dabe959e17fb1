/*
 * Marker type for content passed to FloatCardManager.setCard; it declares no methods.
 */
package com.quarelia.app.yizhi.floatcard;

public interface FloatCardContent {
}
