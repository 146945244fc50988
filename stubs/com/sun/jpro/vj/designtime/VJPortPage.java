// Plain stand-in for the designer host: a customizer page that adds and removes optional ports.
package com.sun.jpro.vj.designtime;

import com.sun.jpropub.vj.vjcomp.VJComponent;
import com.sun.jpropub.vj.vjcomp.VJPort;
import com.sun.jpropub.vj.vjcomp.VJPortDescriptor;
import com.sun.jpropub.vj.vjcomp.util.VJTransfer;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

public abstract class VJPortPage extends VJCustomizerPage {

    private VJComponent component;
    private VJPort[] customPorts;

    public void setInsets(int top, int left, int bottom, int right) {
        setInsets(new Insets(top, left, bottom, right));
    }

    public void makeLayout(Component comp, int gridx, int gridy, int gridwidth, int gridheight,
            double weightx, double weighty, int fill, int anchor) {
        makeLayout(comp, gridx, gridy, gridwidth, gridheight, weightx, weighty, fill, anchor,
                new Insets(0, 0, 0, 0));
    }

    public void makeLayout(Component comp, int gridx, int gridy, int gridwidth, int gridheight,
            double weightx, double weighty, int fill, int anchor, Insets insets) {
        add(comp, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty,
                anchor, fill, insets, 0, 0));
    }

    /** customPorts is the component's own array: changes made here are the component's. */
    public void initComponent(VJComponent component, VJPort[] customPorts) {
        this.component = component;
        this.customPorts = customPorts;
    }

    public boolean customPortExists(int i) {
        return customPorts[i] != null;
    }

    /** Removes customPorts[i] when it exists, else creates it as a described input port. */
    public void toggleInPort(boolean exists, int i, VJTransfer transfer, String displayName,
            String shortDescription, int position) {
        if (exists) {
            component.removeDynamicPort(customPorts[i]);
            customPorts[i] = null;
        } else {
            VJPort port = new VJPort(component, transfer);
            port.setDescriptor(new VJPortDescriptor(displayName, shortDescription,
                    VJPortDescriptor.IN_ONLY, position, component.getClass()));
            customPorts[i] = port;
            component.addDynamicPort(port);
        }
    }
}
