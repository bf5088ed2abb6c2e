package com.novell.ncs.managelib;

import com.novell.nps.gadgetManager.XmlUtil;

import java.util.Calendar;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/**
 * Builds the XML month grid and steps the event log filter's start date by a year or a month.
 */
public class NCSCalendar
{

    /**
     * This field is static, so it is shared by all instances and reloaded each time one is
     * constructed.
     */
    private static ResourceBundle xmlTagRes = null;
    private NCSSession ncsSession = null;

    // localized names of the months
    public String[] months = null;


    //This is an array containing all the days in each month.
    //It is necessary for the calculations.
    int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * Both tables are indexed by month from 0 (January) to 11; only February differs.
     */
    int[] leapDaysInMonth = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * Month names are listed January first, so the array index matches the 0-based Calendar.MONTH
     * value.
     */
    public NCSCalendar(NCSSession ncsSession)
    {
        xmlTagRes = NCS.setUpGadgetResourceBundle();
        this.ncsSession = ncsSession;

        //make a list of the names of the months
        months = new String[]{NCS.getString(ncsSession, "Jan"),
                             NCS.getString(ncsSession, "Feb"),
                             NCS.getString(ncsSession, "Mar"),
                             NCS.getString(ncsSession, "Apr"),
                             NCS.getString(ncsSession, "May"),
                             NCS.getString(ncsSession, "Jun"),
                             NCS.getString(ncsSession, "Jul"),
                             NCS.getString(ncsSession, "Aug"),
                             NCS.getString(ncsSession, "Sept"),
                             NCS.getString(ncsSession, "Oct"),
                             NCS.getString(ncsSession, "Nov"),
                             NCS.getString(ncsSession, "Dec")};
    }

    /**
     * Method to increase or decrease the year that is currently held
     * as the start date in the filter.
     *
     * @param request an instance of the HttpServletRequest object passed
     * into the page
     */

    public void changeYear(HttpServletRequest request)
    {
        // Both parameters must be present, because a missing one makes equalsIgnoreCase throw
        // NullPointerException. Any action other than "decrement" moves forward.
        String action = request.getParameter(NCS.getXMLTag("TAG_NCSACTION",
                                             xmlTagRes));
        String gadget = request.getParameter(NCS.
                                    getXMLTag("TAG_NCSFROMGADGET", 
                                                xmlTagRes));
        int direction = 1;

        if (action.equalsIgnoreCase("decrement"))
        {
            // The 'decrement' action was selected, so subtract one year.
            direction = -1;
        }

        // Only requests coming from the event log filter page change anything; other gadgets are
        // ignored.
        if (gadget.equalsIgnoreCase(NCS.getXMLTag("TAG_EVENTLOGFILTERPAGE", 
                                                    xmlTagRes)))
        {
            NCSLogFilter filter = ncsSession.getLogFilter(); 

            if (filter != null)
            {
                // The filter's stored calendar is changed in place and must not be null. A null
                // calendar causes add to throw.
                Calendar calendar = filter.getStartCalendar();
                // Calendar.add keeps the day valid for the target year, so February 29 plus one
                // year gives February 28.
                calendar.add(Calendar.YEAR, direction);
                filter.setStartCalendar(calendar);
                ncsSession.setLogFilter(filter);
            }
        }
    }

    /**
     * Method to increase or decrease the month that is currently held
     * as the start date in the filter.
     *
     * @param request an instance of the HttpServletRequest object passed
     * into the page
     */

    public void changeMonth(HttpServletRequest request)
    {

        String action = request.getParameter(NCS.
                                        getXMLTag("TAG_NCSACTION", 
                                                  xmlTagRes));

        int direction = 1;
        if (action.equalsIgnoreCase("decrement"))
        {
            // The 'decrement' action was selected, so subtract one month.
            direction = -1;
        }

        String gadget = request.getParameter(NCS.
                                    getXMLTag("TAG_NCSFROMGADGET", 
                                                xmlTagRes));


        if (gadget.equalsIgnoreCase(NCS.getXMLTag("TAG_EVENTLOGFILTERPAGE",
                                                    xmlTagRes)))
        {
            NCSLogFilter filter = ncsSession.getLogFilter(); 

            if (filter != null)
            {
                // need to get and manipulate the start date.
                Calendar calendar = filter.getStartCalendar();
                // The day is kept valid for the target month, so January 31 plus one month gives
                // the last day of February.
                calendar.add(Calendar.MONTH, direction);
                filter.setStartCalendar(calendar);
                ncsSession.setLogFilter(filter);
            }
        }
    }


    /* 
     * returns the number of days in the input month and year
     *
     * @param month int representing which month it is interested in
     * 
     * @param year int representing what year to check for leap year
     */

    private int getDaysInMonth(int month, int year)
    {
        // The month must be 0 to 11; other values throw ArrayIndexOutOfBoundsException. For
        // example, 1900 gives 28 days for February and 2000 gives 29.
        int days = 0;
        //determine if it is a leap year or not
        if ((year % 4) == 0)
        {
            if (((year % 100) == 0) && ((year % 400) != 0))
            {
                // it's an exception
                days = daysInMonth[month];
            }
            else
            {
                // leap year
                days = leapDaysInMonth[month];
            }
        }
        else
        {
            // year is not divisible by 4
            days = daysInMonth[month];
        }
        return days;
    }

    /* 
     * This method uses the Calendar object to determine what day of the week it
     * is on the first day of the month.
     * 
     * @return the day of the week.  Ranges between 1 to 7, 1 being Sunday
     */

    private int getFirstDayOfMonth(Calendar calendar)
    {
        // This changes the calendar passed in, which is why buildMonth passes a clone.
        calendar.set(Calendar.DATE, 1);
        return (calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * This method prints out the number of days.  It uses the
     * month parameter to get the days in the month, passing in the
     * year in order to determine leap year.  It places the XML elements 
     * onto the buffer.
     *
     * @param calendar The calendar date used to find the first day of the month
     * @param month The month that is currently being requested
     * @param year The year of the calendar date
     * @return String the XML representation of the buffer that represents
     *      a monthly calendar.
     */

    public String buildMonth(Calendar calendar, int month,  int year)
    {
        // The month and year arguments decide the day count, while the calendar decides the
        // starting weekday, so they must refer to the same month.
        StringBuffer buffer = new StringBuffer();

        // This determines what day of the week it actually is
        // ie, is the first day Sunday or Monday or Tuesday, etc.
        int offset = getFirstDayOfMonth((Calendar)calendar.clone());

        // determine how many days are in the month
        //
        // if the year is divisible by 4, then it might be a leap year,
        // but year is divisible by 100 then probably not, except when 
        // year is divisible by 400 then it is.
        //
        // if not divisible by 4, then it is not leap year.

        int endNumDays = getDaysInMonth(month, year);

        // counter for the days
        int counter = 1;

        // build the header

        // Initialize the Calendar tag
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_CALENDAR", 
                                               xmlTagRes), 
                                   buffer);

        // Initialize the first Week
        XmlUtil.writeStartTag(NCS.getXMLTag("TAG_WEEKLIST", xmlTagRes), buffer);

        // day of the week being written
        int day = 1;

        // before the first day, the empty days are written as -1

        for (day = 1; day < offset; day++)
        {
            // Print the xml
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_DAYLIST", xmlTagRes), buffer);
            // A value of -1 marks an empty cell before the 1st.
            XmlUtil.writeTag(NCS.getXMLTag("TAG_VALUE"), "-1", buffer);
            XmlUtil.writeTag(NCS.getXMLTag("TAG_DAYOFWEEK", xmlTagRes), String.valueOf(day), buffer);
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_DAYLIST", xmlTagRes), buffer);
        }

        // Now on the first day...print the first week
        for(day = offset; day <= 7; day++)
        {
            // Print the xml
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_DAYLIST", xmlTagRes), buffer);
            // For example, a month starting on Wednesday has offset 4, so cells 1 to 3 hold -1 and
            // this week holds days 1 to 4.
            XmlUtil.writeTag(NCS.getXMLTag("TAG_VALUE"), String.valueOf(counter), buffer);
            XmlUtil.writeTag(NCS.getXMLTag("TAG_DAYOFWEEK", xmlTagRes), String.valueOf(day), buffer);
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_DAYLIST", xmlTagRes), buffer);
            counter++;
        }

        // this is the end of the week
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_WEEKLIST", xmlTagRes), buffer);

        // This loops through the following weeks, printing out all their 
        // corresponding days.  

        for(int i = 2; i < 7; i++)
        {

            // new week, print tag
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_WEEKLIST", xmlTagRes), buffer);

            // Once the inner loop has created up to the last day of the
            // month, both loops are left so that the rest of the last
            // week can be filled in below.

            boolean breakToNextLoop = false;

            // With at most five more weeks, six weeks in all, even a 31-day month starting on
            // Saturday fits.
            for(day = 1; day <= 7; day++)
            {
                // Print the xml
                XmlUtil.writeStartTag(NCS.getXMLTag("TAG_DAYLIST", xmlTagRes), 
                                         buffer);
                XmlUtil.writeTag(NCS.getXMLTag("TAG_VALUE"), 
                                String.valueOf(counter), 
                                buffer);
                XmlUtil.writeTag(NCS.getXMLTag("TAG_DAYOFWEEK", xmlTagRes), 
                                    String.valueOf(day), 
                                    buffer);
                XmlUtil.writeEndTag(NCS.getXMLTag("TAG_DAYLIST", xmlTagRes), 
                                       buffer);

                counter++;

                // The break leaves this week's end tag unwritten; it is written after the filler
                // cells below.
                if (counter > endNumDays)
                {
                    // Hit the last day for this month
                    // break to the end of the for loops.  The
                    // rest of the week is written out with a
                    // value of -1 after these loops.
                    breakToNextLoop = true;
                    break;
                }
            }

            // In the case that it does not break to the next loop, then
            // print the end tag.
            if (!breakToNextLoop )
            {
                // The end tag is written only for a full week with days still remaining in the
                // month.
                XmlUtil.writeEndTag(NCS.getXMLTag("TAG_WEEKLIST", xmlTagRes), 
                                       buffer);
            }

            if (breakToNextLoop)
            {
                break;
            }
        }

        // number of days left in the last week after the last day
        int newEndNumDays = 7 - day;

        // For the rest of the items of this last week, add -1's
        for(int j = 1; j <= newEndNumDays; j++)
        {
            XmlUtil.writeStartTag(NCS.getXMLTag("TAG_DAYLIST", xmlTagRes), buffer);
            XmlUtil.writeTag(NCS.getXMLTag("TAG_VALUE"), "-1", buffer);
            // Filler cells continue the weekday numbers after the last day. A month ending on
            // Thursday (5) gets -1 cells for weekdays 6 and 7; a month ending on Saturday gets
            // none.
            XmlUtil.writeTag(NCS.getXMLTag("TAG_DAYOFWEEK", 
                                              xmlTagRes), 
                                String.valueOf(day + j), 
                                buffer);
            XmlUtil.writeEndTag(NCS.getXMLTag("TAG_DAYLIST", 
                                                 xmlTagRes), 
                                   buffer);
        }

        // close the tag for the last week
        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_WEEKLIST", 
                                             xmlTagRes), 
                               buffer);

        // close the end tag, and return the string

        XmlUtil.writeEndTag(NCS.getXMLTag("TAG_CALENDAR", 
                                             xmlTagRes), 
                               buffer);


        return (buffer.toString());
    }
}
