/*
 * Empty class that has only a public no-argument constructor and no state.
 */
package com.lantarix.app.news;

public class EmptyMarker {
	public EmptyMarker() {
	}
}
