package com.novell.nss.gadgets.tags;

import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.emframe.fw.MenuItem;
import com.novell.emframe.fw.TableColumnHeader;
import com.novell.emframe.tags.iManStringTag;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import javax.servlet.jsp.PageContext;

/**
 * Stand-in for the storage plug-in library's data-table tag; only its static renderer, which
 * writes a TableCell[][] as an HTML table with the given id and a script array {@code <id>Data}
 * of the cell values, which the tags' scripts and getSelectedRows (storage/nss.js) read. Null rows
 * are skipped.
 */
public class nssDataTableTag {

    static void writeTable(String id, String title, TableCell[][] cells, Writer out)
            throws IOException {
        out.write("<table class=\"nssDataTable\" id=\"" + id + "\">");
        if (title != null) {
            out.write("<caption>" + title + "</caption>");
        }
        StringBuilder values = new StringBuilder("var " + id + "Data = [");
        int row = 0;
        for (TableCell[] cells2 : cells == null ? new TableCell[0][] : cells) {
            if (cells2 == null) {
                continue;
            }
            out.write("<tr>");
            values.append(row == 0 ? "[" : ",[");
            for (int col = 0; col < cells2.length; col++) {
                TableCell cell = cells2[col];
                out.write("<td>" + (cell == null ? "" : cell.toHtml(id, row)) + "</td>");
                values.append(col == 0 ? "" : ",").append(jsString(cell == null ? null : cell.getValue()));
            }
            values.append(']');
            out.write("</tr>");
            row++;
        }
        out.write("</table>\n<script>" + values + "];</script>\n");
    }

    private static String jsString(String s) {
        if (s == null) {
            return "null";
        }
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("<", "\\u003c").replace("\n", "\\n") + "\"";
    }

    public static void outputNSSTable(String tableId, String titleKey, MenuItem[] menu, TableColumnHeader[] headers,
            TableCell[][] cells, String a6, String a7, String a8, String a9, String a10, String a11, String a12,
            String a13, String a14, String height, String a16, String a17, String a18, String module, String a20,
            PageContext pageContext, PrintWriter out) throws IOException {
        writeTable(tableId, iManStringTag.findResource(pageContext, titleKey), cells, out);
    }
}
