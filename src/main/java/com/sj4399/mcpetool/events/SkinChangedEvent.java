/*
 * Posted on RxBus by SkinDetailActivity after a skin is applied.
 */
package com.sj4399.mcpetool.events;

public class SkinChangedEvent {
}
