/*
 * Callback that receives the display text of the feedback type the user picked.
 */
package com.fennerix.fruitmarket.view;

public interface FeedbackTypeListener {
	public void onTypeSelected(String type);

}
