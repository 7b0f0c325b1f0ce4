package com.obbeto.zashora;

/**
 * Module of this app that the others name only as a field type.
 */
public class tabligh {
}
