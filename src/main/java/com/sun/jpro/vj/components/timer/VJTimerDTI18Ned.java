/*
 * Localized strings for the timer's customizer pages, port descriptors and component descriptor,
 * each fetched from the shared message catalog using a key prefixed with the component name.
 */
package com.sun.jpro.vj.components.timer;

import com.sun.jpropub.vj.vjcomp.i18nutil.VJMessageCatalog;

public final class VJTimerDTI18Ned {
	
	public static final String i18NedCompName = "VJTimer";
	
	/**
	 * Builds the key as the component name, a dot, then the name, so "titlePage" becomes
	 * "VJTimer.titlePage".
	 */
	public static final String getI18NedString(String name) {
		return VJMessageCatalog.getMessage(i18NedCompName+"."+name);
	}
	
	
    /**
     * These constants are looked up once when the class is loaded, in declaration order, so later
     * catalog changes are not seen.
     */
    public static final String titlePage = getI18NedString("titlePage");
    public static final String connectorPage = getI18NedString("connectorPage");

    public static final String msg = getI18NedString("msg");
    public static final String interval = getI18NedString("interval");

    public static final String errorMsg = getI18NedString("errorMsg");
    public static final String reset = getI18NedString("reset");
    public static final String setDelay = getI18NedString("setDelay");
    public static final String header = getI18NedString("header");
    
    // Port descriptor values for the VJTimer component.
    
    public static final String resetPortDispName = getI18NedString("resetPortDispName");
    public static final String resetPortShortDescr = getI18NedString("resetPortShortDescr");
    
    public static final String delayPortDispName = getI18NedString("delayPortDispName");
    public static final String delayPortShortDescr = getI18NedString("delayPortShortDescr");
    
    // Component descriptor values for the VJTimer component.
	
    public static final String displayName = getI18NedString("displayName");

    public static final String manufacturerName = getI18NedString("manufacturerName");
    
    public static final String contactInfo = getI18NedString("contactInfo");
    
    public static final String versionID = getI18NedString("versionID");
    
    public static final String helpUrl = getI18NedString("helpUrl");
    
    public static final String outPortDispName = getI18NedString("outPortDispName");
    public static final String outPortShortDescr = getI18NedString("outPortShortDescr");
}
