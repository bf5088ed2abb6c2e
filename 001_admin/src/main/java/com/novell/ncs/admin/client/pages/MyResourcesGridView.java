/*
 * Grid view that stretches the grid's columns to fill its width while keeping the four narrow
 * columns (state, lives, up-since date and BCC) at their configured widths. It also sets the
 * empty-list text from the owning page's strings.
 */
package com.novell.ncs.admin.client.pages;

import com.extjs.gxt.ui.client.widget.grid.GridView;

class MyResourcesGridView extends GridView {

   final private MyResourcesGrid grid;

   MyResourcesGridView(MyResourcesGrid grid) {
      this.grid = grid;
      this.grid.setId("myResourcesGridView");
      setAutoFill(true);
      setForceFit(true);
      setEmptyText(grid.owner.strings.gridEmptyResourceList());
   }

   @Override
   protected void fitColumns(boolean preventScrollbar, boolean onlyExpand,
         int reservedWidth) {

      // Keep these columns at their widths while the others are fitted
      String[] cols = { "state", "lives", "upSinceDate", "bccEnabled" };
      // The columns are marked fixed only while the base fit runs and are unfixed right after.
      // Otherwise the fit would stretch them too. Each id here must exist in the column model.
      setFixed(cols, true);
      super.fitColumns(preventScrollbar, onlyExpand, reservedWidth);
      setFixed(cols, false);
   }

   private void setFixed(String[] columnIds, boolean fixed) {
      for (String columnId : columnIds) {
         cm.getColumnById(columnId).setFixed(fixed);
      }
   }
}
