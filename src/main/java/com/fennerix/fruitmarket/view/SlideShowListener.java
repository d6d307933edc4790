/*
 * Declares callbacks for a selected item index and for the slideshow being shown or hidden.
 */
package com.fennerix.fruitmarket.view;

public interface SlideShowListener {

	public void onItemSelected(int i);

	public void onShow();

	public void onHide();

}
