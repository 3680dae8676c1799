/*
 * Holds no fields; receivers react to the event's type alone.
 */
package com.dravadex.zhangtengkeji.view.event;

public class ToLoginEvent {
}
