package com.novell.nss.gadgets.tags;

import com.novell.emframe.dev.dataTable.TableCell;
import com.novell.emframe.fw.TableColumnHeader;
import com.novell.emframe.tags.iManStringTag;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.jsp.PageContext;

/** Stand-in for the storage plug-in library's radio-table renderer; see nssDataTableTag. */
public class nssRadioTableTag {

    public static void outputNSSRadioTable(String tableId, String titleKey, TableColumnHeader[] headers,
            TableCell[][] cells, String form, String a6, String a7, String a8, String a9, String height, String a11,
            String a12, String a13, PageContext pageContext, PrintWriter out) throws IOException {
        nssDataTableTag.writeTable(tableId, iManStringTag.findResource(pageContext, titleKey), cells, out);
    }
}
