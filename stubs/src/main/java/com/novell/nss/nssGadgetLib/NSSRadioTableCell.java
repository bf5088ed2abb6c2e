package com.novell.nss.nssGadgetLib;

import com.novell.emframe.dev.dataTable.TableCell;

/** Stand-in for the library's radio-button cell. */
public class NSSRadioTableCell extends TableCell {
    private static final long serialVersionUID = 1L;
    private final boolean disabled;

    public NSSRadioTableCell(String selected, int value) {
        this(selected, value, false);
    }

    public NSSRadioTableCell(String selected, int value, boolean disabled) {
        super(selected, String.valueOf(value));
        this.disabled = disabled;
    }

    @Override
    public String toHtml(String tableId, int row) {
        return "<input type=\"radio\" name=\"radio_" + esc(tableId) + "\" value=\"" + esc(getValue()) + "\""
                + (Boolean.parseBoolean(getText()) ? " checked" : "") + (disabled ? " disabled" : "") + "/>";
    }
}
