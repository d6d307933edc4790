/*
 * Click handler for the guide page's button: it tells the page's listener the guide is finished
 * and does nothing when no listener is set.
 */
package com.fennerix.fruitmarket.view;

import android.view.View;

class GuideButtonClickListener implements View.OnClickListener {

	final GuidePageView guidePage;

	GuideButtonClickListener(GuidePageView guidePage) {
		this.guidePage = guidePage;
	}

	@Override
	public void onClick(View v) {
		if (this.guidePage.listener != null) {
			this.guidePage.listener.onGuideFinished();
		}
	}
}
