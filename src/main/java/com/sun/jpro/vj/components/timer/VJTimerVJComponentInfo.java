package com.sun.jpro.vj.components.timer;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpropub.vj.vjcomp.SimpleVJComponentInfo;
import com.sun.jpropub.vj.vjcomp.VJComponentDescriptor;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;

import java.awt.Image;
import java.net.URL;

/**
 * This class provides the component descriptor information for the VJTimer component.
 *
 * <p>
 * This class provides the basic descriptive information for the VJTimer
 * component.
 * 
 * @see         com.sun.jpropub.vj.vjcomp.VJComponentInfo
 * @see         com.sun.jpropub.vj.vjcomp.VJComponentDescriptor
 * @see         com.sun.jpropub.vj.vjcomp.VJPort
 * @see         com.sun.jpropub.vj.vjcomp.VJPortDescriptor
 */
public class VJTimerVJComponentInfo extends SimpleVJComponentInfo {

    // Locate the bean, customizer, and VJ Component
    private Class vjClass;
    private Class beanClass;
    private Class custClass;
    private static final String PKG = 
        "com.sun.jpro.vj.components.timer";

	private static final String MANUFACTURER = VJTimerDTI18Ned.manufacturerName;
    private static final String MANUFACTURER_CONTACT = VJTimerDTI18Ned.contactInfo;

    private static final String SMALL_IMG = "VJTimer16.gif";
    private static final String MEDIUM_IMG = "VJTimer24.gif";
    private static final String LARGE_IMG = "VJTimer32.gif";

    /**
     * Returned from getComponentID as a long.
     */
    private static final int COMP_ID        = 4;
    
    /**
     * public constructor for VJTimerVJComponentInfo class
     */
    public VJTimerVJComponentInfo () {
        try {
            vjClass = Class.forName (PKG + ".VJTimer");
            // No separate bean class; the descriptor gets null for it.
            beanClass = null;
            custClass = Class.forName (PKG + ".VJTimerCustomizer");
        }
        catch (Exception e) {
              // class not found exception,
              // or null pointer exception.
            vjClass = null;
            beanClass = null;
            custClass = null;
            // The failure is only logged, so the component is just not offered.
            ConsoleWarning.printStackTrace(e);
        }
    }

    /**
     * Gets the VJComponentDescriptor for a given component.
     */
    public VJComponentDescriptor getVJComponentDescriptor () {
        
        // Return null if we couldn't load the component
        if (vjClass == null) {
            return null;
        }
        else {
            // Create a VJComponent descriptor and return it
            VJComponentDescriptor c =
                 new VJComponentDescriptor (vjClass, beanClass, custClass);
            // Set the displayname
            c.setDisplayName (VJTimerDTI18Ned.displayName);
            // Set the vendor name for the component.
		    c.setManufacturerName(MANUFACTURER);
            return c;
        }
    }
    
    
    /**
     * Gets the VJPortDescriptor array for a given component.
     */
    public VJPortDescriptor [] getVJPortDescriptors () {
        
        if (vjClass == null) return null;
        
        // Create a single output port for this component
        VJPortDescriptor [] portDesc = new VJPortDescriptor [1];
        
        // Describes the single output port, matching the one static port VJTimer creates.
        portDesc[0] = new VJPortDescriptor (
            VJTimerDTI18Ned.outPortDispName,
            VJTimerDTI18Ned.outPortShortDescr,
            VJPortDescriptor.OUT_ONLY,
            13,
            vjClass
        );

        return portDesc;
    }


    /**
     * Gets an small image to use for this component
     * @return the small image
     */
    public Image getSmallImage () {
        return loadImage (SMALL_IMG);
    }
    
    
    /**
     * Gets a medium image to use for this component
     * @return the medium image
     */
    public Image getMediumImage () {
        return loadImage (MEDIUM_IMG);
    }
    
    
    /**
     * Gets a large image to use for this component
     * @return the large image
     */
    public Image getLargeImage () {
        return loadImage (LARGE_IMG);
    }
    
    /**
     * Gets the component id.
     * @return the component id
     */
    public long getComponentID () {
        return COMP_ID;
    }
    
    
    /**
     * Gets manufacturer's contact information for this component
     * @return the contact string
     */
    public String getContactInformation () {
        return MANUFACTURER_CONTACT;
    }
    
    
    /**
     * Gets the path info for all classes needed to deploy and run
     * this component
     * @return the deployment files list
     */
    public String [] getDeployFilesList () {
        
		// Lists only VJTimer.class, as the customizer classes are design-time only.
		String [] deployFiles = {
			"com/sun/jpro/vj/components/timer/VJTimer.class",
        };
        
        return deployFiles;
    }
    
    
    /**
     * Get the URL to the VJTimer component help
     * @return the URL to the component's help
     */
    public URL getHelpURL () {
        URL u = null;
		
		// An invalid or empty helpUrl string makes the URL constructor throw; the exception is
		// ignored and null is returned.
		try{
        u = new URL (VJTimerDTI18Ned.helpUrl);
        }catch(Exception e){
        }
        return u;
    }
    
    
    /**
     * Gets the version of the VJTimer component
     * @return the component version
     */
    public String getVersionID () {
        return VJTimerDTI18Ned.versionID;
    }
}
