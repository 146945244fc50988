/*
 * Design-time customizer that shows two cards: the delay page and the optional input port page.
 */
package com.sun.jpro.vj.components.timer;

import com.sun.jpro.vj.designtime.VJSimpleCustomizer;

public class VJTimerCustomizer extends VJSimpleCustomizer {

	public VJTimerCustomizer() {
	    addCard(timerPage, VJTimerDTI18Ned.titlePage);
		addCard(portPage, VJTimerDTI18Ned.connectorPage);
    }

	private VJTimerPage timerPage = new VJTimerPage();

	private VJTimerPortPage portPage = new VJTimerPortPage();
}
