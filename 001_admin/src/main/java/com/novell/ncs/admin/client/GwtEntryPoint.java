package com.novell.ncs.admin.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.RunAsyncCallback;
import com.novell.ncs.admin.client.pages.MyClusters;
import com.novell.ncs.admin.client.pages.MyResources;
import com.novell.ncs.admin.client.widgets.NcsMessageBox;

public class GwtEntryPoint implements EntryPoint {
	public void onModuleLoad() {
		String currentPage = getCurrentPage();
		if (currentPage != null) {
			if (currentPage.equals("myClusters")) {
				// Each runAsync is a separate split point, so a page's code is fetched only when
				// that page is requested. onFailure runs if that download fails.
				GWT.runAsync(new RunAsyncCallback() {
					public void onFailure(Throwable e) {
						NcsMessageBox.error("Error", "Unable to load My Clusters page asyncronously", e);
					}
					public void onSuccess() {
						MyClusters myClusters = new MyClusters();
						myClusters.onModuleLoad();						
					}
				});
			} else if (currentPage.equals("myResources")) {
				GWT.runAsync(new RunAsyncCallback() {
					public void onFailure(Throwable e) {
						NcsMessageBox.error("Error", "Unable to load My Resources page asyncronously", e);
					}
					public void onSuccess() {
						MyResources myResources = new MyResources();
						myResources.onModuleLoad();						
					}
				});
			}
		}
	}
	/**
	 * Returns the host page's global variable module ($wnd: the compiled code runs in a frame of its
	 * own). A null or unlisted name loads no page.
	 */
	public native String getCurrentPage() /*-{
    	return $wnd.module;
	}-*/;
}
