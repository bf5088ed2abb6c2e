package com.novell.emframe.dev.dataTable;

/** Stand-in for the portal's icon cell: an image (path under the plug-in's modules) and its text. */
public class IconTableCell extends TableCell {
    private static final long serialVersionUID = 1L;
    private final String icon;

    public IconTableCell(String altText, String icon, String value) {
        super(altText, value);
        this.icon = icon;
    }

    @Override
    public String toHtml(String tableId, int row) {
        return "<img src=\"" + esc(icon) + "\" alt=\"" + esc(getText()) + "\" title=\"" + esc(getText()) + "\"/>";
    }
}
