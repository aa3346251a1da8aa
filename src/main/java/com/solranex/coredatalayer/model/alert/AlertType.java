/*
 * Alert kinds, each with an integer code; INVALID uses -1, apart from the codes 1 to 3.
 */
package com.solranex.coredatalayer.model.alert;

public enum AlertType {
    WAIT_TIME(1),
    SHOW_TIME(2),
    RIDE_OPEN(3),
    INVALID(-1);

    private final int value;

    AlertType(int value){
        this.value = value;
    }

    public final int getValue(){
        return this.value;
    }
}
