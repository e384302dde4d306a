/*
 * Marker type for rows in the forum home list.
 */
package com.sj4399.mcpetool.data.source.entities;

public interface DisplayItem {
}
