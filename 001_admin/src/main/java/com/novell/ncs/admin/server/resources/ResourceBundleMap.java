/*
 * Exposes a ResourceBundle through the Map interface, so code written against Map can look up
 * strings. The size, emptiness, key checks, key set and get calls all go to the wrapped bundle.
 */
package com.novell.ncs.admin.server.resources;

import java.util.Collection;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Adapts a ResourceBundle to the Map interface.
 * 
 */
public class ResourceBundleMap implements Map<String, String>
{

	private ResourceBundle resourceBundle;

	public ResourceBundleMap(ResourceBundle resourceBundle)
	{
		this.resourceBundle = resourceBundle;
	}

	@Override
	public int size()
	{
		return resourceBundle.keySet().size();
	}

	@Override
	public boolean isEmpty()
	{
		return resourceBundle.keySet().isEmpty();
	}

	@Override
	public boolean containsKey(Object key)
	{
		// ResourceBundle.keySet includes keys inherited from parent bundles, so a key that exists
		// only in a fallback bundle still counts as present.
		return resourceBundle.keySet().contains(key);
	}

	@Override
	public boolean containsValue(Object value)
	{
		// Not implemented
		return false;
	}

	@Override
	public String get(Object key)
	{
		// Unlike the usual Map.get, an unknown key throws MissingResourceException instead of
		// returning null, and a key that is not a String fails the cast.
		return resourceBundle.getString((String) key);
	}

	@Override
	public String put(String key, String value)
	{
		// Not implemented
		return null;
	}

	@Override
	public String remove(Object key)
	{
		// Not implemented
		return null;
	}

	@Override
	public void putAll(Map<? extends String, ? extends String> m)
	{
		// Not implemented
	}

	@Override
	public void clear()
	{
		// Not implemented
	}

	@Override
	public Set<String> keySet()
	{
		return resourceBundle.keySet();
	}

	@Override
	public Collection<String> values()
	{
		// Not implemented
		return null;
	}

	@Override
	public Set<Entry<String, String>> entrySet()
	{
		// Not implemented
		return null;
	}

}
