/*
 * Event subclass with no payload, told apart from others only by its type.
 */
package com.quarelia.app.yizhi.event.model;

public class PlainEvent extends Event {
}
