// Plain stand-in for the designer host: passes any message in unchanged (a pulse).
package com.sun.jpropub.vj.vjcomp.util;

public class VJDynamicInputTransfer implements VJTransfer {

    public Object transfer(Object value) {
        return value;
    }
}
