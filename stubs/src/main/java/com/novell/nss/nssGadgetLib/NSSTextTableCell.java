package com.novell.nss.nssGadgetLib;

import com.novell.emframe.dev.dataTable.TableCell;

/** Stand-in for the library's text cell, optionally with a CSS class. */
public class NSSTextTableCell extends TableCell {
    private static final long serialVersionUID = 1L;
    private final String cssClass;

    public NSSTextTableCell(String text, String value) {
        this(text, value, (String) null);
    }

    public NSSTextTableCell(String text, String value, String cssClass) {
        super(text, value);
        this.cssClass = cssClass;
    }

    public NSSTextTableCell(String text, String value, boolean flag) {
        this(text, value, (String) null);
    }

    @Override
    public String toHtml(String tableId, int row) {
        return cssClass == null ? esc(getText()) : "<span class=\"" + esc(cssClass) + "\">" + esc(getText()) + "</span>";
    }
}
