package com.novell.ncs.managelib;

/**
 * NCSXMLElement is a lightweight light package for handling XML elements
 */
public class NCSXMLElement 
{
	//
	// Members
	//
	private String xml;
	private String tagName;
	
	// Start of attributes (if any)
    private int startOfAttributes;
    
    // End of this tag element (<> characters, not inner data)
    private int elementEnd;
    private int nextTagCursor;
    private int dataStart;
    private int dataEnd;
    private int dataLen;
    private int attributeValueStart;
    private int attributeValueEnd;
    private int attributeValueLen;
 
    private boolean newElement;

    //
    // Constructors
    //
    /**
	 * Use this constructor to wrap an NCSXMLElement around a buffer
	 * of XML data.
	 */
    public NCSXMLElement(StringBuffer sbRawXML)
    {
    	// The text is copied once and then shared by every element cloned from this one. All
    	// positions below are indexes into it.
    	xml = new String(sbRawXML.toString());
        dataLen = xml.length();
        // dataEnd starts at the text length, so the first tag search may run to the end of the
        // buffer.
        dataEnd = dataLen;
        // With newElement set, the getNextTag call below fills in this object itself instead of a
        // clone. After construction the object describes the first tag in the buffer, with any
        // "<?xml" declaration skipped, and its cursor points at that tag's content.
        newElement = true;
        // Initialize the rest of the object, will reset this.
        if (getNextTag() == null) {
        	// A failed parse can leave a partial name behind. Clearing it lets callers test
        	// getTagName() for null.
        	tagName = null;
        }
    }
    
    // These are used to create cloned elements
    public NCSXMLElement(String xml,
                         String tagName,
                         int startOfAttributes,
                         int elementEnd,
                         int nextTagCursor,
                         int dataEnd,
                         int dataLen,
	    	             int attributeValueStart,
	    	             int attributeValueEnd,
	    	             int attributeValueLen)
    {
    	this.xml = xml;
    	this.tagName = tagName;
        this.startOfAttributes = startOfAttributes;
        this.elementEnd = elementEnd;
        this.nextTagCursor = nextTagCursor;
        // dataStart is not a parameter; it is taken from nextTagCursor. That is why Clone passes
        // its dataStart in that slot.
        this.dataStart = nextTagCursor;
        this.dataEnd = dataEnd;
        this.dataLen = dataLen;
        this.attributeValueStart = attributeValueStart;
        this.attributeValueEnd = attributeValueEnd;
        this.attributeValueLen = attributeValueLen;
        // Clones never take the reuse path in getNextTag.
        this.newElement = false;
    }

    // Doesn't need to be public, use the constructor to create
    private Object Clone()
    {
        // The copy's cursor starts at this element's dataStart, so it points at the beginning of
        // the content, not where this element's cursor stands.
        return new NCSXMLElement (xml,
        				  tagName,
                          startOfAttributes,
                          elementEnd,
                          dataStart,
                          dataEnd,
                          dataLen,
                          attributeValueStart,
                          attributeValueEnd,
                          attributeValueLen);
    }

    //
    // Literals
    //
    public static final String CDATA_START = "<![CDATA[";
    public static final String CDATA_END = "]]>";

  //
  // Public Methods (NCSXMLElement)
  //

  /**
   * skipWhiteSpace - skip past white space in the XML stream
   */
  public int skipWhiteSpace(int start, int end)
  {
      // Both bounds are inclusive, so end must be a valid index. Returns end + 1 when everything
      // up to end is whitespace, which callers test with "> end".
      int p;
      for (p = start; p <= end; p++) {
          if (Character.isWhitespace(xml.charAt(p)) == false) {
              break;
          }
      }
      return (p);
  }
  
  /**
   * getTagAttribute - get the specified attribute of the tag element.
   * Returns a valid String if successful, null if not.
   */
  public String getTagAttribute(String attributeName)
  {
	  // Start searching at the current element
      int p = this.startOfAttributes;
      int lenofA = attributeName.length();
      int endOfAttributes;

      // Empty element, attributes end before the closing "/>"
      if (this.dataStart == -1) {
          // elementEnd is the '>', so the range ends at the '/' before it.
          endOfAttributes = this.elementEnd - 1;
      }

      // Otherwise attributes end before the data
      else {
          // dataStart - 1 is the '>' that closes the start tag.
          endOfAttributes = this.dataStart - 1;
      }

      // Big loop
      while (p <= endOfAttributes) {

          // Look for the specified string
          p = this.skipWhiteSpace (p, endOfAttributes);
          if (p > endOfAttributes) {
              return (null);
          }
          // The name is compared case-sensitively at every position in the range that follows whitespace.
          if (Character.isWhitespace(this.xml.charAt(p - 1)) &&
              attributeName.equals(this.xml.substring(p, p+lenofA))) {
              p = this.skipWhiteSpace((p + lenofA), endOfAttributes);
              if (p > endOfAttributes) {
                  return (null);
              }
              //
              // Check for the '=' sign
              //
              if (this.xml.charAt(p) == '=') {
                  // Skip white space after equals sign
                  p = this.skipWhiteSpace (p + 1, endOfAttributes);
                  if (p > endOfAttributes) {
                      return (null);
                  }

                  // Expect a quote next
                  if (this.xml.charAt(p) != '"') {
                      // Only double-quoted values are read; a single-quoted value gives null.
                      return (null);
                  }
                  // Skip the quote
                  p++;

                  // The value bounds are also left in this element's attributeValue fields. For
                  // name="ab" the value starts after the opening quote and attributeValueLen is 2.
                  this.attributeValueStart = p;
                  // Get a pointer to the end quote
                  if ((p = this.xml.indexOf('"', this.attributeValueStart)) != -1) {
                      this.attributeValueEnd = p;
                      this.attributeValueLen = this.attributeValueEnd - this.attributeValueStart;
     
                      // Got it, return the substring
                      return (this.xml.substring (this.attributeValueStart, this.attributeValueEnd));
                  }
                  // No end quote
                  else {
                      return (null);
                  }
              }
          }
          // Bump the pointer
          p++;
      }

      // Attribute not found
      return (null);

  }

  /**
   * findEndOfElement - find the end of an element.
   */
  public boolean findEndOfElement(NCSXMLElement ptmp, int p)
{
	  // Make sure we don't go past where we are supposed to be
	  int endOfData = ptmp.dataEnd;
	  // The first '>' after the tag name closes the start tag. It must lie within ptmp.dataEnd,
	  // which on entry is still the parent's data end.
	  if ((p = ptmp.xml.indexOf ('>', p)) == -1) {
          return (false);
      }

      // Don't go past the end of the data
      if (p > endOfData) {
          return (false);
      }

      // Special case, empty element
      if (ptmp.xml.charAt (p - 1) == '/') {
          ptmp.dataStart = -1;
          ptmp.dataEnd = -1;
          ptmp.dataLen = 0;
          ptmp.elementEnd = p;
          return (true);
      }

      // See if there is any data
      ptmp.dataStart = p + 1;

      // Big loop to find end of this tag element
      p++;
      // Nesting is not counted: the first closing tag of this name that is followed only by
      // whitespace and '>' ends the element.
      while ((p + 1) < endOfData) {
          // Possible match
          if ((p = ptmp.xml.indexOf("</" + ptmp.tagName, p)) == -1) {
              return (false);
          }
          ptmp.dataEnd = p;
          p += (2 + ptmp.tagName.length());
          // Skip any spaces, line feeds, etc.
          p = this.skipWhiteSpace (p, endOfData);
          // We should have found the '>' if it really is an end element below
          if (p > endOfData) {
              return (false);
          }
          // It's an end element
          if (this.xml.charAt (p) == '>') {
              // For "<a>xy</a>" at index 0: dataStart 3, dataEnd 5, dataLen 2, elementEnd 8.
              ptmp.dataLen = ptmp.dataEnd - ptmp.dataStart;
              ptmp.elementEnd = p;
              return (true);
          }

          // Not the end element
          else {
              // Bump the pointer, keep looking
              p++;
          }
      }

      // We didn't find the end of the element
      return (false);
  }

  /**
   * getTagElement - get a tag element by name. Note that there is
   * some overhead here because this function creates a new NCSXMLElement
   * for which the caller must be responsible.
   */
  public NCSXMLElement getTagElement(String tagNameToFind)
  {
      // Save our position, we'll restore it when we exit
	  int tmpcursor = this.nextTagCursor;
	  // The search starts at the current cursor, not at dataStart, so children already passed by
	  // getNextTag are not found; resetNextTagCursor first to search from the start. Only tags at
	  // this level are compared, because each getNextTag call jumps past a whole child.
	  NCSXMLElement ret;
	  
	  // Walk the child tags until the requested one is found
	  for (ret = this.getNextTag();
	       	ret != null && !ret.tagName.equals(tagNameToFind);
	       	ret = this.getNextTag()) 
	  {
	  }
	    	
      // Re-store position
	  this.nextTagCursor = tmpcursor;
      // The cursor is restored whether or not a tag was found. The result is null when none
      // matched.
      return (ret);
  }

  /**
   * resetNextTagCursor - reset the next tag cursor
   */
  public void resetNextTagCursor()
  {
      // For an element with no data this sets the cursor to -1, and getNextTag then returns null.
      this.nextTagCursor = this.dataStart;
  }

  /**
   * getNextTag - get the next tag as a new NCSXMLElement object, note
   * that this function also works on NCSXMLElement objects initialized
   * by the constructor, not just tag elements.
   */
  public NCSXMLElement getNextTag()
  {
      NCSXMLElement ret;
      int p = 0;

      // No next element
      if (this.dataStart == -1) {
          return (null);
      }
      
      // First call to this function, there is no clone, just reuse ourselves
      if (newElement) {
    	  // Only an object built from a StringBuffer takes this path, during its constructor.
    	  ret = this;
    	  newElement = false;
      } else {
	      // Clone the current object
	      ret = (NCSXMLElement)this.Clone();
      }

      // Save our nextTagCursor
      p = this.nextTagCursor;

      // Look for the start of the tag
      if ((p = ret.xml.indexOf('<', p)) == -1) {
          return (null);
      }

      // Skip the '<' character
      p++;

      // Special case, processing instruction
      String chkForXML = ret.xml.substring(p, Math.min(p+4, ret.xml.length()));
      // An "<?xml" declaration is passed over by jumping to the next '<'.
      if (chkForXML.equals("?xml")) {
    	  if ((p = ret.xml.indexOf('<', p)) == -1) {
          return (null);
      }
      // Skip '<'
      p++;
      }

      int a = p;
      // The name ends at '>', '/', whitespace, or the parent's dataEnd.
      for (; p < ret.dataEnd; p ++) {
          // Is this the end of the element?
          if (ret.xml.charAt (p) == '>') {
              break;
          }

          // Is this element an empty element?
          if (ret.xml.charAt (p) == '/') {
              break;
          }

          // Does this char have any whitespace?
          if (Character.isWhitespace (ret.xml.charAt (p))) {
              // Break out of loop
              break;
          }
      }

      // Mark where the attributes start
      ret.startOfAttributes = p;

      // Mark this tag element
      ret.tagName = ret.xml.substring(a, p);

      // Find the end of this element and fill in what we know into the
      // value to return the calling function
      if (this.findEndOfElement (ret, p) == false) {
          // At the parent's own closing tag the '<' is at dataEnd and its '>' lies past it, so
          // iteration over children ends here with null.
          return (null);
      }

      // Save the cursor for next time
      this.nextTagCursor = ret.elementEnd + 1;

      // Set the ret pointer which is where the data should be
      ret.nextTagCursor = ret.dataStart;

      return (ret);
  }

  /**
   * getTagName - the tag name for this element
   */
  public String getTagName()
  {
      return (tagName);
  }

  /**
   * getTagValue - return the value of this element.
   */
  public String getTagValue()
  {
      // Gives null for "<a/>" and "" for "<a></a>".
      if (this.dataStart == -1 &&
    		  this.dataEnd == -1) {
          return (null);
      }
      return (skipCDATA());
  }


  /**
   * skipCDATA - skip past a CDATA tag and return the stuff in between
   */
  private String skipCDATA()
  {
      if (this.dataStart == -1 &&
    		  this.dataEnd == -1) {
          return (null);
      }

      // Special trick, an endTag could be inside the CDATA tag. In order
      // to handle that, we must strip off the CDATA tag if it exists.
      String data = xml.substring(this.dataStart, this.dataEnd);
      // Markers are stripped only when the data starts with CDATA_START and a closing "]]>"
      // follows. Otherwise the raw data is returned, markers included. Text after "]]>"
      // is dropped. For "<![CDATA[a<b]]>", endCDATA is 12 and the result is substring(9, 12) =
      // "a<b".
      int startCDATA = data.indexOf(NCSXMLElement.CDATA_START, 0);
      if (startCDATA == 0) {
    	  int gtPos = data.indexOf(">", data.indexOf(NCSXMLElement.CDATA_END, startCDATA));
    	  int endCDATA = data.indexOf(NCSXMLElement.CDATA_END, startCDATA);
          if (endCDATA != -1 &&
        	  endCDATA < gtPos) {
        	  data = data.substring(NCSXMLElement.CDATA_START.length(), endCDATA);
          }
      }
      
      return(data);
  }

  /**
   * getTagContents - get the contents of the list of tags specified
   */
  public void getTagContents(NCSXMLTagList[] tl) throws NCSException
  {
      for (int a = 0; a < tl.length; a++) {
          NCSXMLTagList tmp = tl[a];

          // Every entry is cleared before it is handled. If an exception is thrown, later entries
          // keep whatever they held before the call.
          tmp.setTagContent(null);
          tmp.setTagElement(null);
          tmp.setRetFlags(0);

          String tn = tmp.getTagName();
          // An entry with no name stays cleared and counts as not found.
          if (tn == null || tn.length() == 0) {
              continue;
          }

          // If this is an attribute, get it now
          if (tmp.tagAttribute()) {
              // Attributes are read from this element's start tag. TR_CONTENT_REQUIRED is never
              // checked for them.
              String tagAttr = getTagAttribute(tn);
              if (tagAttr == null) {
                  if (tmp.tagOptional() == false) {
                      System.out.println("getTagContents: Missing required attribute: "
                              + tn);
                      throw new NCSException(30102);
                  }
              } else {
                  tmp.setTagFound();
                  tmp.setTagContent(tagAttr);
              }
              continue;
          }

          // Search for the element specified by name.  If an empty tag is found, it
          // will be interpreted exactly the same as a start tag immediately followed
          // by an end tag.
          NCSXMLElement te = getTagElement(tn);
          // Make sure we found the element we were looking for
          if (te == null) {
              if (tmp.tagOptional() == false) {
                  System.out.println("getTagContents: Missing required tag: " + tn);
                  throw new NCSException(30103);
              }
          } else {
              // The element is searched from this element's current cursor, as in getTagElement.
              tmp.setTagFound();
              tmp.setTagElement(te);

              // Get the value of the tag
              String tv;
              if (te != null) {
                  tv = te.getTagValue();
                  if (tv == null) {
                      tv = new String("");
                  }
              } else {
                  tv = new String("");
              }
              tmp.setTagContent(tv);

              // Wasn't set properly to something else, check validity
              if (tv.length() == 0) {
                  if (tmp.tagContentRequired()) {
                      System.out.println("getTagContents: Missing required tag content: " + tn);
                      throw new NCSException(30104);
                  }
                  // Empty content is stored as null and TR_CONTENT_FOUND stays clear, so
                  // contentFound() tells an empty tag from one with text.
                  tmp.setTagContent(null);
              }

              else {
                  tmp.setContentFound();
              }
          }

      }
  }


  /**
   * printXMLElement - print the xml element to the console.
   */
  public void printXMLElement()
  {
      System.out.println(xml);
  }

  /**
   * printTagValue - print the tag's value
   */
  public void printTagValue()
  {
      System.out.println(getTagValue());
  }

} // class NCSXMLElement
