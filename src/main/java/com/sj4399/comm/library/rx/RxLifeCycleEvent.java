/*
 * Lifecycle markers with two values: creation and destruction.
 */
package com.sj4399.comm.library.rx;

public enum RxLifeCycleEvent {
    CREATE, DESTROY
}
