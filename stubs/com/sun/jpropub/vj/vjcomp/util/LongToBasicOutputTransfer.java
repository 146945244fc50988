// Plain stand-in for the designer host: sends a Long out as a basic value.
package com.sun.jpropub.vj.vjcomp.util;

public class LongToBasicOutputTransfer implements VJTransfer {

    public Object transfer(Object value) {
        return (Long) value;
    }
}
