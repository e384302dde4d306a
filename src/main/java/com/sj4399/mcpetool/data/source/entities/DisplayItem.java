package com.sj4399.mcpetool.data.source.entities;

/**
 * An item that a list screen shows.
 */
public interface DisplayItem {
}
