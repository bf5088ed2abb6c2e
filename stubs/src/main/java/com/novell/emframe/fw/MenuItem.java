package com.novell.emframe.fw;

/** Stand-in for a data-table menu entry; the tables here have none. */
public class MenuItem {
}
