package com.novell.nss.nssGadgetLib;

import com.novell.emframe.dev.dataTable.TableCell;

/** Stand-in for the library's icon cell: one or two images and a text. */
public class NSSIconTableCell extends TableCell {
    private static final long serialVersionUID = 1L;
    private final String altText;
    private final String icon;
    private final String icon2;

    public NSSIconTableCell(String altText, String icon, String icon2, String text, boolean showText,
            boolean b2, boolean b3) {
        super(text, text);
        this.altText = altText;
        this.icon = icon;
        this.icon2 = icon2;
    }

    @Override
    public String toHtml(String tableId, int row) {
        StringBuilder html = new StringBuilder();
        for (String i : new String[] {icon, icon2}) {
            if (i != null) {
                html.append("<img src=\"").append(esc(i)).append("\" alt=\"").append(esc(altText)).append("\"/>");
            }
        }
        return html.append(' ').append(esc(getText())).toString();
    }
}
