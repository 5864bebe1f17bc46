/*
 * Carries no data, so subscribers react to the type alone.
 */
package com.dalsaren.root.events;

public class HideProgressIndicatorEvent {
}
