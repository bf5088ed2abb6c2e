package com.novell.ncs.admin.client.utils;

import com.extjs.gxt.ui.client.widget.grid.ColumnConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a grid's column order as text in the grid state: the column ids, comma-joined.
 */
public class ColumnUtils {
    public static String getColumnOrder(List<ColumnConfig> columns) {
        StringBuilder order = new StringBuilder();
        for (ColumnConfig column : columns) {
            order.append(order.length() == 0 ? "" : ",").append(column.getId());
        }
        return order.toString();
    }

    /**
     * Puts the columns of the list, in place, in the saved order. Ids that the list lacks are
     * ignored; columns that the order does not name follow the named ones, as they stood.
     */
    public static void setColumnOrder(List<ColumnConfig> columns, String columnOrder) {
        List<ColumnConfig> ordered = new ArrayList<ColumnConfig>();
        for (String id : columnOrder.split(",")) {
            for (ColumnConfig column : columns) {
                if (id.equals(column.getId()) && !ordered.contains(column)) {
                    ordered.add(column);
                }
            }
        }
        for (ColumnConfig column : columns) {
            if (!ordered.contains(column)) {
                ordered.add(column);
            }
        }
        columns.clear();
        columns.addAll(ordered);
    }
}
