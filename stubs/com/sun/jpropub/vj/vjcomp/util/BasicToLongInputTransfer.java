// Plain stand-in for the designer host: turns a basic value (a Number, or numeric text) into a Long.
package com.sun.jpropub.vj.vjcomp.util;

public class BasicToLongInputTransfer implements VJTransfer {

    public Object transfer(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return Long.valueOf(value.toString().trim());
    }
}
