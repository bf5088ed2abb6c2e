/*
 * Builds the page that lists the user's favourite clusters: a single-column portal with one
 * resizable portlet, whose content panel shows a menu bar above a checkbox grid. onModuleLoad
 * installs the state provider and then runs the init methods in a fixed order, because each one
 * reads fields set by the earlier ones, and finally starts the loader. Loading the favourites over
 * RPC fills the store, and each row then gets a second call for its live status. That call flips a
 * fetchingDetails flag, which the status renderer shows as pending. The grid selection enables or
 * disables the menu items, which add, remove, refresh, report on, edit or repair clusters through
 * the same service.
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

/**
 * The entry point for the "My Clusters" page.
 */
public class MyClusters
{
	/**
	 * Async RPC proxy shared by every server call on the page; its endpoint URL is set in the
	 * constructor, so it is ready before onModuleLoad makes any call.
	 */
	private ClusterServiceAsync clusterService = (ClusterServiceAsync)GWT.create(ClusterService.class);

	private RootPanel portalPanel;

	private Portal portal;

	private Portlet portlet;

	private ContentPanel contentPanel;

	private MenuBar menuBar;

	/**
	 * Package-private, like filters and columnModel, because MyClustersGrid reads them in its
	 * constructor and when it applies saved state.
	 */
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

	/**
	 * Created on the first click of the Add item and reused for later clicks.
	 */
	private ObjectBrowser clusterBrowser;

	private NcsStateProvider stateProvider;
	
	/**
	 * Also read by MyClustersGridView for the empty-grid text.
	 */
	NCSStrings strings = NCSStrings.instance;

	/**
	 * Stays null until getRbsRights answers, so the rights checks in the selection listener treat
	 * that period as having no rights and keep the report and properties items disabled.
	 */
	private RbsRights rbsRights;

	public MyClusters()
	{
		((ServiceDefTarget)clusterService).setServiceEntryPoint( UrlUtils.getRpcServiceUrl("ncs.ClusterService") );
	}

	/**
	 * This is the entry point method.
	 */
	public void onModuleLoad()
	{
		portalPanel = RootPanel.get("myClustersPortal");

		// The provider is filled from the page and registered before initGrid builds the stateful
		// grid, so the saved settings are already in place when the grid is created.
		stateProvider = new NcsStateProvider("MyClusters.stateSettings", clusterService);
		stateProvider.loadFromPage();
		StateManager.get().setProvider(stateProvider);

		// Order matters: the portlet must exist before the content panel is added to it, and the
		// menu bar before it becomes the panel's top component. The selection model must come
		// before its checkbox column goes into the column model, and the loader before the store
		// wraps it. All of these must exist before MyClustersGrid reads them.
		initPortal();
		initMenuButtons();
		initContentPanel();
		initSelectionModel();
		initColumnModel();
		initLoader();
		initListStore();
		initGrid();

		// Lays out the finished widget tree, then starts the first fetch of the favourite list;
		// the store's onLoad continues from there.
		portlet.layout();
		loader.load();
	}

	/**
	 * Fetches the user's role rights once, from initMenuButtons after the report and properties
	 * items exist, because onSuccess sets their titles. A failure leaves rbsRights null, so both
	 * items stay disabled, and asks the user whether to show the stack trace.
	 */
	private void loadRbsRights()
	{
		clusterService.getRbsRights(new AsyncCallback<RbsRights>()
		{
			public void onFailure(final Throwable caught)
			{
				NcsMessageBox.confirm(
					strings.confirmTitle(),
					strings.errorCantLoadData(),
					new Listener<MessageBoxEvent>()
					{
						public void handleEvent(MessageBoxEvent event)
						{
							// Only the yes button shows the stack trace; any other answer just
							// closes the box.
							if ("yes".equals(event.getButtonClicked().getItemId()))
							{
								ErrorUtils.showStackTrace(caught);
							}
						}
					});
			}

			public void onSuccess(RbsRights rbsRights)
			{
				MyClusters.this.rbsRights = rbsRights;

				// The title becomes hover text explaining why the item stays disabled; enabling
				// itself is decided in the selection listener.
				if (!rbsRights.isMonitoringTaskAvailable())
				{
					runReportMenuItem.setTitle(strings.insufficientRights());
				}

				if (!rbsRights.isConfigurationTaskAvailable())
				{
					editPropertiesMenuItem.setTitle(strings.insufficientRights());
				}
			}
		}
		);
	}

	private void initPortal()
	{
		// Empties the host element before the portal is added to it.
		portalPanel.getElement().setInnerHTML("");
		portalPanel.add(portal = new Portal(1)
		{
			{
				setBorders(false);
				setSpacing(0);
				setMonitorWindowResize(true);
				setAdjustForScroll(false);
				setStyleAttribute("backgroundColor", "white");
				// One column that takes the whole portal width, given as a fraction.
				setColumnWidth(0, 1.0);

				add(portlet = new Portlet()
				{
					{
						setId("myClustersPortlet");
						addStyleName("ncsPortlet");
						addStyleName("greenPanelHeader");

						setHeading(strings.myClustersPageTitle());
						setCollapsible(false);
						setAnimCollapse(true);

						setBorders(false);
						setFrame(false);
						setPinned(true);
						// Height is taken from the host element at build time; after that it
						// changes only through the resize handle below.
						setHeight(portalPanel.getOffsetHeight());

						setLayout(new FitLayout());
					}
				}, 0);

				// The "s" handle lets the user drag the bottom edge. After each resize the new
				// pixel height is saved as a user setting, and a failed save only shows an info
				// message.
				new Resizable(portlet, "s")
				{
					@Override
					protected void onComponentResize()
					{
						super.onComponentResize();
						final String s = String.valueOf(portlet.getHeight());
						clusterService.setUserSetting("MyClusters.portletHeight", s, new AsyncCallback<Void>()
						{
							public void onFailure(Throwable e)
							{
								Info.display(strings.infoTitle(), strings.errorCantSaveSetting("MyClusters.portletHeight"));
							}

							public void onSuccess(Void aVoid) {}
						});
					}
				};
			}

			protected void onWindowResize(int width, int height)
			{
				// Only the width follows the window; the height stays as set or dragged.
				setWidth(portalPanel.getOffsetWidth());
			}
		});
	}

	/**
	 * Add, Remove and Refresh have empty menus and act as plain buttons through the toggle
	 * override; Action holds the three single-cluster items. Every item except Add starts disabled
	 * until the selection listener enables it.
	 */
	private void initMenuButtons()
	{
		menuBar = new MenuBar()
		{
			{
				addStyleName("ncsMenuBar");

				add(addMenuBarItem = new MenuBarItem(strings.menuAdd(), new Menu())
				{
					@Override
					public void onComponentEvent(ComponentEvent ce)
					{
						if (clusterBrowser == null)
							clusterBrowser = new ObjectBrowser();

						// The browser is limited to the given object class, and each DN the user
						// picks is added separately, with its own server call and progress box.
						clusterBrowser.show(new ObjectBrowser.ObjectBrowserCallback()
							{
								public void onObjectsSelected(String[] objectDNs)
								{
									for (String objectDN : objectDNs)
									{
										addFavoriteCluster(objectDN);
									}
								}
							},
							"NCS:NetWare Cluster");
					}
				});

				add(removeMenuBarItem = new MenuBarItem(strings.menuRemove(), new Menu())
				{
					{
						setEnabled(false);
					}

					@Override
					public void onComponentEvent(ComponentEvent ce)
					{
						removeFavoriteClusters();
						// Deselecting runs the selection listener, which disables Remove, Action
						// and Refresh again.
						selModel.deselectAll();
					}
				});

				add(actionMenuBarItem = new MenuBarItem(strings.menuAction(), new Menu()
				{
					{
						add(runReportMenuItem = new MenuItem(strings.menuRunReport())
						{
							{
								setEnabled(false);
							}

							@Override
							protected void handleClick(ComponentEvent ce)
							{
								// Uses the selected row; this item is only enabled when exactly
								// one row is selected.
								final BeanModel model = grid.getSelectionModel().getSelectedItem();
								if (model != null)
								{
									final Cluster cluster = (Cluster)model.getBean();
									String locale = LocaleInfo.getCurrentLocale().getLocaleName();
									// The wait-page URL needs a concrete language code, so the
									// default locale is mapped to en.
									if (locale.equals("default"))
										locale = "en";
									// Open "wait" report
									WndUtils.open(UrlUtils.getClusterReportWaitUrl(locale), "ClusterReport");
									// Open real report in 0.5 seconds
									new Timer()
									{
										public void run()
										{
											// Both opens use the window name ClusterReport, so the
											// real report loads into the same window as the wait
											// page.
											WndUtils.open(UrlUtils.getClusterReportUrl(cluster.getDistinguishedName()), "ClusterReport");
										}
									}.schedule(500);
								}
								super.handleClick(ce);
							}
						});

						add(editPropertiesMenuItem = new MenuItem(strings.menuEditProperties())
						{
							{
								setEnabled(false);
							}

							@Override
							protected void handleClick(ComponentEvent ce)
							{
								BeanModel model = grid.getSelectionModel().getSelectedItem();
								if (model != null)
								{
									Cluster cluster = (Cluster)model.getBean();
									WndUtils.open(UrlUtils.getClusterPropertiesUrl(cluster.getDistinguishedName()), "ClusterProperties", 660, 500);
								}
								super.handleClick(ce);
							}
						});

						add(repairMenuItem = new MenuItem(strings.menuRepair())
						{
							{
								setEnabled(false);
							}

							@Override
							protected void handleClick(ComponentEvent be)
							{
								// Asks first, and only yes starts the repair; both callbacks close
								// the progress box.
								NcsMessageBox.confirm(strings.confirmTitle(), strings.confirmAutoRepair(), new Listener<MessageBoxEvent>()
								{
									public void handleEvent(MessageBoxEvent be)
									{
										if ("yes".equals(be.getButtonClicked().getItemId()))
										{
											final NcsMessageBox progressDialog = NcsMessageBox.showProgress(strings.progressTitle(), strings.progressUpdating());
											// The selection is read when the user answers the
											// prompt, not when the item was clicked.
											BeanModel model = grid.getSelectionModel().getSelectedItem();
											if (model != null)
											{
												final Cluster cluster = (Cluster)model.getBean();
												// The repair is addressed by the cluster's IP
												// address, while the failure message names the
												// cluster by DN.
												clusterService.autoRepair(cluster.getIpAddress(), new AsyncCallback<Void>()
												{
													public void onFailure(Throwable caught)
													{
														Info.display(strings.errorTitle(), strings.errorCantRepairCluster(cluster.getDistinguishedName()));
														progressDialog.close();
													}

													public void onSuccess(Void result)
													{
														Info.display(strings.successTitle(), strings.successRepairCluster());
														progressDialog.close();
													}
												});
											}
										}
									}
								});
								super.handleClick(be);
							}
						});
					}
				})
				{
					{
						addStyleName("hasSubMenu");
						setEnabled(false);
					}
				});

				add(refreshMenuBarItem = new MenuBarItem(strings.menuRefresh(), new Menu())
				{
					{
						setEnabled(false);
					}

					@Override
					public void onComponentEvent(ComponentEvent ce)
					{
						// Each selected cluster gets its own status request; its row shows the
						// pending icon until the reply arrives.
						List<BeanModel> selected = grid.getSelectionModel().getSelectedItems();
						if (selected != null && selected.size() > 0)
						{
							for (BeanModel model : selected)
							{
								updateWithInfoFromMasterNode(model);
							}
						}
						selModel.deselectAll();
					}
				});
			}

			@Override
			public void toggle(MenuBarItem item)
			{
				// An item with an empty menu is treated as a button: its handler runs with a null
				// event, and none of those handlers reads the event.
				if (item.getMenu().getItemCount() == 0)
					item.onComponentEvent(null);
				else
					super.toggle(item);
			}

			@Override
			protected void expand(MenuBarItem item, boolean autoReleaseMonitor)
			{
				// Empty menus are never expanded, so no blank dropdown appears.
				if (item.getMenu().getItemCount() != 0)
					super.expand(item, autoReleaseMonitor);
			}
		};
		// Rights are requested only now, once the items whose titles onSuccess changes exist.
		loadRbsRights();
	}

	private void initContentPanel()
	{
		// Scrolls horizontally only and puts the menu bar above the grid; initGrid later adds the
		// grid as its single fit-layout child.
		contentPanel = new ContentPanel()
		{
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

	private void initSelectionModel()
	{
		// The listener keeps the menu in step with the selection. Any selection enables Remove,
		// Action and Refresh; Repair needs exactly one row; Report and Edit Properties need
		// exactly one row plus the matching right. For example, selecting two rows enables Remove,
		// Action and Refresh but disables all three Action items.
		selModel = new CheckBoxSelectionModel<BeanModel>()
		{
			{
				setSelectionMode(Style.SelectionMode.MULTI);
				addSelectionChangedListener(new SelectionChangedListener<BeanModel>()
				{
					public void selectionChanged(SelectionChangedEvent<BeanModel> event)
					{
						List<BeanModel> selection = event.getSelection();
						boolean selectionNotEmpty = (selection.size() > 0);
						boolean singleSelection = (selection.size() == 1);

						actionMenuBarItem.setEnabled(selectionNotEmpty);
						removeMenuBarItem.setEnabled(selectionNotEmpty);

						runReportMenuItem.setEnabled(singleSelection && hasRightsToRunReport());
						editPropertiesMenuItem.setEnabled(singleSelection && hasRightsToEditClusterProperties());
						repairMenuItem.setEnabled(singleSelection);

						refreshMenuBarItem.setEnabled(selectionNotEmpty);
					}

					private boolean hasRightsToEditClusterProperties()
					{
						return (rbsRights != null && rbsRights.isConfigurationTaskAvailable());
					}

					private boolean hasRightsToRunReport()
					{
						return (rbsRights != null && rbsRights.isMonitoringTaskAvailable());
					}
				});
			}

			@Override
			protected void handleMouseClick(GridEvent<BeanModel> e)
			{
				// A click selects only when it lands on the checkbox cell, so clicking a name or
				// master-node link navigates without changing the selection.
				if (e.getTarget().getClassName().equals("x-grid3-row-checker"))
				{
					super.handleMouseClick(e);
				}
			}

			@Override
			protected void handleMouseDown(GridEvent<BeanModel> e)
			{
				// Mouse-down is passed on only for the left button on the checkbox cell; every
				// other press leaves the selection alone.
				if (e.getEvent().getButton() == Event.BUTTON_LEFT &&
						e.getTarget().getClassName().equals("x-grid3-row-checker"))
				{
					super.handleMouseDown(e);
				}
			}
		};
	}

	private void initColumnModel()
	{
		// Local string filters on four properties. masterNode can be filtered because
		// updateWithInfoFromMasterNode copies the master node into the model itself, not only into
		// the status object.
		filters = new GridFilters()
		{
			{
				setLocal(true);
				addFilter(new StringFilter("name"));
				addFilter(new StringFilter("masterNode"));
				addFilter(new StringFilter("distinguishedName"));
				addFilter(new StringFilter("ipAddress"));
			}
		};

		ArrayList<ColumnConfig> configs = new ArrayList<ColumnConfig>()
		{
			{
				// The selection model's checkbox column comes first.
				add(selModel.getColumn());
				add(new ColumnConfig()
				{
					{
						setId("status");
						setWidth(50);
						setAlignment(Style.HorizontalAlignment.CENTER);
						setHeader(strings.columnTitleStatus());
						setRenderer(new GridCellRenderer<BeanModel>()
						{
							public Object render(BeanModel rowModel, String property, ColumnData config, int rowIndex,
									int colIndex, ListStore<BeanModel> listStore,
									Grid<BeanModel> grid)
							{
								// While details are being fetched...
								Boolean fetchingDetails = (Boolean)rowModel.get("fetchingDetails");
								// Three cases: a pending icon while a status request runs; for
								// existing clusters, a state icon with its description as the
								// tooltip; and a critical icon for clusters that do not exist,
								// which never get a status request.
								if (Boolean.TRUE.equals(fetchingDetails))
								{
									return "<div class='gridStatusIcon statusPending' />";
								}
								else if (((Cluster)rowModel.getBean()).exists())
								{
									ClusterStatus clusterStatus = (ClusterStatus)rowModel.get("status");
									if (clusterStatus != null)
									{
										String iconClass = IconUtils.getStateIconClassName(clusterStatus);
										if (iconClass != null)
										{
											// The tooltip text is read from the attribute and then rendered as HTML
											String description = clusterStatus.getStateDescription();
											// Escaped twice: parsing the attribute undoes one
											// layer and the tooltip's HTML rendering undoes the
											// other. For example, "<b>" becomes
											// "&amp;lt;b&amp;gt;", reads back as "&lt;b&gt;", and
											// displays as the literal "<b>".
											String qtip = (description == null) ? "" :
												SafeHtmlUtils.htmlEscape(SafeHtmlUtils.htmlEscape(description));
											return "<div qtip='" + qtip +
												"' class='gridStatusIcon " + iconClass + "' />";
										}
									}
									// With no status yet, or a state that has no icon class, the
									// cell stays empty.
									return null;
								}
								else // ...if cluster doesn't exist
								{
									return "<div qtip='" + strings.errorClusterNotFound() + "' class='gridStatusIcon statusCritical' />";
								}
							}
						});
					}
				});

				add(new ColumnConfig()
				{
					{
						setId("name");
						setHeader(strings.columnTitleName());
						setRenderer(new GridCellRenderer<BeanModel>()
						{
							public Object render(BeanModel rowModel, String property, ColumnData config, int rowIndex,
									int colIndex, ListStore<BeanModel> listStore, Grid<BeanModel> grid)
							{
								final Cluster cluster = (Cluster)rowModel.getBean();
								Anchor link = new Anchor();
								link.setStyleName("objectLink");
								// The cluster name is escaped before it is placed after the icon
								// markup.
								link.setHTML("<div class='ncsIcon clusterIcon'></div>" +
									SafeHtmlUtils.htmlEscape(cluster.getName()));
								link.addClickHandler(new ClickHandler()
								{
									public void onClick(ClickEvent event)
									{
										// The progress box stays up until the browser replaces
										// this page with the cluster page.
										NcsMessageBox.showProgress(strings.progressTitle(), strings.progressLoading());
										Window.Location.assign(UrlUtils.getClusterPageUrl(cluster.getDistinguishedName()));
									}
								});
								return link;
							}
						});
					}
				});

				add(new ColumnConfig()
				{
					{
						setId("distinguishedName");
						// Hidden by default; the store still holds the value, which
						// addFavoriteCluster uses to spot duplicates.
						setHidden(true);
						setHeader(strings.columnTitleDistinguishedName());
					}
				});

				add(new ColumnConfig()
				{
					{
						setId("masterNode");
						setHeader(strings.columnTitleMasterNode());
						setRenderer(new GridCellRenderer<BeanModel>()
						{
							public Object render(BeanModel rowModel, String property, ColumnData config, int rowIndex,
									int colIndex, ListStore<BeanModel> listStore, Grid<BeanModel> grid)
							{
								ClusterStatus status = (ClusterStatus)rowModel.get("status");
								// Stays empty until a status with a master node arrives.
								if (status == null || status.getMasterNode() == null)
									return null;

								final Cluster cluster = (Cluster)rowModel.getBean();
								final ClusterStatus finalStatus = status;
								Anchor link = new Anchor();
								link.setStyleName("objectLink");
								link.setHTML("<div class='ncsIcon masterNodeIcon'></div>" +
									SafeHtmlUtils.htmlEscape(status.getMasterNode()));
								link.addClickHandler(new ClickHandler()
								{
									public void onClick(ClickEvent event)
									{
										NcsMessageBox.showProgress(strings.progressTitle(), strings.progressLoading());
										// Goes to the page for this master node within the
										// cluster; finalStatus keeps the status the link was built
										// from.
										Window.Location.assign(UrlUtils.getClusterItemPageUrl(cluster.getDistinguishedName(), finalStatus.getMasterNode()));
									}
								});
								return link;
							}
						});
					}
				});

				add(new ColumnConfig()
				{
					{
						setId("ipAddress");
						setWidth(120);
						setHeader(strings.columnTitleIpAddress());
					}
				});

				add(new ColumnConfig()
				{
					{
						setId("nodes");
						setWidth(50);
						setHeader(strings.columnTitleNodes());
						setAlignment(Style.HorizontalAlignment.CENTER);
						setRenderer(new GridCellRenderer<BeanModel>()
						{
							public Object render(BeanModel rowModel, String property, ColumnData config, int rowIndex,
									int colIndex, ListStore<BeanModel> listStore, Grid<BeanModel> grid)
							{
								ClusterStatus status = (ClusterStatus)rowModel.get("status");
								if (status != null)
									return "" + status.getActiveNodes() + "/" + status.getTotalNodes();
								else
									return null;
							}
						});
					}
				});

				add(new ColumnConfig()
				{
					{
						setId("epoch");
						setWidth(50);
						setHeader(strings.columnTitleEpoch());
						setAlignment(Style.HorizontalAlignment.CENTER);
						setRenderer(new GridCellRenderer<BeanModel>()
						{
							public Object render(BeanModel rowModel, String property, ColumnData config, int rowIndex,
									int colIndex, ListStore<BeanModel> listStore, Grid<BeanModel> grid)
							{
								ClusterStatus status = (ClusterStatus)rowModel.get("status");
								if (status != null)
									return status.getEpoch();
								else
									return null;
							}
						});
					}
				});

				add(new ColumnConfig()
				{
					{
						setId("bccEnabled");
						setWidth(50);
						setHeader(strings.columnTitleBcc());
						setAlignment(Style.HorizontalAlignment.CENTER);
						setRenderer(new GridCellRenderer<BeanModel>()
						{
							public Object render(BeanModel rowModel, String property, ColumnData config, int rowIndex,
									int colIndex, ListStore<BeanModel> listStore, Grid<BeanModel> grid)
							{
								Cluster cluster = (Cluster)rowModel.getBean();
								if (cluster.isBccInstalled())
									return "<div class=\"checkIcon\"></div>";
								else
								    return "";
							}
						});
					}
				});
			}
		};

		// Each column move stores the new order as a string in the grid's state and saves it;
		// MyClustersGrid.doApplyStoreState reads it back.
		columnModel = new ColumnModel(configs)
		{
			@Override
			public void moveColumn(int oldIndex, int newIndex)
			{
				super.moveColumn(oldIndex, newIndex);
				String columnOrder = ColumnUtils.getColumnOrder(configs);
				grid.getState().put("columnOrder", columnOrder);
				grid.saveState();
			}
		};
	}

	private void initLoader()
	{
		// The proxy ignores the load config and always asks for the full favourite list;
		// BeanModelReader wraps each Cluster in a BeanModel.
		loader = new BaseListLoader<ListLoadResult<BeanModel>>(
			new RpcProxy<ArrayList<Cluster>>()
			{
				@Override
				protected void load(Object loadConfig, AsyncCallback<ArrayList<Cluster>> callback)
				{
					clusterService.getFavoriteClusters(callback);
				}
			},
			new BeanModelReader()
		);
	}

	private void initListStore()
	{
		// After the list loads, every row gets its own status request, so the table appears first
		// and the status cells fill in as replies arrive.
		listStore = new ListStore<BeanModel>(loader)
		{
			@Override
			protected void onLoad(LoadEvent event)
			{
				super.onLoad(event);
				for (BeanModel model : getModels())
				{
					updateWithInfoFromMasterNode(model);
				}
			}

			@Override
			protected void onLoadException(LoadEvent event)
			{
				// On a load failure the grid is swapped for an error panel; Try again puts the
				// same grid back and repeats the load.
				contentPanel.removeAll();
				contentPanel.add(new ErrorPanel(
					strings.errorLoadingData(),
					strings.errorCantLoadData(),
					event.exception)
				{
					@Override
					public void onTryAgainLinkClicked(ClickEvent event)
					{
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

	private void initGrid()
	{
		// Built last because its constructor reads selModel, filters and columnModel.
		grid = new MyClustersGrid(this, listStore, columnModel);
		// Shows the qtip attributes that the status renderer writes as tooltips.
		quickTip = new QuickTip(grid);
		contentPanel.add(grid);
	}

	/**
	 * Null DNs are ignored. The server call runs first, and only then is the returned cluster
	 * checked against the store by DN. A cluster already listed is not added twice, and a new row
	 * gets its status fetched at once.
	 */
	private void addFavoriteCluster(String clusterDN)
	{
		if (clusterDN != null)
		{
			final NcsMessageBox progressDialog = NcsMessageBox.showProgress(strings.progressTitle(), strings.progressUpdating());
			clusterService.addFavoriteCluster(clusterDN, new AsyncCallback<Cluster>()
			{
				public void onFailure(final Throwable caught)
				{
					progressDialog.close();
					NcsMessageBox.confirm(strings.confirmTitle(), strings.errorCantSaveChanges(), new Listener<MessageBoxEvent>()
					{
						public void handleEvent(MessageBoxEvent be)
						{
							if ("yes".equals(be.getButtonClicked().getItemId()))
							{
								ErrorUtils.showStackTrace(caught);
							}
						}
					});
				}

				public void onSuccess(Cluster result)
				{
					BeanModel existingModel = grid.getStore().findModel("distinguishedName", result.getDistinguishedName());
					if (existingModel == null)
					{
						BeanModel model = BeanModelLookup.get().getFactory(Cluster.class).createModel(result);
						grid.getStore().add(model);
						updateWithInfoFromMasterNode(model);
					}
					else
						Info.display(strings.infoTitle(), strings.infoClusterAlreadyInList(result.getDistinguishedName()));
					progressDialog.close();
				}
			});
		}
	}

	/**
	 * One server call and one progress box per selected row; a row leaves the store only when its
	 * own call succeeds, and a failure names that cluster's DN.
	 */
	private void removeFavoriteClusters()
	{
		List<BeanModel> selected = grid.getSelectionModel().getSelectedItems();
		if (selected != null && selected.size() > 0)
		{
			for (final BeanModel model : selected)
			{
				final NcsMessageBox progressDialog = NcsMessageBox.showProgress(strings.progressTitle(), strings.progressUpdating());
				final Cluster cluster = (Cluster)model.getBean();
				clusterService.removeFavoriteCluster(
					cluster.getDistinguishedName(),
					new AsyncCallback<Void>()
					{
						public void onFailure(Throwable caught)
						{
							Info.display(strings.errorTitle(), strings.errorCantRemoveCluster(cluster.getDistinguishedName()));
							progressDialog.close();
						}

						public void onSuccess(Void result)
						{
							grid.getStore().remove(model);
							progressDialog.close();
						}
					});
			}
		}
	}

	/**
	 * Marks the row as fetching and updates the store so the renderer shows the pending icon, then
	 * asks for the status by IP address. Clusters that do not exist are skipped and keep their
	 * critical icon. A failure stores an UNKNOWN status whose description becomes the tooltip: the
	 * generic can't-get-status text for HTTP 500, otherwise the exception's message. A null result
	 * clears only the flag and keeps any earlier status.
	 */
	private void updateWithInfoFromMasterNode(final BeanModel model)
	{
		final Cluster cluster = (Cluster)model.getBean();
		if (cluster.exists())
		{
			model.set("fetchingDetails", true);
			grid.getStore().update(model);
			clusterService.getClusterStatus((String)model.get("ipAddress"), new AsyncCallback<ClusterStatus>()
			{
				public void onFailure(Throwable caught)
				{
					ClusterStatus unknownStatus = new ClusterStatus();
					unknownStatus.setState(ClusterStatus.State.UNKNOWN);
					if (caught instanceof StatusCodeException &&
							((StatusCodeException)caught).getStatusCode() == 500)
					{
						unknownStatus.setStateDescription(strings.errorCantGetStatusInfo());
					}
					else
					{
						unknownStatus.setStateDescription(caught.getMessage());
					}
					model.set("status", unknownStatus);
					model.set("fetchingDetails", false);
					grid.getStore().update(model);
				}

				public void onSuccess(ClusterStatus result)
				{
					model.set("fetchingDetails", false);
					if (result != null)
					{
						model.set("status", result);
						// The master node is copied into its own property so the masterNode column
						// filter can match it.
						model.set("masterNode", result.getMasterNode());
					}
					grid.getStore().update(model);
				}
			});
		}
	}
}
