// Plain stand-in for the designer host: what the palette shows of a port.
package com.sun.jpropub.vj.vjcomp;

import java.io.Serializable;

public class VJPortDescriptor implements Serializable {

    public static final int IN_ONLY = 1;
    public static final int OUT_ONLY = 2;

    private final String displayName;
    private final String shortDescription;
    private final int direction;
    private final int position;

    public VJPortDescriptor(String displayName, String shortDescription, int direction, int position,
            Class componentClass) {
        this.displayName = displayName;
        this.shortDescription = shortDescription;
        this.direction = direction;
        this.position = position;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }
}
