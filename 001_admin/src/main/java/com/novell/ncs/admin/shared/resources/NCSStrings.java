/*
 * Declares the localized text for the cluster and resource admin screens as a GWT Messages
 * interface. Each method returns one display string, and GWT generates the implementation for the
 * client's locale from message resource files. UI code reads its text through the shared instance
 * below instead of using literals.
 */
package com.novell.ncs.admin.shared.resources;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;

public interface NCSStrings extends Messages {
	
	/**
	 * GWT.create is resolved by deferred binding when GWT compiles the client code, so this
	 * generated instance is meant for client-side use.
	 */
	public static final NCSStrings instance = (NCSStrings) GWT.create(NCSStrings.class);

	/**
	 * Each method name is a message key, so adding a method here needs a matching entry in the
	 * message resources for GWT compilation to succeed.
	 */
	public String myClustersPageTitle();
	
	public String myResourcesPageTitle();

	public String serviceExceptionOccurred();
 
	// Status Constants: Cluster Structures
	public String statusClusterGOOD();
	
	
	///////////////////////////////////////////////////////////////////
	// Entry: menu buttons
	///////////////////////////////////////////////////////////////////
	public String menuAdd();
	public String menuRemove();
	public String menuAction();
	public String menuRunReport();
	public String menuEditProperties();
	public String menuRepair();
	public String menuRefresh();
	///////////////////////////////////////////////////////////////////
	// Entry: Grid column titles
	///////////////////////////////////////////////////////////////////
	public String columnTitleStatus();
	public String columnTitleName();
	public String columnTitleDistinguishedName();
	public String columnTitleEpoch();
	public String columnTitleBcc();
	public String columnTitleIpAddress();
	public String columnTitleNodes();
	public String columnTitleMasterNode();
	public String columnTitleCluster();
	public String columnTitleLives();
	public String columnTitleUpSince();
	///////////////////////////////////////////////////////////////////
	// Entry: titles and messages for dialog
	///////////////////////////////////////////////////////////////////

	// Dialog captions
	public String errorTitle();
	public String errorClusterNotFound();
	public String errorResourceNotFound();
	public String errorCantLoadData();
	public String errorCantSaveChanges();
	public String errorCantGetStatusInfo();
	/**
	 * Parameterized messages substitute their argument into the pattern's {0} placeholder, so the
	 * given distinguished name appears inside the error text.
	 */
	public String errorCantRemoveCluster(String clusterDN);
	public String errorCantRepairCluster(String clusterDN);
	public String errorCantRemoveResource(String resourceDN);
	/**
	 * The REST URL is formatted into the message the same way, naming the setting that failed.
	 */
	public String errorCantLoadSetting(String restUrl);
	public String errorCantSaveSetting(String restUrl);
	public String errorLoadingData();
	public String errorCantLoadRbsRights();

	public String successTitle();
	public String successRepairCluster();

	public String progressTitle();
	public String progressUpdating();
	public String progressLoading();

	public String infoTitle();

	/**
	 * Caption plus the yes and no button labels for confirmation dialogs.
	 */
	public String confirmTitle();
	public String confirmYes();
	public String confirmNo();

	// Entry: Grid EmptyText
	public String gridEmptyClusterList();
	public String gridEmptyResourceList();

	public String infoClusterAlreadyInList(String clusterDN);
	public String infoResourceAlreadyInList(String resourceDN);
	public String confirmAutoRepair();
	public String insufficientRights();
}
