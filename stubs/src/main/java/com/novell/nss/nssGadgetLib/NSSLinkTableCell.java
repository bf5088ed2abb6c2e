package com.novell.nss.nssGadgetLib;

import com.novell.emframe.dev.dataTable.TableCell;

/** Stand-in for the library's link cell: a click calls the page's nssLinkClicked(table, value). */
public class NSSLinkTableCell extends TableCell {
    private static final long serialVersionUID = 1L;

    public NSSLinkTableCell(String text, String value) {
        super(text, value);
    }

    @Override
    public String toHtml(String tableId, int row) {
        return "<a href=\"#\" data-value=\"" + esc(getValue()) + "\" onclick=\"return nssLinkClicked('"
                + esc(tableId) + "', this.getAttribute('data-value'))\">" + esc(getText()) + "</a>";
    }
}
