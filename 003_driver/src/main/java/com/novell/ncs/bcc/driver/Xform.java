/*
 * Holds one search-and-replace pair plus a flag saying whether the search text is a regular
 * expression; nothing changes after construction.
 */
package com.novell.ncs.bcc.driver;

public class Xform
{
    private String m_strSearch;
    private String m_strReplace;
    /**
     * When false, UpdateString quotes both strings so the search matches literally, ignoring case.
     */
    private boolean m_bRegEx;

    public Xform(String Search, String Replace, boolean fRegEx)
    {
        m_strSearch = Search;
        m_strReplace = Replace;
        m_bRegEx = fRegEx;
    }

    public String GetSearchString()
    {
        return m_strSearch;
    }

    public String GetReplaceString()
    {
        return m_strReplace;
    }

    public boolean IsRegEx()
    {
        return m_bRegEx;
    }
}
