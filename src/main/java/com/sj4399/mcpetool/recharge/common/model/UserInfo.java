/*
 * Plain mutable holder for user identity fields, set one by one by callers.
 */
package com.sj4399.mcpetool.recharge.common.model;

public class UserInfo {
    public String userId;
    public String userName;
    public String account;
}
