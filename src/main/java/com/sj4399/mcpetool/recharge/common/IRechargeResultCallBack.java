/*
 * Declares no methods; the tests pass null for it to recharge.
 */
package com.sj4399.mcpetool.recharge.common;

public interface IRechargeResultCallBack {
}
