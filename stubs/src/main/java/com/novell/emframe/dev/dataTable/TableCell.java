package com.novell.emframe.dev.dataTable;

import com.novell.emframe.dev.XmlUtils;

import java.io.Serializable;

/** Stand-in for the portal's data-table cell: its text, its sort or form value, and its HTML. */
public abstract class TableCell implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String text;
    private final String value;

    protected TableCell(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    /** The cell's content as HTML, in the given row of the table with the given id. */
    public abstract String toHtml(String tableId, int row);

    protected static String esc(String text) {
        return XmlUtils.escape(text);
    }
}
