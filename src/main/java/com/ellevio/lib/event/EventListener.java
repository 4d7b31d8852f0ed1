package com.ellevio.lib.event;

import java.util.ArrayList;

/**
 * The listeners an event manager raises its events to, in the order they were added.
 */
public class EventListener<T> {

	protected ArrayList<T> listenerList = new ArrayList<T>();

	public synchronized void add(T listener) {
		listenerList.add(listener);
	}

	public synchronized void remove(T listener) {
		listenerList.remove(listener);
	}
}
