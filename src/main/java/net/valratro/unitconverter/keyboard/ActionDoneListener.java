/*
 * Callbacks for the done action mode: save pressed, and mode ended.
 */
package net.valratro.unitconverter.keyboard;

public interface ActionDoneListener {
	void onDone();
	void onDiscard();
}
