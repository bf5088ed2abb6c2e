/*
 * Loads the NCSStrings bundle for a locale and serves its strings in three ways: raw, formatted
 * with MessageFormat, or as a Map view. The bundle, its Map wrapper and the resolved language code
 * are replaced together, and only when the requested locale differs from the current one.
 */
package com.novell.ncs.admin.server.resources;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;

public class ResourceManager
{
	
	private Locale locale;
	private String language;
	private ResourceBundle resourceBundle;
	private ResourceBundleMap strings;

	public ResourceManager (Locale locale)
	{
		init (locale);
	}
	
	public void updateLocale (Locale locale)
	{
		init (locale);
	}


	private void init (Locale locale)
	{
		if (this.locale == null || !this.locale.equals (locale))
		{
			this.locale = locale; 
			resourceBundle = ResourceBundle.getBundle("com.novell.ncs.admin.shared.resources.NCSStrings", locale);
			// The language comes from the bundle that was actually found, which may be a fallback:
			// asking for de_AT when only a de bundle exists yields "de".
			determineLanguageFound (resourceBundle);
			strings = new ResourceBundleMap(resourceBundle);
		}
	}

	private void determineLanguageFound (ResourceBundle resourceBundle)
	{
		language = "en";
		if (resourceBundle != null)
		{
			Locale resolved = resourceBundle.getLocale();
			if (StringUtils.isNotBlank(resolved.getLanguage ()))
			{
					language = resolved.getLanguage ();
					if (StringUtils.isNotBlank(resolved.getCountry ()))
					{
						language += "_" + resolved.getCountry ();
					}
			}
		}
	}

	public String getString(String key)
	{
		String retVal;
		try
		{
			retVal = resourceBundle.getString (key);
		}
		catch (Exception e)
		{
			// A missing key returns the key itself, so getString("noSuchKey") gives "noSuchKey".
			retVal = key;
		}
		return retVal;
	}

	public String getString(String key, Object... args)
	{
		String retVal;
		try
		{
			String resource = resourceBundle.getString (key);
			if (resource == null)
			{
				return key;
			}
			return MessageFormat.format(resource, args);
		}
		catch (Exception e)
		{
			// A lookup or formatting failure also falls back to the key. On success, "Node {0}
			// down" with the argument "n1" gives "Node n1 down".
			retVal = key;
		}
		return retVal;
	}


	public Map<String, String> getStrings()
	{
		return strings;
	}

	public String getLanguage()
	{
		return language;
	}

}
