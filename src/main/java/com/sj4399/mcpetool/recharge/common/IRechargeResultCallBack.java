package com.sj4399.mcpetool.recharge.common;

/**
 * Receives the result of a recharge from the SDK that reports one.
 */
public interface IRechargeResultCallBack {
}
