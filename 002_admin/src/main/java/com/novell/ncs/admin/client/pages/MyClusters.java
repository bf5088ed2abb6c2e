/*
 * Shows the user's favorite clusters as a grid inside a one-column portal, with a menu bar to add,
 * remove, refresh, report on, edit or repair them. onModuleLoad builds the parts in a fixed order
 * because each one uses the last: the content panel holds the menu bar, the column model takes the
 * selection model's checkbox column, the store wraps the loader, and the grid takes the store and
 * column model. Loading the store starts one status request per cluster through
 * updateWithInfoFromMasterNode. That method, and updateClusterStatusFromSelectedServer, write the
 * row properties "status", "masterNode" and "fetchingDetails", which the column renderers read.
 * The rights object arrives asynchronously and is read by the selection listener.
 */
package com.novell.ncs.admin.client.pages;

import com.extjs.gxt.ui.client.Style;
import com.extjs.gxt.ui.client.data.BaseListLoader;
import com.extjs.gxt.ui.client.data.BeanModel;
import com.extjs.gxt.ui.client.data.BeanModelLookup;
import com.extjs.gxt.ui.client.data.BeanModelReader;
import com.extjs.gxt.ui.client.data.ListLoadResult;
import com.extjs.gxt.ui.client.data.LoadEvent;
import com.extjs.gxt.ui.client.data.RpcProxy;
import com.extjs.gxt.ui.client.event.ComponentEvent;
import com.extjs.gxt.ui.client.event.Events;
import com.extjs.gxt.ui.client.event.GridEvent;
import com.extjs.gxt.ui.client.event.Listener;
import com.extjs.gxt.ui.client.event.MessageBoxEvent;
import com.extjs.gxt.ui.client.event.SelectionChangedEvent;
import com.extjs.gxt.ui.client.event.SelectionChangedListener;
import com.extjs.gxt.ui.client.fx.Resizable;
import com.extjs.gxt.ui.client.state.StateManager;
import com.extjs.gxt.ui.client.store.ListStore;
import com.extjs.gxt.ui.client.widget.ContentPanel;
import com.extjs.gxt.ui.client.widget.Info;
import com.extjs.gxt.ui.client.widget.custom.Portal;
import com.extjs.gxt.ui.client.widget.custom.Portlet;
import com.extjs.gxt.ui.client.widget.grid.CheckBoxSelectionModel;
import com.extjs.gxt.ui.client.widget.grid.ColumnConfig;
import com.extjs.gxt.ui.client.widget.grid.ColumnData;
import com.extjs.gxt.ui.client.widget.grid.ColumnModel;
import com.extjs.gxt.ui.client.widget.grid.Grid;
import com.extjs.gxt.ui.client.widget.grid.GridCellRenderer;
import com.extjs.gxt.ui.client.widget.grid.filters.GridFilters;
import com.extjs.gxt.ui.client.widget.grid.filters.StringFilter;
import com.extjs.gxt.ui.client.widget.layout.FitLayout;
import com.extjs.gxt.ui.client.widget.menu.Menu;
import com.extjs.gxt.ui.client.widget.menu.MenuBar;
import com.extjs.gxt.ui.client.widget.menu.MenuBarItem;
import com.extjs.gxt.ui.client.widget.menu.MenuItem;
import com.extjs.gxt.ui.client.widget.tips.QuickTip;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.rpc.StatusCodeException;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.RootPanel;
import com.novell.ncs.admin.client.services.ClusterService;
import com.novell.ncs.admin.client.services.ClusterServiceAsync;
import com.novell.ncs.admin.client.utils.ColumnUtils;
import com.novell.ncs.admin.client.utils.ErrorUtils;
import com.novell.ncs.admin.client.utils.IconUtils;
import com.novell.ncs.admin.client.utils.MessageUtils;
import com.novell.ncs.admin.client.utils.NcsStateProvider;
import com.novell.ncs.admin.client.utils.UrlUtils;
import com.novell.ncs.admin.client.utils.WndUtils;
import com.novell.ncs.admin.client.widgets.ErrorPanel;
import com.novell.ncs.admin.client.widgets.NcsMessageBox;
import com.novell.ncs.admin.client.widgets.ObjectBrowser;
import com.novell.ncs.admin.shared.model.Cluster;
import com.novell.ncs.admin.shared.model.ClusterStatus;
import com.novell.ncs.admin.shared.model.RbsRights;
import com.novell.ncs.admin.shared.resources.NCSStrings;

import java.util.ArrayList;
import java.util.List;

public class MyClusters {
	/**
	 * One RPC proxy shared by every server call on the page; the constructor points it at its
	 * endpoint before any call is made.
	 */
	private ClusterServiceAsync clusterService = GWT.create(ClusterService.class);
	private RootPanel portalPanel;
	private Portal portal;
	private Portlet portlet;
	private ContentPanel contentPanel;
	private MenuBar menuBar;
	CheckBoxSelectionModel<BeanModel> selModel;
	GridFilters filters;
	ColumnModel columnModel;
	private QuickTip quickTip;
	private Grid<BeanModel> grid;
	private ListStore<BeanModel> listStore;
	private BaseListLoader<ListLoadResult<BeanModel>> loader;
	private MenuBarItem addMenuBarItem;
	private MenuBarItem removeMenuBarItem;
	private MenuBarItem actionMenuBarItem;
	private MenuBarItem refreshMenuBarItem;
	private MenuItem runReportMenuItem;
	private MenuItem editPropertiesMenuItem;
	private MenuItem repairMenuItem;
	private ObjectBrowser clusterBrowser;
	private NcsStateProvider stateProvider;
	NCSStrings strings = NCSStrings.instance;
	/**
	 * Stays null until getRbsRights succeeds; the selection listener treats null as having no
	 * rights.
	 */
	private RbsRights rbsRights;

	/**
	 * Sets the RPC endpoint, so the proxy must not be used before an instance is constructed.
	 */
	public MyClusters() {
		((ServiceDefTarget)clusterService).setServiceEntryPoint(UrlUtils.getRpcServiceUrl("ncs.ClusterService"));
	}

	// The attribute value is decoded once by the browser and then shown by the quick tip as markup
	private static String qtipAttribute(String text) {
		// Worked example: "a<b" is written as "a&amp;lt;b". The browser decodes the attribute to
		// "a&lt;b", and the quick tip then renders that as "a<b". A null text gives an empty tip.
		return text == null ? "" : SafeHtmlUtils.htmlEscape(SafeHtmlUtils.htmlEscape(text));
	}

	public void onModuleLoad() {
		portalPanel = RootPanel.get("myClustersPortal");
        // The provider reads the saved settings from the page before it becomes the global state
        // provider, so that state restored later during rendering comes from these settings.
        stateProvider = new NcsStateProvider("MyClusters.stateSettings", clusterService);
        stateProvider.loadFromPage();
        StateManager.get().setProvider(stateProvider);
		initPortal();
		initMenuButtons();
		initContentPanel();
		initSelectionModel();
		initColumnModel();
		initLoader();
		initListStore();
		initGrid();
		// Lays out the portlet with the grid in place before the first load, so rows arrive into a
		// rendered grid.
		portlet.layout();
		loader.load();
	}
	
	/**
	 * The server call runs asynchronously. On success it keeps the rights and puts an explanatory
	 * title on the report and properties items the user may not use; enabling them is decided
	 * later, by the selection listener. On failure rbsRights stays null, so those two items never
	 * enable. The user is asked whether to view the error details.
	 */
	private void loadRbsRights() {
		clusterService.getRbsRights(new AsyncCallback<RbsRights>() {
			@Override
			public void onFailure(final Throwable caught) {
				NcsMessageBox.confirm(
						strings.confirmTitle(),
						strings.errorCantLoadData(),
						new Listener<MessageBoxEvent>() {
							@Override 
							public void handleEvent(MessageBoxEvent event) {
								// Only the "yes" button shows the stack trace; any other answer
								// just closes the box.
								if ("yes".equals(event.getButtonClicked().getItemId())) {
									ErrorUtils.showStackTrace(caught);
								}
							}
						});
			}

			@Override
			public void onSuccess(RbsRights rights) {
				rbsRights = rights;
				if (!rights.isMonitoringTaskAvailable()) {
					runReportMenuItem.setTitle(strings.insufficientRights());
				}
				if (!rights.isConfigurationTaskAvailable()) {
					editPropertiesMenuItem.setTitle(strings.insufficientRights());
				}
			}
		});
	}

	/**
	 * Clears any placeholder markup in the host element, then adds a portal with a single column
	 * holding one pinned portlet whose first height is the host element's current height.
	 */
	private void initPortal() {
		portalPanel.getElement().setInnerHTML("");
		portalPanel.add(portal = new Portal(1) {
			{
				setBorders(false);
		        setSpacing(0);
		        setMonitorWindowResize(true);
		        setAdjustForScroll(false);
		        setStyleAttribute("backgroundColor", "white");
		        setColumnWidth(0, 1);
		        add(portlet = new Portlet() {
					{
						setId("myClustersPortlet");
						addStyleName("ncsPortlet");
						addStyleName("greenPanelHeader");				
				        setHeadingHtml(strings.myClustersPageTitle());
				        setCollapsible(false);
				        setAnimCollapse(true);
				        setBorders(false);
				        setFrame(false);
					    setPinned(true);
					    setHeight(portalPanel.getOffsetHeight());
						setLayout(new FitLayout());
					}
				}, 0);
				// The "s" handle lets only the bottom edge be dragged. Each finished resize saves
				// the new height as a user setting; a failed save only shows a notice, and a
				// successful one does nothing.
				new Resizable(portlet, "s") {
					@Override
					protected void onComponentResize() {
						super.onComponentResize();
						String height = String.valueOf(portlet.getHeight());
						clusterService.setUserSetting("MyClusters.portletHeight", height, new AsyncCallback<Void>() {
							@Override
							public void onFailure(Throwable e) {
								Info.display(strings.infoTitle(), MessageUtils.format(strings.errorCantSaveSetting(), "MyClusters.portletHeight"));							
							}
							@Override
							public void onSuccess(Void result) {}
						});
					};
				};				
			}
			@Override 
			protected void onWindowResize(int width, int height) {
				// Only the width follows the host element on window resize; the height is left to
				// the resize handle.
				setWidth(portalPanel.getOffsetWidth());
			}
		});		
	}

	/**
	 * Builds four bar items: Add, Remove, a submenu named Action, and Refresh. All but Add start
	 * disabled until rows are selected. Rights are requested last because the rights callback sets
	 * titles on menu items that must already exist.
	 */
	private void initMenuButtons() {
		menuBar = new MenuBar() {
			{
			    addStyleName("ncsMenuBar");
				
				add(addMenuBarItem = new MenuBarItem(strings.menuAdd(), new Menu()) {
					public void onComponentEvent(ComponentEvent ce) {
						// A single browser is created on first use and reused, also by
						// updateClusterStatusFromSelectedServer.
						if (clusterBrowser == null) {
							clusterBrowser = new ObjectBrowser();
						}
						clusterBrowser.show(new ObjectBrowser.ObjectBrowserCallback() {
							@Override
							public void onObjectsSelected(String[] names) {
								// Each chosen name is added separately, so each gets its own
								// server call and progress box.
								for(String clusterDn: names) {
									addFavoriteCluster(clusterDn);
								}
							}
						}, "NCS:NetWare Cluster");
					}
				});
				add(removeMenuBarItem = new MenuBarItem(strings.menuRemove(), new Menu()) {
					{
						setEnabled(false);
					}
					public void onComponentEvent(ComponentEvent ce) {
						// Removal reads the current selection, so it has to run before deselectAll
						// clears it.
						removeFavoriteClusters();
						selModel.deselectAll();
					}
				});
				add(actionMenuBarItem = new MenuBarItem(strings.menuAction(), new Menu() {
					{
						add(runReportMenuItem = new MenuItem(strings.menuRunReport()) {
							{
								setEnabled(false);
							}
							@Override
							protected void handleClick(ComponentEvent event) {
								BeanModel selItem = grid.getSelectionModel().getSelectedItem();
								if (selItem != null) {
									final Cluster cluster = selItem.getBean();
									// The locale name "default" is sent as "en" in the wait page
									// URL.
									String locale = LocaleInfo.getCurrentLocale().getLocaleName();
									if (locale.equals("default")) {
										locale = "en";
									}
									// Opens a wait page in the window named "ClusterReport", then
									// 500 ms later loads the report URL into that same named
									// window, replacing the wait page.
									WndUtils.open(UrlUtils.getClusterReportWaitUrl(locale), "ClusterReport");
									new Timer() {
										@Override
										public void run() {
										    WndUtils.open(UrlUtils.getClusterReportUrl(cluster.getSessionNodeFDN()), "ClusterReport");
										}
									}.schedule(500);
								}
								// Keeps the menu item's normal click handling after the custom
								// action.
								super.handleClick(event);
							}
						});
						add(editPropertiesMenuItem = new MenuItem(strings.menuEditProperties()) {
							{
								setEnabled(false);
							}
							@Override
							protected void handleClick(ComponentEvent event) {
								BeanModel selItem = grid.getSelectionModel().getSelectedItem();
								if (selItem != null) {
									Cluster cluster = selItem.getBean();
							    	// Uses the cluster's session node name, which
							    	// updateClusterStatusFromSelectedServer may have replaced with
							    	// a node the user picked.
							    	WndUtils.open(UrlUtils.getClusterPropertiesUrl(cluster.getSessionNodeFDN()), "ClusterProperties", 660, 500);
								}
								super.handleClick(event);
							}
						});
						add(repairMenuItem = new MenuItem(strings.menuRepair()) {
							{
								setEnabled(false);
							}
							@Override
							protected void handleClick(ComponentEvent event) {
								// Repair runs only after the user answers "yes". The selected row
								// is read when the answer arrives, not when the item is clicked.
								NcsMessageBox.confirm(strings.confirmTitle(), strings.confirmAutoRepair(), new Listener<MessageBoxEvent>() {
									@Override
									public void handleEvent(MessageBoxEvent messageEvent) {
										if ("yes".equals(messageEvent.getButtonClicked().getItemId())) {
											final NcsMessageBox progressDialog = NcsMessageBox.showProgress(strings.progressTitle(), strings.progressUpdating());
											BeanModel selItem = grid.getSelectionModel().getSelectedItem();
											if (selItem != null) {
												final Cluster cluster = selItem.getBean();
												// The repair call is addressed by the session IP
												// address. Both callbacks close the progress box;
												// they differ only in the notice shown.
												clusterService.autoRepair(cluster.getIpSessionAddress(), new AsyncCallback<Void>() {
													@Override
													public void onFailure(Throwable caught) {
														Info.display(strings.errorTitle(), MessageUtils.format(strings.errorCantRepairCluster(), cluster.getDistinguishedName()));
														progressDialog.close();
													}
													@Override
													public void onSuccess(Void result) {
														Info.display(strings.successTitle(), strings.successRepairCluster());
														progressDialog.close();
													}
												});
											}
										}
									}
								});
								super.handleClick(event);
							}
						});
					}
				}) {
					{
						addStyleName("hasSubMenu");
						setEnabled(false);
					}
				});
				add(refreshMenuBarItem = new MenuBarItem(strings.menuRefresh(), new Menu()) {
					{
						setEnabled(false);
					}
					public void onComponentEvent(ComponentEvent ce) {
						// Each selected row starts its own status request, then the selection is
						// cleared, which disables Refresh again.
						List<BeanModel> selItems = grid.getSelectionModel().getSelectedItems();
						if (selItems != null
								&& selItems.size() > 0) {
							for (BeanModel model : selItems) {
								updateWithInfoFromMasterNode(model);
							}
						}
						selModel.deselectAll();
					}
				});
			}
			// Items without a submenu act as plain buttons
			@Override
			public void toggle(MenuBarItem item) {
				if (item.getMenu().getItemCount() == 0) {
					// The overridden onComponentEvent methods ignore their argument, so passing
					// null is enough to run an item's action.
					item.onComponentEvent(null);
				} else {
					super.toggle(item);
				}
			}
			@Override
			protected void expand(MenuBarItem item, boolean includeLabels) {
				// Skipping expand for empty menus keeps button-like items from opening an empty
				// dropdown.
				if (item.getMenu().getItemCount() != 0) {
					super.expand(item, includeLabels);
				}
			}
		};
		loadRbsRights();
	}

	/**
	 * The panel fits its single child, which is the grid or, after a load failure, the error
	 * panel, and carries the menu bar on top.
	 */
	private void initContentPanel() {
		contentPanel = new ContentPanel() {
			{
		        setId("myClustersContentPanel");
		        addStyleName("listGridPanel");  
				setScrollMode(Style.Scroll.AUTOX);
				setHeaderVisible(false);
				setBorders(false);
				setBodyBorder(false);
				setLayout(new FitLayout());
				setTopComponent(menuBar);
			}
		};
		portlet.add(contentPanel);
	}

	/**
	 * Enables menu items from the selection size. Worked example: with two rows selected, Action,
	 * Remove and Refresh are enabled, but Run Report, Edit Properties and Repair stay disabled
	 * because they need exactly one row. With none selected, everything but Add is disabled.
	 */
	private void initSelectionModel() {
		selModel = new CheckBoxSelectionModel<BeanModel>() {
			{
				setSelectionMode(Style.SelectionMode.MULTI);
				addSelectionChangedListener(new SelectionChangedListener<BeanModel>() {
					@Override
					public void selectionChanged(SelectionChangedEvent<BeanModel> event) {
						List<BeanModel> selection = event.getSelection();
						boolean hasSelection = selection.size() > 0;
						boolean singleSelection = selection.size() == 1;
						actionMenuBarItem.setEnabled(hasSelection);
						removeMenuBarItem.setEnabled(hasSelection);
						// A single selection is not enough for the report or the properties items:
						// the matching right must also be loaded and granted.
						runReportMenuItem.setEnabled(singleSelection && hasRightsToRunReport());
						editPropertiesMenuItem.setEnabled(singleSelection && hasRightsToEditClusterProperties());
						repairMenuItem.setEnabled(singleSelection);
						refreshMenuBarItem.setEnabled(hasSelection);
					}
					private boolean hasRightsToEditClusterProperties() {
						return rbsRights != null && rbsRights.isConfigurationTaskAvailable();
					}
					private boolean hasRightsToRunReport() {
						return rbsRights != null && rbsRights.isMonitoringTaskAvailable();
					}
				});
			}
			// Rows are selected only through their checkbox
			protected void handleMouseClick(GridEvent<BeanModel> e) {
				if (e.getTarget().getClassName().equals("x-grid3-row-checker")) {
					super.handleMouseClick(e);
				}
			};
			// Mouse-down selection is passed on only for the left button and only when it lands on
			// the checkbox cell.
			protected void handleMouseDown(GridEvent<BeanModel> ge) {
				if (ge.getEvent().getButton() == Event.BUTTON_LEFT
						&& ge.getTarget().getClassName().equals("x-grid3-row-checker")) {
					super.handleMouseDown(ge);
				}
			}
		};
	}

	private void initColumnModel() {
		// Local filters work on the models already in the store, using these four string
		// properties.
		filters = new GridFilters() {
			{
				setLocal(true);
				addFilter(new StringFilter("name"));	
				addFilter(new StringFilter("masterNode"));
				addFilter(new StringFilter("distinguishedName"));
				addFilter(new StringFilter("ipAddress"));
			}
		};
		// Columns in their starting order are: checkbox 0, status 1, name 2, distinguished name 3
		// (hidden), master node 4, IP address 5, nodes 6, epoch 7, BCC 8.
		ArrayList<ColumnConfig> columns = new ArrayList<ColumnConfig>() {
			{			
				add(selModel.getColumn());
				add(new ColumnConfig() {
					{
						setId("status");
						setWidth(50);
						setAlignment(Style.HorizontalAlignment.CENTER);
						setHeaderHtml(strings.columnTitleStatus());
						setRenderer(new GridCellRenderer<BeanModel>() {
							@Override
							public Object render(BeanModel model, String property, ColumnData config, int rowIndex,
										 int colIndex, ListStore<BeanModel> store, Grid<BeanModel> grid) {
								// While a status request is running the cell shows a pending icon,
								// whatever status is stored.
								Boolean fetchingClusterInfo = (Boolean)model.get("fetchingDetails");
								if (Boolean.TRUE.equals(fetchingClusterInfo)) {
									return "<div class='gridStatusIcon statusPending' />";
								} else {
									Cluster cluster = model.getBean();
									// A cluster that does not exist gets a critical icon with the
									// not-found tip and is never queried, since
									// updateWithInfoFromMasterNode skips it.
									if (cluster.exists()) {
										ClusterStatus clusterStatus = (ClusterStatus)model.get("status");
										if (clusterStatus != null) {
											// The icon class comes from the status; with no status
											// or no class for it, the cell is left empty.
											String iconClass = IconUtils.getStateIconClassName(clusterStatus);
											if (iconClass != null) {
												return "<div qtip='" + qtipAttribute(clusterStatus.getStateDescription()) + "' class='gridStatusIcon " + iconClass + "' />";
											} else {
												return null;
											}
										} else {
											return null;
										}
									} else {
										return "<div qtip='" + strings.errorClusterNotFound() + "' class='gridStatusIcon statusCritical' />";
									}
								}
							}
						});
					}
				});
				add(new ColumnConfig() {
					{
						setId("name");
						setHeaderHtml(strings.columnTitleName());
						setRenderer(new GridCellRenderer<BeanModel>() {
							@Override
							public Object render(BeanModel model, String property, ColumnData config, int rowIndex,
								 int colIndex, ListStore<BeanModel> store, Grid<BeanModel> grid) {
								// Returns a widget instead of markup so the link can have a click
								// handler; the name is escaped before it goes into the HTML.
								final Cluster cluster = model.getBean();
								Anchor anchor = new Anchor();
								anchor.setStyleName("objectLink");
								anchor.setHTML("<div class='ncsIcon clusterIcon'></div>" + SafeHtmlUtils.htmlEscape(cluster.getName()));
								anchor.addClickHandler(new ClickHandler() {
									@Override
									public void onClick(ClickEvent event) {
										// Shows a loading box, then navigates the current window
										// to the cluster page, so the box stays up until the page
										// is replaced.
										NcsMessageBox.showProgress(strings.progressTitle(), strings.progressLoading());
										Window.Location.assign(UrlUtils.getClusterPageUrl(cluster.getSessionNodeFDN()));						
									}
								});
								return anchor;
							}
						});
					}
				});
				add(new ColumnConfig() {
					{
						setId("distinguishedName");
						setHidden(true);
						setHeaderHtml(strings.columnTitleDistinguishedName());
					}
				});
				add(new ColumnConfig() {
					{
						setId("masterNode");
						setHeaderHtml(strings.columnTitleMasterNode());
						setRenderer(new GridCellRenderer<BeanModel>() {
							@Override
							public Object render(BeanModel model, String property, ColumnData config, int rowIndex,
								 int colIndex, ListStore<BeanModel> store, Grid<BeanModel> grid) {
								ClusterStatus status = (ClusterStatus)model.get("status");
								// A link is rendered only once a status with a master node is
								// known; otherwise the cell is empty.
								if (status != null && status.getMasterNode() != null) {
									final Cluster cluster = model.getBean();
									final ClusterStatus clusterStatus = status;
									Anchor anchor = new Anchor();
									anchor.setStyleName("objectLink");
									anchor.setHTML("<div class='ncsIcon masterNodeIcon'></div>" + SafeHtmlUtils.htmlEscape(status.getMasterNode()));
									anchor.addClickHandler(new ClickHandler() {
										@Override
										public void onClick(ClickEvent event) {
											NcsMessageBox.showProgress(strings.progressTitle(), strings.progressLoading());
											Window.Location.assign(UrlUtils.getClusterItemPageUrl(cluster.getSessionNodeFDN(), clusterStatus.getMasterNode(), "masterNode"));
										}
									});
									return anchor;
								} else {
									return null;
								}
							}
						});
					}
				});
				add(new ColumnConfig() {
					{
						setId("ipAddress");
						setWidth(120);
						setHeaderHtml(strings.columnTitleIpAddress());
					}
				});
				add(new ColumnConfig() {
					{
						setId("nodes");
						setWidth(50);
						setHeaderHtml(strings.columnTitleNodes());
						setAlignment(Style.HorizontalAlignment.CENTER);
						setRenderer(new GridCellRenderer<BeanModel>() {
							@Override
							public Object render(BeanModel model, String property, ColumnData config, int rowIndex,
													int colIndex, ListStore<BeanModel> store, Grid<BeanModel> grid) {
								ClusterStatus clusterStatus = (ClusterStatus)model.get("status");
								if (clusterStatus != null) {
									// Active over total nodes, for example 3 active of 4 gives
									// "3/4".
									return clusterStatus.getActiveNodes() + "/" + clusterStatus.getTotalNodes();
								}
								return null;
							}
						});
					}
				});
				add(new ColumnConfig() {
					{
						setId("epoch");
						setWidth(50);
						setHeaderHtml(strings.columnTitleEpoch());
						setAlignment(Style.HorizontalAlignment.CENTER);
						setRenderer(new GridCellRenderer<BeanModel>() {
							@Override
							public Object render(BeanModel model, String property, ColumnData config, int rowIndex,
													int colIndex, ListStore<BeanModel> store, Grid<BeanModel> grid) {
								ClusterStatus clusterStatus = (ClusterStatus)model.get("status");
								if (clusterStatus != null) {
									return clusterStatus.getEpoch();
								}
								return null;
							}
						});
					}
				});
				add(new ColumnConfig() {
					{
						setId("bccEnabled");
						setWidth(50);
						setHeaderHtml(strings.columnTitleBcc());
						setAlignment(Style.HorizontalAlignment.CENTER);
						setRenderer(new GridCellRenderer<BeanModel>() {
							@Override
							public Object render(BeanModel model, String property, ColumnData config, int rowIndex,
													int colIndex, ListStore<BeanModel> store, Grid<BeanModel> grid) {
								Cluster cluster = model.getBean();
								// A BCC cluster shows a check icon, any other cluster an empty
								// cell.
								return cluster.isBccInstalled()? "<div class=\"checkIcon\"></div>": "";
							}
						});
					}
				});
			}
		};
		columnModel = new ColumnModel(columns) {
			@Override
			public void moveColumn(int oldIndex, int newIndex) {
				// The order is read after super has moved the column, so the saved order includes
				// the move.
				super.moveColumn(oldIndex, newIndex);
				String columnOrder = ColumnUtils.getColumnOrder(configs);
				// the page's grid: the column model's own field "grid" is never set
				MyClusters.this.grid.getState().put("columnOrder", columnOrder);
				MyClusters.this.grid.saveState();
			}
		};
	}
	
	/**
	 * The proxy ignores the load config and always asks the server for the whole favorite list;
	 * the reader turns each returned Cluster into a BeanModel.
	 */
	private void initLoader() {
		loader = new BaseListLoader<ListLoadResult<BeanModel>>(
				new RpcProxy<ArrayList<Cluster>>() {
					@Override
					protected void load(Object loadConfig, AsyncCallback<ArrayList<Cluster>> callback) {
						clusterService.getFavoriteClusters(callback);
					}
				},
				new BeanModelReader());
	}

	private void initListStore() {
		listStore = new ListStore<BeanModel>(loader) {
			@Override
			protected void onLoad(LoadEvent event) {
				// super fills the store first, so getModels returns the new rows; each one then
				// starts its own status request.
				super.onLoad(event);
				for(BeanModel model: getModels()) {
					updateWithInfoFromMasterNode(model);
				}
			}
			@Override
			protected void onLoadException(LoadEvent event) {
				// A failed load swaps the grid for an error panel. "Try again" puts the same grid
				// back and reloads.
				contentPanel.removeAll();
				contentPanel.add(new ErrorPanel(strings.errorLoadingData(), strings.errorCantLoadData(), event.exception) {
					@Override
					public void onTryAgainLinkClicked(ClickEvent event) {
						contentPanel.removeAll();
						contentPanel.add(grid);
						contentPanel.layout();
						loader.load();
					}
				});
				contentPanel.layout();
			}
		};
	}

	private void initGrid() {
		// The headers stay shown: they hold the filters, and dragging them changes the column
		// order that the grid state keeps.
		grid = new MyClustersGrid(this, listStore, columnModel) {
			{
				// the key that onRender names: the grid restores its state under it as it renders
				setStateId("clustersGridState");
				setAutoExpandColumn("name");
				getView().setShowDirtyCells(false);
				// Double clicks open the properties window only for column indexes 2 to 7, which
				// in the starting order are name through epoch, so the checkbox, status and BCC
				// cells ignore them.
				addListener(Events.CellDoubleClick, new Listener<GridEvent<BeanModel>>() {
					@Override
					public void handleEvent(GridEvent<BeanModel> event) {
						if (event.getColIndex() >= 2 && event.getColIndex() <= 7) {
							BeanModel model = event.getModel();
							Cluster cluster = model.getBean();
					    	WndUtils.open(UrlUtils.getClusterPropertiesUrl(cluster.getSessionNodeFDN()), "ClusterProperties", 660, 500);
						}
					}
				});
			}
			@Override
			protected void onRender(Element parent, int index) {
				super.onRender(parent, index);
				// Runs after super so the grid exists, then loads the saved settings for this key
				// through the service; the key must stay the same as the state id above.
				stateProvider.loadForGridComponent("clustersGridState", this, clusterService);
			}
		};
		// The tip reads the qtip attributes that the status renderer writes into its cells.
		quickTip = new QuickTip(grid);		
		contentPanel.add(grid);	
	}

	/**
	 * A null name is skipped. The server returns the cluster, and its distinguished name is looked
	 * up in the store so that a cluster already listed gives a notice instead of a second row. A
	 * new row starts its status request at once.
	 */
	private void addFavoriteCluster(String clusterDn) {
		if (clusterDn != null) {
			final NcsMessageBox progressDialog = NcsMessageBox.showProgress(strings.progressTitle(), strings.progressUpdating());
			clusterService.addFavoriteCluster(clusterDn, new AsyncCallback<Cluster>() {
				@Override
				public void onFailure(final Throwable caught) {
					// The progress box is closed before the error question so the two boxes do not
					// overlap.
					progressDialog.close();
					NcsMessageBox.confirm(
							strings.confirmTitle(),
							strings.errorCantSaveChanges(),
							new Listener<MessageBoxEvent>() {
								@Override 
								public void handleEvent(MessageBoxEvent event) {
									if ("yes".equals(event.getButtonClicked().getItemId())) {
										ErrorUtils.showStackTrace(caught);
									}
								}
							});
				}

				@Override
				public void onSuccess(Cluster cluster) {
					BeanModel model = grid.getStore().findModel("distinguishedName", cluster.getDistinguishedName());
					if (model == null) {
						model = BeanModelLookup.get().getFactory(Cluster.class).createModel(cluster);
						grid.getStore().add(model);

						updateWithInfoFromMasterNode(model);
					} else {
						Info.display(strings.infoTitle(), MessageUtils.format(strings.infoClusterAlreadyInList(), cluster.getDistinguishedName()));
					}
					progressDialog.close();
				}
			});
		}
	}

	/**
	 * Every selected row gets its own progress box and remove call. A row leaves the store only
	 * when the server confirms; on failure it stays and a notice names it. A null or empty
	 * selection does nothing.
	 */
	private void removeFavoriteClusters() {
		List<BeanModel> selItems = grid.getSelectionModel().getSelectedItems();
		if (selItems != null && selItems.size() > 0) {
			for (final BeanModel beanModel: selItems) {
				final NcsMessageBox progressDialog = NcsMessageBox.showProgress(strings.progressTitle(), strings.progressUpdating());
				final Cluster cluster = beanModel.getBean();
				clusterService.removeFavoriteCluster(cluster.getDistinguishedName(), new AsyncCallback<Void>() {
					@Override
					public void onFailure(Throwable caught) {
						Info.display(strings.errorTitle(), MessageUtils.format(strings.errorCantRemoveCluster(), cluster.getDistinguishedName()));
						progressDialog.close();
					}
					@Override
					public void onSuccess(Void result) {
						grid.getStore().remove(beanModel);
						progressDialog.close();
					}
				});
			}
		}
	}

	/**
	 * Lets the user pick another server to query. If the first chosen name is null, the status
	 * passed in is kept. Otherwise the server's IP is looked up and stored, along with the chosen
	 * name, on the cluster bean, so later report, properties, repair and refresh actions use that
	 * server. A failure at either server call falls back to the status passed in. Each branch
	 * shown clears fetchingDetails and updates the row.
	 */
	private void updateClusterStatusFromSelectedServer(final BeanModel beanModel, final Cluster cluster, final ClusterStatus status) {
		if (clusterBrowser == null) {
			clusterBrowser = new ObjectBrowser();
		}
		clusterBrowser.show(new ObjectBrowser.ObjectBrowserCallback() {
			@Override
			public void onObjectsSelected(final String[] names) {
				if (null==names[0]) {
					beanModel.set("status", status);
					beanModel.set("masterNode", status.getMasterNode());
					beanModel.set("fetchingDetails", false);
					grid.getStore().update(beanModel);
				} else {
					clusterService.getServerIpAddress(names[0], new AsyncCallback<String>() {
						@Override
						public void onFailure(Throwable caught) {
							beanModel.set("status", status);
							beanModel.set("masterNode", status.getMasterNode());
							beanModel.set("fetchingDetails", false);
							grid.getStore().update(beanModel);
						}
						@Override
						public void onSuccess(String ipAddress) {
							cluster.setIpSessionAddress(ipAddress);
							cluster.setSessionNodeFDN(names[0]);
							clusterService.getClusterStatus(ipAddress, new AsyncCallback<ClusterStatus>() {
								@Override
								public void onFailure(Throwable caught) {
									beanModel.set("status", status);
									beanModel.set("masterNode", status.getMasterNode());
									beanModel.set("fetchingDetails", false);
									grid.getStore().update(beanModel);
								}
		
								@Override
								public void onSuccess(ClusterStatus currentStatus) {
									// A null result leaves the row's status and masterNode as they
									// were and only ends the pending state.
									if (currentStatus != null) {
										beanModel.set("status", currentStatus);
										beanModel.set("masterNode", currentStatus.getMasterNode());
									}
									beanModel.set("fetchingDetails", false);
									grid.getStore().update(beanModel);
								}
							});
						}
					});
				}
			}
		}, "NCP Server");
	}

	/**
	 * Only existing clusters are queried. Setting fetchingDetails and updating the row first makes
	 * the status cell show the pending icon while the request runs.
	 */
	private void updateWithInfoFromMasterNode(final BeanModel beanModel) {
		final Cluster cluster = beanModel.getBean();
		if (cluster.exists()) {
			beanModel.set("fetchingDetails", true);
			grid.getStore().update(beanModel);
			clusterService.getClusterStatus(cluster.getIpSessionAddress(), new AsyncCallback<ClusterStatus>() {
				@Override
				public void onFailure(Throwable caught) {
					ClusterStatus status = new ClusterStatus();
					status.setState(ClusterStatus.State.UNKNOWN);
					// An HTTP 500 gets the localized "can't get status" text; any other failure
					// shows the exception's own message. masterNode is not changed on failure.
					if (caught instanceof StatusCodeException && ((StatusCodeException)caught).getStatusCode() == 500) {
						status.setStateDescription(strings.errorCantGetStatusInfo());
					} else {
						status.setStateDescription(caught.getMessage());
					}
					beanModel.set("status", status);
					beanModel.set("fetchingDetails", false);
					grid.getStore().update(beanModel);
				}
	
				@Override
				public void onSuccess(final ClusterStatus result) {
					if (result != null) {
						if (ClusterStatus.State.UNKNOWN == result.getState()) {
							// Offer to pick another NCP server of the cluster to query instead
							NcsMessageBox.confirm(
									strings.warningTitle(),
									"Failed to retrieve status information about cluster " + cluster.getDistinguishedName().substring(0, cluster.getDistinguishedName().indexOf(".")) +
											" via master IP address " + cluster.getIpSessionAddress() + "." +
											strings.infoSelectNcpNode(),
									new Listener<MessageBoxEvent>() {
										@Override
										public void handleEvent(MessageBoxEvent event) {
											if ("yes".equals(event.getButtonClicked().getItemId())) {
												// "Yes" hands the UNKNOWN result to the server
												// picker as the fallback; any other answer stores it
												// as the row's status.
												updateClusterStatusFromSelectedServer(beanModel, cluster, result);
											} else {
												beanModel.set("status", result);
												beanModel.set("masterNode", result.getMasterNode());
												beanModel.set("fetchingDetails", false);
												grid.getStore().update(beanModel);
											}
										}
								});
						} else {
							beanModel.set("status", result);
							beanModel.set("masterNode", result.getMasterNode());
							beanModel.set("fetchingDetails", false);
							grid.getStore().update(beanModel);
						}
					} else {
						// A null result clears the stored status, so the status, master node,
						// nodes and epoch cells render empty; the masterNode property keeps its
						// old value.
						beanModel.set("status", result);
						beanModel.set("fetchingDetails", false);
						grid.getStore().update(beanModel);
					}
				}
			});
		}
	}
}
