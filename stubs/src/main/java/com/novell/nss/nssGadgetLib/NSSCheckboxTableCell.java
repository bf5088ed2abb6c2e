package com.novell.nss.nssGadgetLib;

import com.novell.emframe.dev.dataTable.TableCell;

/** Stand-in for the library's row-selection checkbox cell; its value is the index it was given. */
public class NSSCheckboxTableCell extends TableCell {
    private static final long serialVersionUID = 1L;
    private final boolean disabled;

    public NSSCheckboxTableCell(String checked, int row, int rowCount) {
        this(checked, row, rowCount, false);
    }

    public NSSCheckboxTableCell(String checked, int row, int rowCount, boolean disabled) {
        super(checked, String.valueOf(row));
        this.disabled = disabled;
    }

    public boolean isChecked() {
        return Boolean.parseBoolean(getText());
    }

    @Override
    public String toHtml(String tableId, int row) {
        return "<input type=\"checkbox\" name=\"" + esc(tableId) + "\" value=\"" + esc(getValue()) + "\""
                + (isChecked() ? " checked" : "") + (disabled ? " disabled" : "") + "/>";
    }
}
