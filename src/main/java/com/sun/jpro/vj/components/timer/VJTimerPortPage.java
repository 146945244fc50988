/*
 * Customizer page with checkboxes for the timer's optional reset and set-delay input ports.
 * initPage ties the base page to the timer's custom port array and sets each checkbox from whether
 * that port exists. commitPage adds or removes a port only where its checkbox differs from the
 * current state.
 */
package com.sun.jpro.vj.components.timer;

import com.sun.jpro.vj.designtime.VJPortPage;
import com.sun.jpropub.vj.vjcomp.util.BasicToLongInputTransfer;
import com.sun.jpropub.vj.vjcomp.util.VJDynamicInputTransfer;

import java.awt.Checkbox;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Label;

/**
 * The checkbox labels come from the localized strings and are fixed once the page is built.
 */
class VJTimerPortPage extends VJPortPage {    

	Checkbox reset   = new Checkbox(VJTimerDTI18Ned.reset);
	Checkbox setDelay = new Checkbox(VJTimerDTI18Ned.setDelay);
	
	public VJTimerPortPage() {
        initInstance();
    }

    private void initInstance() {
		
		setInsets(10, 10, 10, 10);
        
		/* Create the header and add to page */
		Label header = new Label(VJTimerDTI18Ned.header);
		makeLayout(header, 0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.NONE,
				GridBagConstraints.WEST,
				new Insets(0, 0, 10, 0));
			
		/* Add the checkboxes for the optional input ports */
        makeLayout(reset, 0, 1, 1, 1, 0.0, 0.0,
                   GridBagConstraints.NONE,
                   GridBagConstraints.WEST);

        makeLayout(setDelay, 0, 2, 1, 1, 0.0, 0.0,
                   GridBagConstraints.NONE,
                   GridBagConstraints.WEST);

	}

	VJTimer timer;
	public void initPage(Object obj) {
		timer = (VJTimer) obj;
        // Must run before customPortExists, which depends on the timer and port array given here.
        super.initComponent( timer, timer.getCustomPorts() );
        reset.setState( customPortExists(VJTimer.RESET_PULSE_PORT) );
 		setDelay.setState( customPortExists(VJTimer.SET_DELAY_PORT) );
	}
	
	/**
	 * toggleInPort receives the current existence state, and each port is given the same transfer
	 * type that VJTimer.setDeployPorts uses for that role.
	 */
	public void commitPage() {
        boolean exists =  customPortExists(VJTimer.RESET_PULSE_PORT);
        if( exists != reset.getState()){
		  	toggleInPort(exists,
			    VJTimer.RESET_PULSE_PORT,
				new VJDynamicInputTransfer(),
				VJTimerDTI18Ned.resetPortDispName,
				VJTimerDTI18Ned.resetPortShortDescr,
				9);
        }
 		exists = customPortExists(VJTimer.SET_DELAY_PORT);
        if( exists != setDelay.getState() ){
 		  	toggleInPort(exists,
			    VJTimer.SET_DELAY_PORT,
				new BasicToLongInputTransfer(),
				VJTimerDTI18Ned.delayPortDispName,
				VJTimerDTI18Ned.delayPortShortDescr,
				9);
        }
	}

}
