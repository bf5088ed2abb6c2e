/*
 * Builds an error block for a failed load. It shows the escaped title and message as HTML, adds a
 * details link that opens the stack-trace dialog only when there is an exception, and always adds
 * a try-again link that calls an overridable hook. A page that wants to retry subclasses the panel
 * and overrides onTryAgainLinkClicked.
 */
package com.novell.ncs.admin.client.widgets;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;
import com.novell.ncs.admin.client.utils.ErrorUtils;
import com.novell.ncs.admin.shared.resources.NCSStrings;

/**
 * Shown in place of a list that could not be loaded: the title, the message, the failure's details
 * on request, and a "try again" link whose click the page handles (onTryAgainLinkClicked).
 */
public class ErrorPanel extends FlowPanel {
    public ErrorPanel(String title, String message, final Throwable exception) {
        NCSStrings strings = NCSStrings.instance;
        addStyleName("errorPanel");
        // Both texts are HTML-escaped because they go into raw HTML, so any markup in a message
        // shows as literal text.
        add(new HTML("<h3>" + SafeHtmlUtils.htmlEscape(title) + "</h3><p>" + SafeHtmlUtils.htmlEscape(message) + "</p>"));
        // With no exception there is nothing to show, so the details link is left out.
        if (exception != null) {
            add(new Anchor(strings.errorShowDetails()) {
                {
                    addClickHandler(new ClickHandler() {
                        public void onClick(ClickEvent event) {
                            ErrorUtils.showStackTrace(exception);
                        }
                    });
                }
            });
        }
        add(new Anchor(strings.errorTryAgain()) {
            {
                addClickHandler(new ClickHandler() {
                    public void onClick(ClickEvent event) {
                        onTryAgainLinkClicked(event);
                    }
                });
            }
        });
    }

    /**
     * Empty by default, so the try-again link does nothing unless a subclass overrides this
     * method.
     */
    public void onTryAgainLinkClicked(ClickEvent event) {
    }
}
