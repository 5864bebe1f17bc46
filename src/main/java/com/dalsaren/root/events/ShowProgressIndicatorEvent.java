/*
 * Data-free marker; receivers act on the type only.
 */
package com.dalsaren.root.events;

public class ShowProgressIndicatorEvent {
}
