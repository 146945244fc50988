// Plain stand-in for the designer host: a port of a component, wired by the host to other ports.
package com.sun.jpropub.vj.vjcomp;

import com.sun.jpro.vj.util.ConsoleWarning;
import com.sun.jpropub.vj.vjcomp.util.VJTransfer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VJPort implements Serializable {

    private final VJComponent owner;
    private final VJTransfer transfer;
    private final List<VJPort> wiredTo = new ArrayList<>();
    private VJPortDescriptor descriptor;

    public VJPort(VJComponent owner, VJTransfer transfer) {
        this.owner = owner;
        this.transfer = transfer;
    }

    public void wireTo(VJPort target) {
        wiredTo.add(target);
    }

    public VJPortDescriptor getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(VJPortDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** Passes msg through this port's transfer to every port wired to it. */
    public void sendMessage(Object msg) {
        Object value = convert(msg);
        if (value != null) {
            for (VJPort target : wiredTo) {
                target.receive(value);
            }
        }
    }

    private void receive(Object msg) {
        Object value = convert(msg);
        if (value != null) {
            owner.receiveMessage(value, owner.indexOf(this));
        }
    }

    private Object convert(Object msg) {
        try {
            return transfer.transfer(msg);
        } catch (RuntimeException e) {
            ConsoleWarning.print("VJPort: dropped " + msg + ": " + e);
            return null;
        }
    }
}
