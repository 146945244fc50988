// Plain stand-in for the designer host: its console warnings, written to stderr.
package com.sun.jpro.vj.util;

public class ConsoleWarning {

    public static void print(String msg) {
        System.err.println(msg);
    }

    public static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }
}
