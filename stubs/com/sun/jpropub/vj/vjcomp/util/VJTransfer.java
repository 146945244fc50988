// Plain stand-in for the designer host: what a port does to each value passing through it.
package com.sun.jpropub.vj.vjcomp.util;

import java.io.Serializable;

public interface VJTransfer extends Serializable {

    /** Returns the converted value; throws when it can't be converted. */
    Object transfer(Object value);
}
