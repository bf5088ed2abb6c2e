package com.novell.emframe.fw;

/** Stand-in for a data-table column header; the tables here have none. */
public class TableColumnHeader {
}
