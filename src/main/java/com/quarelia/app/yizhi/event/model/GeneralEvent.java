package com.quarelia.app.yizhi.event.model;

/**
 * 通用事件
 */
public class GeneralEvent extends Event {

}
