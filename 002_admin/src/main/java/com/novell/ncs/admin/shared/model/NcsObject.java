package com.novell.ncs.admin.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Base of the cluster and resource models: the directory name (the DN serves as id) and the
 * display name.
 */
public class NcsObject implements IsSerializable
{
	private static final long serialVersionUID = 1L;

	private String id;
	protected String name;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
