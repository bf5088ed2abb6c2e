package com.novell.nss.nssGadgetLib;

import java.util.ResourceBundle;

/**
 * Stand-in for the storage plug-in library's tag list: one tag (or attribute) that a reply parser
 * looks for, and what it found. Flags: 1 optional, 2 attribute, 4 content required, 8 the name is
 * the tag itself rather than a key of the tag bundle.
 */
public class NSSLibXMLTagList {
    private static final int FOUND = 1;
    private static final int CONTENT_FOUND = 2;

    private final String tagName;
    private final int flags;
    private int retFlags;
    private String content;
    private Object element;

    public NSSLibXMLTagList(String keyOrName, ResourceBundle tagBundle, int flags) {
        this.tagName = (flags & 8) != 0 ? keyOrName : tagBundle.getString(keyOrName);
        this.flags = flags;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean tagOptional() {
        return (flags & 1) != 0;
    }

    public boolean tagAttribute() {
        return (flags & 2) != 0;
    }

    public boolean tagContentRequired() {
        return (flags & 4) != 0;
    }

    public boolean tagFound() {
        return (retFlags & FOUND) != 0;
    }

    public boolean contentFound() {
        return (retFlags & CONTENT_FOUND) != 0;
    }

    public void setRetFlags(int retFlags) {
        this.retFlags = retFlags;
    }

    public void setTagFound() {
        retFlags |= FOUND;
    }

    public void setContentFound() {
        retFlags |= CONTENT_FOUND;
    }

    public String getTagContent() {
        return content;
    }

    public void setTagContent(String content) {
        this.content = content;
    }

    public Object getTagElement() {
        return element;
    }

    public void setTagElement(Object element) {
        this.element = element;
    }
}
