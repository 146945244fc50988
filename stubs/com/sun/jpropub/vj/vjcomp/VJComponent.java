// Plain stand-in for the designer host: the base of a component, holding its ports,
// static ones first, then dynamic ones in the order added.
package com.sun.jpropub.vj.vjcomp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class VJComponent implements Serializable {

    private boolean transitional;
    private final List<VJPort> portList = new ArrayList<>();
    private int staticPorts;

    public void setTransitional(boolean transitional) {
        this.transitional = transitional;
    }

    /** The host calls this once after creating the component. */
    public void VJComponentInit(String name) {
    }

    public void VJComponentInit(String name, VJPort[] ports, Object context) {
        portList.addAll(0, Arrays.asList(ports));
        staticPorts = ports.length;
    }

    public VJPort getPortAt(int i) {
        return portList.get(i);
    }

    public int getNumberOfPorts() {
        return portList.size();
    }

    public int getNumberOfStaticPorts() {
        return staticPorts;
    }

    public void addDynamicPort(VJPort port) {
        portList.add(port);
    }

    public void removeDynamicPort(VJPort port) {
        portList.remove(port);
    }

    int indexOf(VJPort port) {
        return portList.indexOf(port);
    }

    /** Called with the port's current index when a message reaches one of this component's ports. */
    public abstract void receiveMessage(Object msg, int portIndex);

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }
}
