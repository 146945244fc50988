package com.sun.jpro.vj.components.timer;

import com.sun.jpro.vj.designtime.VJCustomizerPage;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import sun.jws.vj.ui.util.VJMessageDialog;
import sun.jws.vj.ui.util.VJMultiLineLabel;

/**
 * The first customizer page of a VJTimer component.
 */
class VJTimerPage extends VJCustomizerPage
    implements ActionListener, FocusListener {
    
    private VJTimer vjTimer;
    private TextField exprText;
	private String errorMsg;

    /**
     * Lays out an explanatory label and a labeled text field holding the delay in milliseconds.
     */
    public VJTimerPage() {
        setInsets(new Insets(10,10,10,10));
        GridBagConstraints c = new GridBagConstraints();
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 0, 10, 0);
        exprText = new TextField(20);
        exprText.addActionListener(this);
        exprText.addFocusListener(this);
        add(new VJMultiLineLabel(VJTimerDTI18Ned.msg), c);
        add(new Label(VJTimerDTI18Ned.interval, Label.RIGHT));
		c.insets = new Insets(0, 0, 0, 0);
        add(exprText, c);
		errorMsg = VJTimerDTI18Ned.errorMsg;
        c.insets = new Insets(10,0,0,0);
        c.weightx = 1;
        c.anchor = GridBagConstraints.WEST;
    }

    /**
     * This is called by VJEditor to initialize the page.
     */
    public void initPage(Object obj) {
        // The customized object is assumed to be a VJTimer; anything else throws
        // ClassCastException.
        vjTimer = (VJTimer) obj;
        String delay = String.valueOf(vjTimer.getDelay());
        exprText.setText(delay);
    }

    /**
     * Validates the entered delay and stores it in the timer.
     */
    public void commitPage() {
		// Only warns. The text is still passed on, and setDelay(String) leaves the delay unchanged
		// when it is invalid.
		validateExpr();
        vjTimer.setDelay(exprText.getText());
    }

	/**
	 * Shows a modal warning with errorMsg when warn is true; false does nothing.
	 */
	private void setStatus(boolean warn) {
		if (warn) {
			// The dialog needs a parent, so a new unshown Frame is created on each warning and disposed
			// once the dialog closes.
			Frame frame = new Frame();
			VJMessageDialog warningDlg = new VJMessageDialog(frame, errorMsg);
			warningDlg.show();
			frame.dispose();
		}
	}
	
	private void validateExpr() {
		String expr = exprText.getText();
		// The rule comes from VJTimer.isValidDelay, so the page and the component agree on what is
		// valid.
		setStatus(!vjTimer.isValidDelay(expr));
	}
	
    /**
     * The field has been hit with a CR. Warn if the entered delay
     * is not valid.
     */
    public void actionPerformed(ActionEvent e) {
		validateExpr();
    }

    /**
     * Our field gained focus. No warning is shown.
     */
    public void focusGained(FocusEvent e) {
		setStatus(false);
    }
	  
    /**
     * Our field lost focus. Warn if the entered delay is not valid.
     */
    public void focusLost(FocusEvent e) {
		validateExpr();
    }
}
